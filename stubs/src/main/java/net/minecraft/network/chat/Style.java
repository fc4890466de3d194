// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): the style of a component; only its font is kept.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

public record Style(ResourceLocation font) {
    /** EMPTY: the default font. */
    public static final Style f_131099_ = new Style(new ResourceLocation("minecraft", "default"));

    /** withFont */
    public Style m_131150_(ResourceLocation newFont) {
        return new Style(newFont);
    }
}
