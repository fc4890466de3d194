// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): a piece of text.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
