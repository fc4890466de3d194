/*
 * Holds HUD placement values read from a HudProfile's config entries, with a size factor folded
 * into scale. The record also provides a field-by-field blend between two layouts.
 */
package com.pelsavio.client.hud;

import com.pelsavio.config.HudGuiScale;
import com.pelsavio.config.HudProfile;

import net.minecraft.util.Mth;

record HudLayout(float anchorX,
                 float anchorY,
                 float scale,
                 float yaw,
                 float tilt,
                 float fov,
                 float swayStrength,
                 float backgroundOpacity) {

    /**
     * With AUTO sizing, scale is multiplied by the GUI height over 360. For example, a height of
     * 240 gives 0.667 and a height of 480 gives 1.333.
     */
    private static final float REFERENCE_GUI_HEIGHT = 360.0F;

    static HudLayout of(HudProfile profile, int guiHeight, double windowGuiScale) {
        HudGuiScale mode = profile.guiScale.get();
        float sizing = mode == HudGuiScale.AUTO
                ? guiHeight / REFERENCE_GUI_HEIGHT
                : (float) (mode.factor() / windowGuiScale);
        return new HudLayout(
                profile.anchorX.get().floatValue(),
                profile.anchorY.get().floatValue(),
                profile.scale.get().floatValue() * sizing,
                profile.yaw.get().floatValue(),
                profile.tilt.get().floatValue(),
                profile.fov.get().floatValue(),
                profile.swayStrength.get().floatValue(),
                profile.backgroundOpacity.get().floatValue()
        );
    }

    static HudLayout lerp(HudLayout from, HudLayout to, float t) {
        // A t at or beyond either end returns that input layout unchanged instead of
        // extrapolating, and no new record is built.
        if (t <= 0.0F) {
            return from;
        }
        if (t >= 1.0F) {
            return to;
        }
        return new HudLayout(
                Mth.m_14179_(t, from.anchorX, to.anchorX),
                Mth.m_14179_(t, from.anchorY, to.anchorY),
                Mth.m_14179_(t, from.scale, to.scale),
                Mth.m_14179_(t, from.yaw, to.yaw),
                Mth.m_14179_(t, from.tilt, to.tilt),
                Mth.m_14179_(t, from.fov, to.fov),
                Mth.m_14179_(t, from.swayStrength, to.swayStrength),
                Mth.m_14179_(t, from.backgroundOpacity, to.backgroundOpacity)
        );
    }
}
