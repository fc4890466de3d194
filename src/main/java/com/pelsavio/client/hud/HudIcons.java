/*
 * Draws the HUD's small icons in a single color passed in by the caller. The 9x9 grenade and
 * medkit patterns are drawn row by row as runs of filled cells. Fire-mode markers are built from
 * 3-pixel-wide bullet shapes centred on a given x. All coordinates are in GUI pixels relative to
 * the x and y arguments.
 */
package com.pelsavio.client.hud;

import com.tacz.guns.api.item.gun.FireMode;

import net.minecraft.client.gui.GuiGraphics;

final class HudIcons {

    static final int ICON_SIZE = 9;

    /**
     * Rows are read top to bottom: 'X' is drawn and '.' is left empty. Each row has 9 characters,
     * matching ICON_SIZE.
     */
    private static final String[] GRENADE = {
            ".....XX..",
            "...XXX.X.",
            "..XXXX...",
            ".XXXXXXX.",
            "XXXXXXXXX",
            "XX.XXXXXX",
            "XX.XXXXXX",
            ".XXXXXXX.",
            "..XXXXX..",
    };

    private static final String[] MEDKIT = {
            ".XXXXXXX.",
            "XXXX.XXXX",
            "XXXX.XXXX",
            "XX.....XX",
            "XXXX.XXXX",
            ".XXX.XXX.",
            "..XXXXX..",
            "...XXX...",
            "....X....",
    };

    private static final int BULLET_WIDTH = 3;
    private static final int BULLET_HEIGHT = 7;
    private static final int BULLET_SPACING = 4;

    private HudIcons() {
    }

    static void grenade(GuiGraphics graphics, int x, int y, int color) {
        bitmap(graphics, GRENADE, x, y, color);
    }

    static void medkit(GuiGraphics graphics, int x, int y, int color) {
        bitmap(graphics, MEDKIT, x, y, color);
    }

    static void fireMode(GuiGraphics graphics, FireMode mode, int centerX, int y, int color) {
        if (mode == FireMode.UNKNOWN) {
            return;
        }
        // SEMI shows one bullet, and every other known mode shows three; AUTO also adds an
        // underline.
        int bullets = mode == FireMode.SEMI ? 1 : 3;
        // Three bullets span 3 + 2·4 = 11 pixels, so a centerX of 50 starts them at 45. One bullet
        // spans 3 pixels and starts at 49.
        int width = BULLET_WIDTH + (bullets - 1) * BULLET_SPACING;
        int left = centerX - width / 2;
        for (int i = 0; i < bullets; i++) {
            bullet(graphics, left + i * BULLET_SPACING, y, color);
        }
        if (mode == FireMode.AUTO) {
            // The underline sits one row below the bullets and reaches one pixel past each side;
            // in the example above it runs from x 44 to 57.
            graphics.m_280509_(left - 1, y + BULLET_HEIGHT + 1, left + width + 1, y + BULLET_HEIGHT + 2, color);
        }
    }

    private static void bullet(GuiGraphics graphics, int x, int y, int color) {
        // The tip is one pixel in the middle column, the body fills rows y+1 to y+4, row y+5 is
        // left as a gap, and the base fills row y+6.
        graphics.m_280509_(x + 1, y, x + 2, y + 1, color);
        graphics.m_280509_(x, y + 1, x + 3, y + BULLET_HEIGHT - 2, color);
        graphics.m_280509_(x, y + BULLET_HEIGHT - 1, x + 3, y + BULLET_HEIGHT, color);
    }

    // Draws each horizontal run of 'X' cells as a single filled rectangle.
    private static void bitmap(GuiGraphics graphics, String[] rows, int x, int y, int color) {
        for (int row = 0; row < rows.length; row++) {
            String line = rows[row];
            int runStart = -1;
            // Scanning one column past the end treats the row end as empty, so a run touching the
            // right edge is still closed and drawn.
            for (int column = 0; column <= line.length(); column++) {
                boolean filled = column < line.length() && line.charAt(column) == 'X';
                if (filled && runStart < 0) {
                    runStart = column;
                } else if (!filled && runStart >= 0) {
                    // The run covers runStart up to but not including column. For example,
                    // '..XXXXX..' fills x+2 to x+7 on that row.
                    graphics.m_280509_(x + runStart, y + row, x + column, y + row + 1, color);
                    runStart = -1;
                }
            }
        }
    }
}
