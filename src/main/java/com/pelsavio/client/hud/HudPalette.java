package com.pelsavio.client.hud;

import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;

/**
 * Colours of the panel.
 */
final class HudPalette {
    static final int WHITE = 0xFFF2F2F2;
    static final int TEXT_DIM = 0xFFB9BDC2;
    static final int ORANGE = 0xFFFF6D10;
    static final int RED = 0xFFE8343A;

    static final int PANEL = 0xFF101317;
    static final int TRACK = 0x40FFFFFF;
    static final int EMPTY_SEGMENT = 0x33FFFFFF;
    static final int DIVIDER = 0x4DFFFFFF;
    static final int BRACKET = 0xB3FFFFFF;
    static final int GHOST = 0xD9FFFFFF;

    /** Text fainter than this alpha is not drawn. */
    static final int MIN_TEXT_ALPHA = 5;

    private HudPalette() {
    }

    /** Multiplies the alpha channel, keeps the colour. */
    static int fade(int argb, float alpha) {
        // For example, BRACKET alpha 0xB3 (179) at 0.5 gives round(89.5) = 90. The clamp keeps
        // factors above 1 within 0..255.
        int currentAlpha = FastColor.ARGB32.m_13655_(argb);
        int fadedAlpha = Mth.m_14045_(Math.round(currentAlpha * alpha), 0, 255);
        return (argb & 0x00FFFFFF) | (fadedAlpha << 24);
    }

    static int lerp(int a, int b, float t) {
        // t is held to 0..1, so callers may pass unclamped values.
        return FastColor.ARGB32.m_269105_(Mth.m_14036_(t, 0.0F, 1.0F), a, b);
    }

    /** Sine wave between 0 and 1 with the given frequency, for blinking things. */
    static float pulse(float time, float hertz) {
        // One full cycle every 1 / hertz time units; it sits at 0.5 when time is 0.
        return 0.5F + 0.5F * Mth.m_14031_(time * hertz * (float) (Math.PI * 2.0));
    }
}
