// Stand-in for Forge 47 (plain stand-in of the mod loader): the kinds of mod config.
package net.minecraftforge.fml.config;

public final class ModConfig {
    private ModConfig() {
    }

    public enum Type {
        CLIENT,
        COMMON,
        SERVER
    }
}
