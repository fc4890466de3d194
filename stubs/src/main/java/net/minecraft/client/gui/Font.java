// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): the font: 6 GUI pixels a character, 8 a line.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public static final int LINE_HEIGHT = 8;

    /** width */
    public int m_92852_(FormattedText text) {
        return 6 * text.getString().length();
    }
}
