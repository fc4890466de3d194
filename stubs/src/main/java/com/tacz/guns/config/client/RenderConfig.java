// Replacement for the TACZ gun mod's API: TACZ's own client render settings.
package com.tacz.guns.config.client;

import net.minecraftforge.common.ForgeConfigSpec;

public final class RenderConfig {
    /** TACZ's own switch of its gun HUD. */
    public static final ForgeConfigSpec.BooleanValue GUN_HUD_ENABLE;
    public static final ForgeConfigSpec SPEC;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("render");
        GUN_HUD_ENABLE = builder.define("GunHudEnable", true);
        builder.pop();
        SPEC = builder.build();
    }

    private RenderConfig() {
    }
}
