// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): the client with its player, options, font, screen and window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /** ON_OSX */
    public static final boolean f_91002_ = false;

    private static final Minecraft INSTANCE = new Minecraft();

    /** player, null outside a world */
    public LocalPlayer f_91074_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** screen */
    public Screen f_91080_;
    private final Window window = new Window();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** setScreen */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }
}
