/*
 * Builds the Cloth Config screen that edits HudConfig: four general toggles, then one expanded
 * subcategory per perspective profile. Each entry starts from the value its ForgeConfigSpec value
 * currently holds, resets to the given default, and writes back through a save consumer. The
 * screen's saving runnable then calls HudConfig.SPEC.save. Double settings are edited as integer
 * sliders, so a saved value is rounded to the slider's step. Titles and tooltips are translation
 * keys built from KEY and the entry name, with a .desc suffix for tooltips.
 */
package com.pelsavio.compat.cloth;

import com.pelsavio.config.HudConfig;
import com.pelsavio.config.HudGuiScale;
import com.pelsavio.config.HudProfile;

import java.util.Locale;
import java.util.function.DoubleFunction;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.SubCategoryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;

/** Builds the Cloth Config screen. */
public final class ClothConfigScreen {
    private static final String KEY = "config.tacz_tactical_hud";

    private ClothConfigScreen() {
    }

    public static Screen create(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(Component.m_237115_(KEY))
            .setSavingRunnable(HudConfig.SPEC::save);

        ConfigEntryBuilder entries = builder.entryBuilder();
        ConfigCategory category = builder.getOrCreateCategory(Component.m_237115_(KEY));

        // These default literals repeat the ones passed to define in HudConfig; if the two differ,
        // reset sets a value other than the config default.
        category.addEntry(toggle(entries, "hide_health_armor", HudConfig.HIDE_HEALTH_ARMOR, true));
        category.addEntry(toggle(entries, "hide_hotbar", HudConfig.HIDE_HOTBAR, false));
        category.addEntry(toggle(entries, "hide_experience", HudConfig.HIDE_EXPERIENCE, false));
        category.addEntry(toggle(entries, "hide_food", HudConfig.HIDE_FOOD, false));

        category.addEntry(profile(entries, "first_person", HudConfig.FIRST_PERSON));
        category.addEntry(profile(entries, "third_person", HudConfig.THIRD_PERSON));

        return builder.build();
    }

    private static AbstractConfigListEntry<?> profile(ConfigEntryBuilder entries, String name,
                                                      HudProfile profile) {
        // Reset values come from the profile's own Defaults record, so each perspective resets to
        // its own defaults.
        HudProfile.Defaults defaults = profile.defaults;
        SubCategoryBuilder group = entries.startSubCategory(Component.m_237115_(KEY + "." + name))
            .setExpanded(true);

        group.add(toggle(entries, "enabled", profile.enabled, defaults.enabled()));
        group.add(entries.startEnumSelector(Component.m_237115_(KEY + ".gui_scale"),
                HudGuiScale.class, profile.guiScale.get())
            .setDefaultValue(defaults.guiScale())
            .setEnumNameProvider(ClothConfigScreen::guiScaleName)
            .setTooltip(Component.m_237115_(KEY + ".gui_scale.desc"))
            .setSaveConsumer(profile.guiScale::set)
            .build());

        // With 1000 steps per unit, the anchor range 0..1 becomes 0..1000; the default 0.72 is
        // step 720 and shows as 72.0%.
        group.add(slider(entries, "anchor_x", profile.anchorX,
            HudProfile.ANCHOR_MIN, HudProfile.ANCHOR_MAX, defaults.anchorX(), 1000, v -> format("%.1f%%", v * 100)));
        group.add(slider(entries, "anchor_y", profile.anchorY,
            HudProfile.ANCHOR_MIN, HudProfile.ANCHOR_MAX, defaults.anchorY(), 1000, v -> format("%.1f%%", v * 100)));
        // At 100 steps per unit, scale 0.25..4.0 becomes 25..400, and the default 1.25 shows as
        // 1.25x.
        group.add(slider(entries, "scale", profile.scale,
            HudProfile.SCALE_MIN, HudProfile.SCALE_MAX, defaults.scale(), 100, v -> format("%.2fx", v)));
        // At 10 steps per degree, yaw spans -600..600; the first-person default -18 is step -180
        // and shows as -18.0 degrees.
        group.add(slider(entries, "yaw", profile.yaw,
            HudProfile.YAW_MIN, HudProfile.YAW_MAX, defaults.yaw(), 10, v -> format("%.1f\u00B0", v)));
        group.add(slider(entries, "tilt", profile.tilt,
            HudProfile.TILT_MIN, HudProfile.TILT_MAX, defaults.tilt(), 10, v -> format("%.1f\u00B0", v)));
        // FOV uses one step per degree, so only whole degrees can be saved.
        group.add(slider(entries, "fov", profile.fov,
            HudProfile.FOV_MIN, HudProfile.FOV_MAX, defaults.fov(), 1, v -> format("%.0f\u00B0", v)));
        group.add(slider(entries, "sway_strength", profile.swayStrength,
            HudProfile.SWAY_MIN, HudProfile.SWAY_MAX, defaults.swayStrength(), 100, v -> format("%.2f", v)));
        group.add(slider(entries, "background_opacity", profile.backgroundOpacity,
            HudProfile.OPACITY_MIN, HudProfile.OPACITY_MAX, defaults.backgroundOpacity(), 100,
            v -> format("%.0f%%", v * 100)));

        return group.build();
    }

    // Double values are edited as integer steps, stepsPerUnit giving the slider resolution.
    private static AbstractConfigListEntry<?> slider(ConfigEntryBuilder entries, String name,
                                                     ForgeConfigSpec.DoubleValue value, double min, double max,
                                                     double defaultValue, int stepsPerUnit,
                                                     DoubleFunction<String> format) {
        // The current value is rounded to a step when the screen opens. A stored anchor of 0.7234
        // therefore becomes step 723, and saving writes 0.723 back.
        return entries.startIntSlider(Component.m_237115_(KEY + "." + name),
                toSteps(value.get(), stepsPerUnit), toSteps(min, stepsPerUnit), toSteps(max, stepsPerUnit))
            .setDefaultValue(toSteps(defaultValue, stepsPerUnit))
            .setTextGetter(steps -> Component.m_237113_(format.apply((double) steps / stepsPerUnit)))
            .setTooltip(Component.m_237115_(KEY + "." + name + ".desc"))
            .setSaveConsumer(steps -> value.set((double) steps / stepsPerUnit))
            .build();
    }

    private static AbstractConfigListEntry<?> toggle(ConfigEntryBuilder entries, String name,
                                                     ForgeConfigSpec.BooleanValue value, boolean defaultValue) {
        return entries.startBooleanToggle(Component.m_237115_(KEY + "." + name), value.get())
            .setDefaultValue(defaultValue)
            .setTooltip(Component.m_237115_(KEY + "." + name + ".desc"))
            .setSaveConsumer(value::set)
            .build();
    }

    /**
     * AUTO gets a translated label, while any other constant shows its factor, so X3 reads x3. The
     * cast holds because only the HudGuiScale selector uses this provider.
     */
    private static Component guiScaleName(Enum<?> scale) {
        return scale == HudGuiScale.AUTO ? Component.m_237115_(KEY + ".gui_scale.auto")
            : Component.m_237113_("x" + ((HudGuiScale) scale).factor());
    }

    /**
     * Rounds to the nearest step instead of truncating, so 0.62 at 1000 steps maps to 620 even if
     * the floating product falls just below it.
     */
    private static int toSteps(double value, int stepsPerUnit) {
        return (int) Math.round(value * stepsPerUnit);
    }

    /**
     * Locale.ROOT keeps the decimal separator a dot whatever the user's locale.
     */
    private static String format(String pattern, double value) {
        return String.format(Locale.ROOT, pattern, value);
    }
}
