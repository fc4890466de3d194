// Stand-in for Forge 47 (plain stand-in of the mod loader): where a key mapping is active.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
}
