/*
 * Defines the config values of one perspective in its own section of a shared
 * ForgeConfigSpec.Builder. The constructor pushes the section, defines every value from the given
 * Defaults and pops back, so several profiles can be built one after another on one builder. The
 * range constants bound each defineInRange and are also the slider limits of the Cloth screen. The
 * Defaults instance is kept so that screen can offer per-perspective reset values.
 */
package com.pelsavio.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Per-perspective placement settings of the HUD. Two profiles exist, one for the first person and
 * one for the third person camera.
 */
public final class HudProfile {
    // Clamped ranges of the config values.
    public static final double ANCHOR_MIN = 0.0;
    public static final double ANCHOR_MAX = 1.0;
    public static final double SCALE_MIN = 0.25;
    public static final double SCALE_MAX = 4.0;
    public static final double YAW_MIN = -60.0;
    public static final double YAW_MAX = 60.0;
    public static final double TILT_MIN = -45.0;
    public static final double TILT_MAX = 45.0;
    public static final double FOV_MIN = 10.0;
    public static final double FOV_MAX = 110.0;
    public static final double SWAY_MIN = 0.0;
    public static final double SWAY_MAX = 3.0;
    public static final double OPACITY_MIN = 0.0;
    public static final double OPACITY_MAX = 1.0;

    /** Initial config values of this profile. */
    public final Defaults defaults;

    /**
     * HudVisibility checks this only after the TACZ gun HUD switch, so the 3D HUD is off whenever
     * that switch is off.
     */
    public final ForgeConfigSpec.BooleanValue enabled;
    /**
     * AUTO carries factor 0, and X1 to X4 carry their number.
     */
    public final ForgeConfigSpec.EnumValue<HudGuiScale> guiScale;
    public final ForgeConfigSpec.DoubleValue anchorX;
    public final ForgeConfigSpec.DoubleValue anchorY;
    public final ForgeConfigSpec.DoubleValue scale;
    public final ForgeConfigSpec.DoubleValue yaw;
    public final ForgeConfigSpec.DoubleValue tilt;
    public final ForgeConfigSpec.DoubleValue fov;
    /**
     * Reaches the animator through the layout of the current perspective, without blending between
     * the two profiles.
     */
    public final ForgeConfigSpec.DoubleValue swayStrength;
    public final ForgeConfigSpec.DoubleValue backgroundOpacity;

    /**
     * Package-private, so profiles can only be created within com.pelsavio.config, where HudConfig
     * builds the two that exist.
     */
    HudProfile(ForgeConfigSpec.Builder builder, String section, String perspective, Defaults defaults) {
        this.defaults = defaults;
        // Every define below lands under this section key; without the matching pop, the next
        // profile's keys would nest inside this one.
        builder.push(section);

        // Each comment call attaches to the define that follows it, so each pair must stay in this
        // order.
        builder.comment("Whether or not to show the 3D HUD in " + perspective + " instead of the classic gun HUD");
        enabled = builder.define("Enabled", defaults.enabled());
        builder.comment("How the HUD size adapts to the screen: AUTO follows the screen height, "
            + "X1..X4 render as if the GUI scale were 1..4");
        guiScale = builder.defineEnum("GuiScale", defaults.guiScale());
        builder.comment("Horizontal position of the HUD center, as a fraction of the screen width");
        // These bounds are the same constants the Cloth sliders convert to steps, so the screen
        // covers exactly the range the spec accepts.
        anchorX = builder.defineInRange("AnchorX", defaults.anchorX(), ANCHOR_MIN, ANCHOR_MAX);
        builder.comment("Vertical position of the HUD center, as a fraction of the screen height");
        anchorY = builder.defineInRange("AnchorY", defaults.anchorY(), ANCHOR_MIN, ANCHOR_MAX);
        builder.comment("Size multiplier of the HUD");
        scale = builder.defineInRange("Scale", defaults.scale(), SCALE_MIN, SCALE_MAX);
        builder.comment("Rotation of the panel around the vertical axis, in degrees. Positive values push "
            + "the right edge away from the camera, negative values the left edge");
        yaw = builder.defineInRange("Yaw", defaults.yaw(), YAW_MIN, YAW_MAX);
        builder.comment("Rotation of the panel around the horizontal axis, in degrees. Negative values "
            + "push the top edge away from the camera");
        tilt = builder.defineInRange("Tilt", defaults.tilt(), TILT_MIN, TILT_MAX);
        builder.comment("Field of view of the HUD camera, in degrees. Lower values flatten the perspective");
        fov = builder.defineInRange("Fov", defaults.fov(), FOV_MIN, FOV_MAX);
        builder.comment("How strongly the HUD lags behind camera rotation, 0 disables the sway");
        swayStrength = builder.defineInRange("SwayStrength", defaults.swayStrength(), SWAY_MIN, SWAY_MAX);
        builder.comment("Opacity of the dark panel background");
        backgroundOpacity = builder.defineInRange("BackgroundOpacity", defaults.backgroundOpacity(),
            OPACITY_MIN, OPACITY_MAX);

        builder.pop();
    }

    /**
     * Initial config values for one perspective.
     *
     * @param backgroundOpacity opacity of the dark panel background, 0.0 disables the background
     */
    public record Defaults(boolean enabled, HudGuiScale guiScale, double anchorX, double anchorY, double scale,
                           double yaw, double tilt, double fov, double swayStrength, double backgroundOpacity) {
    }
}
