package com.pelsavio.client.hud;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Paints the panel from a {@link HudSnapshot} and a {@link HudAnimator}. The references are only
 * held for the duration of one {@link #paint} call.
 *
 * <p>Panel-local coordinates: (0,0) is the top-left corner of the panel, y grows downward.</p>
 */
final class HudPainter {
    /**
     * The armor row fills exactly this width: ten 13-pixel segments plus nine 2-pixel gaps make
     * 148.
     */
    static final int PANEL_WIDTH = 148;

    /** How far left of the panel the gauge and the magazine ticks live. */
    static final int CONTENT_LEFT = -15;
    /**
     * The body and the left column both end on this line, so their bottoms stay aligned.
     */
    static final int CONTENT_BOTTOM = 62;

    private static final Style FONT =
            Style.f_131099_.m_131150_(new ResourceLocation("tacz_tactical_hud", "hud"));

    private static final int SEGMENTS = 10;
    private static final int SEGMENT_GAP = 2;
    private static final int SEGMENT_WIDTH = (PANEL_WIDTH - SEGMENT_GAP * (SEGMENTS - 1)) / SEGMENTS; // 13
    private static final int SEGMENT_HEIGHT = 8;
    private static final int ARMOR_PER_SEGMENT = 2;

    /**
     * 8 + 2 + 1 = 11, one pixel below the armor row and its gap.
     */
    private static final int HEALTH_Y = SEGMENT_HEIGHT + SEGMENT_GAP + 1;
    private static final int HEALTH_HEIGHT = 3;
    private static final float LOW_HEALTH = 0.3F;

    /**
     * 11 + 3 + 4 = 18, leaving four pixels between the health bar and the panel body.
     */
    private static final int BODY_Y = HEALTH_Y + HEALTH_HEIGHT + 4;
    private static final int BODY_BOTTOM = CONTENT_BOTTOM;

    /**
     * Cells from the left: ammo cell 0..52, divider at 52, weapon column 54..76, divider at 77,
     * skill slots from 78.
     */
    private static final int AMMO_CELL_RIGHT = 52;
    private static final int COLUMN_LEFT = 54;
    private static final int COLUMN_RIGHT = 76;
    private static final int SKILL_LEFT = 78;
    private static final int SKILL_SLOT_WIDTH = (PANEL_WIDTH - SKILL_LEFT) / 2; // 35
    /**
     * (18 + 62) / 2 = 40, the line between the upper and lower skill rows.
     */
    private static final int SKILL_ROW_SPLIT = (BODY_Y + BODY_BOTTOM) / 2;

    private static final int BRACKET_LENGTH = 4;

    private static final int GAUGE_LEFT = CONTENT_LEFT;
    private static final int GAUGE_RIGHT = -13;
    private static final int TICKS_LEFT = -10;
    private static final int TICKS_RIGHT = -4;
    /**
     * Together with CONTENT_BOTTOM this gives a column range of 62 - (-2) = 64 pixels.
     */
    private static final int COLUMN_TOP = -2;
    /**
     * Caps the tick count so the pitch stays at least 64 / 30, about 2.1 pixels.
     */
    private static final int MAX_MAG_TICKS = 30;

    /** Size of the gun HUD texture. */
    private static final int GUN_ICON_TEXTURE_WIDTH  = 39;
    /**
     * The full 39x13 texture is scaled into the 32x11 icon below.
     */
    private static final int GUN_ICON_TEXTURE_HEIGHT = 13;

    /** Drawn size of the gun icon in GUI pixels. */
    private static final int GUN_ICON_WIDTH  = 32;
    private static final int GUN_ICON_HEIGHT = 11;

    /** Z offsets: fills sit on the middle layer, icons and text on the top one. */
    private static final float LAYER_FILL = 0.6F;
    /**
     * Each fill and text call lifts its own pose by this much, so draw order inside the batch does
     * not decide what covers what.
     */
    private static final float LAYER_TOP = 1.2F;

    /** Matrix scale for drawing in 1/16 pixel units. */
    private static final float FINE = 16.0F;

    private GuiGraphics graphics;
    private Font font;
    private HudSnapshot hud;

    private HudAnimator anim;
    private float alpha;
    private float time;

    /**
     * Everything in the batch is painted first. The gun slot comes after it because its texture
     * has to land on top of the already flushed fills.
     */
    void paint(GuiGraphics graphics, Font font, HudSnapshot hud, HudAnimator anim, float alpha,
               float backgroundOpacity) {
        this.graphics = graphics;
        this.font = font;
        this.hud = hud;
        this.anim = anim;
        this.alpha = alpha;
        this.time = anim.time();

        graphics.m_286007_(() -> {
            paintBody(backgroundOpacity);
            paintArmor();
            paintHealth();
            paintMagazineColumn();

            // The same 0.55 threshold gates the gun slot below; change both together or the icon
            // and its cells appear at different times.
            if (anim.boot() > 0.55F) {
                paintAmmoCell();
                paintWeaponColumn();
                paintConsumables();
                paintFireMode();
            }
        });

        // The gun texture is drawn outside of the managed batch.
        if (anim.boot() > 0.55F) {
            paintGunSlot();
        }

        // Dropped so the snapshot and animator are not held past this call.
        this.graphics = null;
        this.hud = null;
        this.anim = null;
    }

    /** Panel background, corner brackets and cell dividers. */
    private void paintBody(float backgroundOpacity) {
        // The wipe is complete at boot 0.6. At boot 0.3: t = 0.5, eased to 0.875, so the panel is
        // round(129.5) = 130 pixels wide.
        float stage = easeOut(Mth.m_14036_(anim.boot() / 0.6F, 0.0F, 1.0F));
        int wipeRight = Math.round(PANEL_WIDTH * stage);
        if (wipeRight <= 0) {
            return;
        }

        fill(0, BODY_Y, wipeRight, BODY_BOTTOM,
                HudPalette.fade(HudPalette.PANEL, backgroundOpacity), 0);
        brackets(0, BODY_Y, wipeRight, BODY_BOTTOM);

        // The dividers only appear once the wipe has reached the full panel width.
        if (wipeRight < PANEL_WIDTH) {
            return;
        }
        // Dividers sit at x 52, 77 and 113 and stop four pixels short of the body's top and
        // bottom.
        fill(AMMO_CELL_RIGHT, BODY_Y + 4, AMMO_CELL_RIGHT + 1, BODY_BOTTOM - 4,
                HudPalette.DIVIDER, LAYER_FILL);
        fill(COLUMN_RIGHT + 1, BODY_Y + 4, COLUMN_RIGHT + 2, BODY_BOTTOM - 4,
                HudPalette.DIVIDER, LAYER_FILL);
        // Under the gun, splitting the two skill rows.
        fill(COLUMN_LEFT + 27, SKILL_ROW_SPLIT, PANEL_WIDTH - 3, SKILL_ROW_SPLIT + 1,
                HudPalette.DIVIDER, LAYER_FILL);
        // 78 + 35 = 113; the vertical split leaves a gap around the row divider at y 40.
        int slotSplit = SKILL_LEFT + SKILL_SLOT_WIDTH;
        fill(slotSplit, BODY_Y + 4, slotSplit + 1, SKILL_ROW_SPLIT - 3,
                HudPalette.DIVIDER, LAYER_FILL);
        fill(slotSplit, SKILL_ROW_SPLIT + 4, slotSplit + 1, BODY_BOTTOM - 4,
                HudPalette.DIVIDER, LAYER_FILL);
    }

    /** Corner brackets. */
    private void brackets(int left, int top, int right, int bottom) {
        int color = HudPalette.BRACKET;
        int arm = BRACKET_LENGTH;

        // Each corner is an L of two 1-pixel arms, 4 long. Right and bottom are exclusive, so the
        // arms end inside the rectangle.
        fill(left, top, left + arm, top + 1, color, LAYER_FILL);
        fill(left, top, left + 1, top + arm, color, LAYER_FILL);
        fill(right - arm, top, right, top + 1, color, LAYER_FILL);
        fill(right - 1, top, right, top + arm, color, LAYER_FILL);

        fill(left, bottom - 1, left + arm, bottom, color, LAYER_FILL);
        fill(left, bottom - arm, left + 1, bottom, color, LAYER_FILL);
        fill(right - arm, bottom - 1, right, bottom, color, LAYER_FILL);
        fill(right - 1, bottom - arm, right, bottom, color, LAYER_FILL);
    }

    private void paintArmor() {
        int armor = hud.armorValue();
        for (int i = 0; i < SEGMENTS; i++) {
            // Segments appear one by one: segment 0 at boot 0.05, segment 9 at 0.455. Returning
            // here is valid because each later segment needs a higher boot value.
            if (anim.boot() < 0.05F + i * 0.045F) {
                return;
            }

            int left = i * (SEGMENT_WIDTH + SEGMENT_GAP);
            int right = left + SEGMENT_WIDTH;
            // With 5 armor: segment 0 has 5 (full), segment 1 has 3 (full), segment 2 has 1
            // (half), segment 3 has -1 (empty).
            int points = armor - i * ARMOR_PER_SEGMENT;

            if (points >= ARMOR_PER_SEGMENT) {
                fill(left, 0, right, SEGMENT_HEIGHT, HudPalette.WHITE, LAYER_FILL);
            } else if (points > 0) {
                // left + 6, so a half segment is 6 of its 13 pixels lit.
                int middle = left + SEGMENT_WIDTH / 2;
                fill(left, 0, middle, SEGMENT_HEIGHT, HudPalette.WHITE, LAYER_FILL);
                fill(middle, 0, right, SEGMENT_HEIGHT, HudPalette.EMPTY_SEGMENT, LAYER_FILL);
            } else {
                fill(left, 0, right, SEGMENT_HEIGHT, HudPalette.EMPTY_SEGMENT, LAYER_FILL);
            }
        }
    }

    private void paintHealth() {
        // The bar grows from boot 0.1 and reaches full width at boot 0.6.
        float stage = easeOut(Mth.m_14036_((anim.boot() - 0.1F) / 0.5F, 0.0F, 1.0F));
        if (stage <= 0.0F) {
            return;
        }
        float right = PANEL_WIDTH * stage;
        float bottom = HEALTH_Y + HEALTH_HEIGHT;

        // Painted back to front: dark track, then ghost, then the shown value. Only the part of
        // the ghost past the shown value stays visible.
        fineFill(0, HEALTH_Y, right, bottom, 0x99101214, 0);
        fineFill(0, HEALTH_Y, right * anim.ghostHealth(), bottom, HudPalette.GHOST, 0.3F);

        // Below the low-health threshold the bar pulses toward red.
        int color = anim.shownHealth() < LOW_HEALTH
                ? HudPalette.lerp(HudPalette.ORANGE, HudPalette.RED, HudPalette.pulse(time, 2.0F))
                : HudPalette.ORANGE;
        fineFill(0, HEALTH_Y, right * anim.shownHealth(), bottom, color, LAYER_FILL);

        // A 1-pixel marker at the wipe edge, two pixels taller than the bar above and below.
        fineFill(right, HEALTH_Y - 2, right + 1, bottom + 2, HudPalette.WHITE, LAYER_FILL);
    }

    /**
     * Far left: a gauge showing heat (or reload progress for guns without heat), with the
     * magazine ticks beside it.
     */
    private void paintMagazineColumn() {
        // The column rises from boot 0.2 and reaches full height at 0.7.
        float stage = Mth.m_14036_((anim.boot() - 0.2F) / 0.5F, 0.0F, 1.0F);
        if (stage <= 0.0F) {
            return;
        }
        int range = CONTENT_BOTTOM - COLUMN_TOP;
        float top = CONTENT_BOTTOM - range * easeOut(stage);
        float bottom = CONTENT_BOTTOM;
        // Red comes from low ammo or an overheat lock.
        boolean warning = hud.isLowAmmo() || hud.overheatLocked();

        // capture always sets magCapacity to at least 1, so ticks is at least 1 and the divisions
        // below cannot divide by zero.
        int ticks = Math.min(hud.magCapacity(), MAX_MAG_TICKS);
        // The min keeps a chambered round, which can push magAmmo past capacity, from overfilling.
        // With capacity 100 and 30 ticks, one round gives 0.3, rounded up to 1 tick.
        int filledTicks = Mth.m_14167_((float) Math.min(hud.magAmmo(), hud.magCapacity()) * ticks / hud.magCapacity());
        float tickPitch = range / (float) ticks;
        // With 30 ticks: pitch 2.13, height 1.17. With 8 ticks: pitch 8, height 4.4.
        float tickHeight = Math.max(1.0F, tickPitch * 0.55F);
        int filledColor = warning ? HudPalette.RED : HudPalette.WHITE;

        // Ticks grow upward from the bottom and stop at the revealed top of the column.
        for (int i = 0; i < ticks; i++) {
            float tickBottom = bottom - i * tickPitch;
            // Stops once a tick would reach above the part of the column revealed so far.
            if (tickBottom - tickHeight < top) {
                break;
            }
            int color = i < filledTicks ? filledColor : HudPalette.EMPTY_SEGMENT;
            fineFill(TICKS_LEFT, tickBottom - tickHeight, TICKS_RIGHT, tickBottom, color, LAYER_FILL);
        }

        fineFill(GAUGE_LEFT, top, GAUGE_RIGHT, bottom, HudPalette.TRACK, 0);

        float fill;
        int fillColor;
        if (hud.hasHeat()) {
            fill = hud.heat();
            fillColor = HudPalette.lerp(HudPalette.ORANGE, HudPalette.RED, hud.heat());
        } else {
            // Negative reload progress counts as no reload and leaves the gauge empty.
            fill = Math.max(anim.reloadProgress(), 0.0F);
            fillColor = HudPalette.ORANGE;
        }
        if (fill > 0) {
            // Keeps the fill inside the revealed column while it is still rising.
            float fillTop = Math.max(top, CONTENT_BOTTOM - range * fill);
            fineFill(GAUGE_LEFT, fillTop, GAUGE_RIGHT, bottom, fillColor, LAYER_FILL);
        }

        if (warning) {
            int pip = HudPalette.fade(HudPalette.RED, 0.4F + 0.6F * HudPalette.pulse(time, 3.0F));
            fill(GAUGE_LEFT, CONTENT_BOTTOM - 4, GAUGE_RIGHT, CONTENT_BOTTOM, pip, LAYER_TOP);
        }

        // Caps just above the revealed top and just below the bottom, spanning both gauge and
        // ticks.
        fineFill(GAUGE_LEFT - 1, top - 2, TICKS_RIGHT + 1, top - 1, HudPalette.BRACKET, LAYER_FILL);
        fill(GAUGE_LEFT - 1, CONTENT_BOTTOM + 1, TICKS_RIGHT + 1, CONTENT_BOTTOM + 2, HudPalette.BRACKET,
                LAYER_FILL);
    }

    private void paintAmmoCell() {
        // 26, the middle of the ammo cell.
        float centerX = AMMO_CELL_RIGHT / 2.0F;
        float numberTop = BODY_Y + 3;

        int ammoColor;
        // An empty magazine also counts as low ammo, so this check must come first: it pulses
        // instead of holding steady red.
        boolean warning = hud.overheatLocked() || hud.magAmmo() == 0;
        if (warning) {
            // The hard warning: overheat is lit, or the magazine is actually empty.
            ammoColor = HudPalette.lerp(HudPalette.WHITE, HudPalette.RED,
                    0.5F + 0.5F * HudPalette.pulse(time, 2.5F));
        } else if (hud.isLowAmmo()) {
            // The soft tell: a quarter of a magazine left, the number goes red and stays there
            // while there is still something in it.
            ammoColor = HudPalette.RED;
        } else {
            ammoColor = HudPalette.WHITE;
        }

        // The number gives a little when the trigger is pulled.
        float shot = anim.shotFlash();
        // Up to 8% larger at full flash.
        float scale = 1.0F + 0.08F * shot;
        text(HudSnapshotFactory.twoDigits(hud.magAmmo()), centerX,
                numberTop, 2.5F * scale, ammoColor, 0.5F);
        // Reserve count right under the magazine number.
        int reserveColor = "0".equals(hud.reserveText()) ? HudPalette.RED : HudPalette.TEXT_DIM;
        text(hud.reserveText(), centerX, numberTop + 26.0F,
                1.25F, reserveColor, 0.5F);
    }

    private void paintWeaponColumn() {
        float centerX = (COLUMN_LEFT + COLUMN_RIGHT) / 2.0F;

        for (int slot = 0; slot < HudSnapshot.OTHER_GUN_SLOTS; slot++) {
            String ammo = hud.otherGunAmmo(slot);
            // An empty slot shows a dimmed placeholder.
            int color = ammo == null ? HudPalette.fade(HudPalette.TEXT_DIM, 0.45F) : HudPalette.TEXT_DIM;
            // Two rows, at y 22 and 35.
            text(ammo == null ? HudSnapshotFactory.NO_VALUE : ammo, centerX, BODY_Y + 4 + slot * 13,
                    1.1F, color, 0.5F);
        }

        // Spare magazine count on an orange box.
        int boxTop = BODY_BOTTOM - 15;
        // The box spans y 47..59, one pixel inside each side of the column.
        fill(COLUMN_LEFT + 1, boxTop, COLUMN_RIGHT - 1, boxTop + 12, HudPalette.ORANGE, LAYER_FILL);
        text(hud.spareMagsText(), centerX, boxTop + 2, 1.1F, HudPalette.WHITE, 0.5F);
    }

    /** Fire mode icon in the upper left skill slot. */
    private void paintFireMode() {
        // 78 + 17 = 95, the middle of the upper left slot.
        int cx = SKILL_LEFT + SKILL_SLOT_WIDTH / 2;
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(0.0F, 0.0F, LAYER_TOP);
        HudIcons.fireMode(graphics, hud.fireMode(), cx, BODY_Y + 6, faded(HudPalette.WHITE));
        pose.m_85849_();
    }

    private void paintConsumables() {
        // Grenades and medkits in the lower skill row.
        int y = BODY_BOTTOM - 16;
        consumable(SKILL_LEFT + 6, y, hud.grenades(), true);
        consumable(SKILL_LEFT + SKILL_SLOT_WIDTH + 6, y, hud.medkits(), false);
    }

    private void consumable(int x, int y, int count, boolean grenade) {
        int color = count > 0 ? HudPalette.WHITE : HudPalette.fade(HudPalette.TEXT_DIM, 0.45F);
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(0.0F, 0.0F, LAYER_TOP);
        if (grenade) {
            HudIcons.grenade(graphics, x, y, faded(color));
        } else {
            HudIcons.medkit(graphics, x, y, faded(color));
        }
        pose.m_85849_();
        // Capped at 99 so the count stays two digits. It is left-anchored 12 pixels right of the
        // icon.
        text(HudSnapshotFactory.twoDigits(Math.min(count, 99)), x + HudIcons.ICON_SIZE + 3, y,
                1.1F, color, 0.0F);
    }

    /**
     * The gun's HUD texture in the upper right slot, drawn over the overheat or reload fill and
     * outside of the managed batch.
     */
    private void paintGunSlot() {
        // The slot spans x 114..147 and y 20..38.
        int left = COLUMN_RIGHT + 38;
        int right = PANEL_WIDTH - 1;
        int top = BODY_Y + 2;
        int bottom = SKILL_ROW_SPLIT - 2;

        // An overheat lock fills the slot red; a running reload sweeps orange across it.
        if (hud.overheatLocked()) {
            fill(left, top, right, bottom, HudPalette.fade(HudPalette.RED, 0.85F), LAYER_FILL);
        } else if (anim.reloadProgress() >= 0) {
            // Here reloadProgress is a fraction from 0 to 1 of the slot width; negative values
            // mean no reload and draw nothing.
            float fillRight = left + (right - left) * anim.reloadProgress();
            fineFill(left, top, fillRight, bottom, HudPalette.fade(HudPalette.ORANGE, 0.8F),
                    LAYER_FILL);
        }

        // Push the batched fills out before drawing the texture on top of them.
        graphics.m_280262_();
        // Centered: x = 114 + (33 - 32) / 2 = 114, y = (20 + 38 - 11) / 2 = 23.
        int x = left + (right - left - GUN_ICON_WIDTH) / 2;
        int y = (top + bottom - GUN_ICON_HEIGHT) / 2;

        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(0.0F, 0.0F, LAYER_TOP);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The panel fade reaches the texture through the shader colour. It is reset to opaque
        // right after, so later draws are not faded.
        RenderSystem.setShaderColor(1, 1, 1, alpha);
        // The whole source texture, scaled down to the icon size.
        graphics.m_280411_(hud.gunHudTexture(), x, y,
                GUN_ICON_WIDTH, GUN_ICON_HEIGHT, 0.0F, 0.0F,
                GUN_ICON_TEXTURE_WIDTH, GUN_ICON_TEXTURE_HEIGHT,
                GUN_ICON_TEXTURE_WIDTH, GUN_ICON_TEXTURE_HEIGHT);
        RenderSystem.setShaderColor(1, 1, 1, 1);
        pose.m_85849_();
    }

    /**
     * Anchor 0 aligns the text's left edge to centerX, 0.5 centers it. The shift comes after the
     * scale, so it is in unscaled font pixels.
     */
    private void text(String value, float centerX, float centerY, float scale, int color, float anchor) {
        int fadedColor = faded(color);
        // Skips empty strings and text whose faded alpha is below MIN_TEXT_ALPHA.
        if (value.isEmpty() || (fadedColor >>> 24) < HudPalette.MIN_TEXT_ALPHA) {
            return;
        }

        Component component = Component.m_237113_(value).m_130948_(FONT);
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(centerX, centerY, LAYER_TOP);
        pose.m_85841_(scale, scale, 1.0F);
        pose.m_252880_(-font.m_92852_(component) * anchor, 0.0F, 0.0F);
        graphics.m_280614_(font, component, 0, 0, fadedColor, false);
        pose.m_85849_();
    }

    private void fill(int left, int top, int right, int bottom, int color, float lift) {
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(0.0F, 0.0F, lift);
        graphics.m_280509_(left, top, right, bottom, faded(color));
        pose.m_85849_();
    }

    /**
     * A float-coordinate fill, drawn in sixteenths of a pixel. Empty or inverted rectangles are
     * skipped.
     */
    private void fineFill(float left, float top, float right, float bottom, int color, float lift) {
        // Also catches zero-width bars, such as health or ghost health at 0.
        if (right <= left || bottom <= top) {
            return;
        }
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(0.0F, 0.0F, lift);
        pose.m_85841_(1.0F / FINE, 1.0F / FINE, 1.0F);
        // Coordinates become sixteenths before rounding: 10.3 becomes 165 under the 1/16 scale.
        graphics.m_280509_(Math.round(left * FINE), Math.round(top * FINE), Math.round(right * FINE),
                Math.round(bottom * FINE), faded(color));
        pose.m_85849_();
    }

    private int faded(int color) {
        return HudPalette.fade(color, alpha);
    }

    /**
     * Cubic ease-out: 0 maps to 0, 1 to 1, 0.5 to 0.875.
     */
    private static float easeOut(float t) {
        float inv = 1.0F - t;
        return 1.0F - inv * inv * inv;
    }
}
