/*
 * Declares the client config spec in a static initializer. The four hide toggles go in a general
 * section, then the first- and third-person profiles each get their own section. SPEC is built
 * only after every value is defined. The two default sets differ only in anchorX (0.72 against
 * 0.70) and in yaw (-18 against 18), which turns the panel in opposite directions.
 */
package com.pelsavio.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class HudConfig {
    /**
     * Arguments follow the Defaults record order: enabled, guiScale, anchorX, anchorY, scale, yaw,
     * tilt, fov, swayStrength, backgroundOpacity.
     */
    private static final HudProfile.Defaults FIRST_PERSON_DEFAULTS = new HudProfile.Defaults(
        true, HudGuiScale.AUTO, 0.72, 0.62, 1.25, -18, -6, 40, 1.0, 0.72);
    private static final HudProfile.Defaults THIRD_PERSON_DEFAULTS = new HudProfile.Defaults(
        true, HudGuiScale.AUTO, 0.70, 0.62, 1.25, 18, -6, 40, 1.0, 0.72);

    public static final ForgeConfigSpec.BooleanValue HIDE_HEALTH_ARMOR;
    public static final ForgeConfigSpec.BooleanValue HIDE_HOTBAR;
    public static final ForgeConfigSpec.BooleanValue HIDE_EXPERIENCE;
    public static final ForgeConfigSpec.BooleanValue HIDE_FOOD;

    public static final HudProfile FIRST_PERSON;
    public static final HudProfile THIRD_PERSON;

    public static final ForgeConfigSpec SPEC;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.push("general");
        b.comment("Hide vanilla health and armor while the 3D HUD is shown, since the HUD displays them");
        HIDE_HEALTH_ARMOR = b.define("HideHealthAndArmor", true);
        b.comment("Hide the hotbar and the selected item name while the 3D HUD is shown");
        HIDE_HOTBAR = b.define("HideHotbar", false);
        b.comment("Hide the experience bar and level while the 3D HUD is shown");
        HIDE_EXPERIENCE = b.define("HideExperience", false);
        b.comment("Hide the food bar while the 3D HUD is shown");
        HIDE_FOOD = b.define("HideFood", false);
        // Popping here keeps the profile sections at the top level instead of inside general.
        b.pop();

        FIRST_PERSON = new HudProfile(b, "first_person", "first person", FIRST_PERSON_DEFAULTS);
        THIRD_PERSON = new HudProfile(b, "third_person", "third person", THIRD_PERSON_DEFAULTS);

        SPEC = b.build();
    }

    private HudConfig() {
    }
}
