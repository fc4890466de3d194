// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): the game window: its size in pixels and its GUI scale.
package com.mojang.blaze3d.platform;

public class Window {
    public int width = 854;
    public int height = 480;
    public double guiScale = 2.0;

    /** getGuiScale */
    public double m_85449_() {
        return guiScale;
    }

    public int guiWidth() {
        return (int) Math.ceil(width / guiScale);
    }

    public int guiHeight() {
        return (int) Math.ceil(height / guiScale);
    }
}
