// Stand-in for Forge 47 (plain stand-in of the mod loader): the side the game runs on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
