// Stand-in for Forge 47 (plain stand-in of the mod loader): the key conflict contexts.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext {
    IN_GAME
}
