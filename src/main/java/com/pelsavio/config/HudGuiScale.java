package com.pelsavio.config;

/**
 * The GUI scale used to adapt the sizes and the 3D picture of one perspective.
 */
public enum HudGuiScale {
    /** Follows the screen height. */
    AUTO(0),
    X1(1),
    X2(2),
    X3(3),
    X4(4);

    /**
     * 0 marks AUTO. X1 to X4 carry the forced scale, shown in the config screen as "x" plus the
     * factor.
     */
    private final int factor;

    HudGuiScale(int factor) {
        this.factor = factor;
    }

    /** The forced GUI scale factor, 0 for the automatic mode. */
    public int factor() {
        return factor;
    }
}
