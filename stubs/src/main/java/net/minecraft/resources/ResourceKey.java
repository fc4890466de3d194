// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): the key of a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
