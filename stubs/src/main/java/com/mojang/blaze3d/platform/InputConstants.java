// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): input keys.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    /** UNKNOWN: the unbound key. */
    public static final Key f_84822_ = new Key(-1);

    private InputConstants() {
    }

    public record Key(int value) {
    }
}
