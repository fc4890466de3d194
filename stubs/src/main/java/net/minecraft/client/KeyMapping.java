// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): a key mapping that counts the presses the host records.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    public final String name;
    public final String category;
    private int clickCount;

    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Key key, String category) {
        this.name = name;
        this.category = category;
    }

    /** The host records one press. */
    public void press() {
        clickCount++;
    }

    /** consumeClick: true once for each recorded press. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
