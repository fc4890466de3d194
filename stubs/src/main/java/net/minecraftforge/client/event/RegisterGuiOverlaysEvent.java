// Stand-in for Forge 47 (plain stand-in of the mod loader): the mod bus event that registers GUI overlays.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<NamedGuiOverlay> overlays = new ArrayList<>();

    /** Registers an overlay drawn after all others, with the id &lt;active mod id&gt;:&lt;id&gt;. */
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        String modId = ModLoadingContext.get().getActiveContainer().getModId();
        overlays.add(new NamedGuiOverlay(new ResourceLocation(modId, id), overlay));
    }

    /** Host side: the registered overlays in registration order. */
    public List<NamedGuiOverlay> overlays() {
        return Collections.unmodifiableList(overlays);
    }
}
