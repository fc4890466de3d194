// Stand-in for Forge 47 (plain stand-in of the mod loader): the mod bus event that registers key mappings.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final Options options;

    public RegisterKeyMappingsEvent(Options options) {
        this.options = options;
    }

    /** Adds the key mapping to the options' list. */
    public void register(KeyMapping key) {
        options.keyMappings.add(key);
    }
}
