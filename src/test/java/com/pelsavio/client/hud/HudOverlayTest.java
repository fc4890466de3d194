/*
 * Renders the mod's HUD through TestGame and checks the result: the strings drawn, when the HUD is
 * absent, and how its painted bounds move with the camera perspective, the GUI scale mode and
 * aiming. It also checks which vanilla and TacZ overlays are hidden while the HUD shows. Each test
 * builds a fresh TestGame, which deletes the config file and loads the mod again. Frames are
 * rendered about 20 ms apart so that fades and blends advance. Painted areas come from
 * TestGame.painted, where null means nothing was drawn.
 */
package com.pelsavio.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelsavio.config.HudConfig;
import com.pelsavio.config.HudGuiScale;
import com.pelsavio.config.HudProfile;
import com.tacz.guns.config.client.RenderConfig;

import java.awt.Rectangle;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.CameraType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class HudOverlayTest {
    /**
     * TacZ's own gun HUD overlay, which the mod hides while its HUD is shown.
     */
    private static final ResourceLocation TACZ_HUD = new ResourceLocation("tacz", "tac_gun_hud_overlay");

    @Test
    void drawsTheHeldGunsAmmoAndTheInventory() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);

        // Thirty frames, about 600 ms, give the HUD time to appear fully before its strings are
        // read.
        GuiGraphics frame = game.frames(30);

        // Magazine 22 plus the chambered round, reserve, spare magazines, the other hotbar guns,
        // grenades and medkits.
        assertEquals(List.of("23", "45", "09", "--", "02", "02", "01"), frame.drawnStrings());
    }

    @Test
    void hiddenWhereItDoesNotApply() throws Exception {
        // Each condition alone must leave the frame empty: f_35977_ set to 1, a spectator, TacZ's
        // gun HUD switched off, or the first-person profile disabled. Every condition gets its own
        // fresh game.
        List<Consumer<TestGame>> conditions = List.of(
            game -> game.player.m_150109_().f_35977_ = 1,
            game -> game.player.spectator = true,
            game -> RenderConfig.GUN_HUD_ENABLE.set(false),
            game -> HudConfig.FIRST_PERSON.enabled.set(false));
        for (Consumer<TestGame> condition : conditions) {
            TestGame game = new TestGame(Dist.CLIENT);
            condition.accept(game);
            assertNull(TestGame.painted(game.frames(3)));
        }
    }

    @Test
    void fadesOutAfterTheGunIsPutAway() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);
        game.frames(30);

        // Right after the change the HUD still draws for a frame, and it is gone within 15 more
        // frames, about 300 ms, so it fades out rather than vanishing at once.
        game.player.m_150109_().f_35977_ = 1;
        assertFalse(game.frames(1).drawnStrings().isEmpty());
        assertNull(TestGame.painted(game.frames(15)));
    }

    @Test
    void placedByTheCameraPerspectiveAndBlendedOnSwitch() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);
        // Only the third-person anchor moves, to 0.3, against the first-person default of 0.72, so
        // the two perspectives put the panel at clearly different x positions.
        HudConfig.THIRD_PERSON.anchorX.set(0.3);
        double first = TestGame.painted(game.frames(30)).getCenterX();

        game.mc.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        // Two frames after the switch, the centre must lie between the two settled positions and
        // at least 5 pixels from each, which shows a blend rather than a jump.
        double blending = TestGame.painted(game.frames(2)).getCenterX();
        double third = TestGame.painted(game.frames(20)).getCenterX();

        assertTrue(first > 400 && third < 250, first + " / " + third);
        assertTrue(blending < first - 5 && blending > third + 5, "blend " + blending);
    }

    @Test
    void sizedByTheGuiScaleModeAndShrunkWhileAiming() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);
        Rectangle auto = TestGame.painted(game.frames(30));

        game.player.aimingProgress = 1.0F;
        Rectangle aiming = TestGame.painted(game.frames(1));
        game.player.aimingProgress = 0.0F;
        // X1 at the window's GUI scale 3 draws a third of the AUTO size at a 360 high GUI.
        HudConfig.FIRST_PERSON.guiScale.set(HudGuiScale.X1);
        Rectangle forced = TestGame.painted(game.frames(1));

        // Widths are compared as ratios, so the test does not depend on the exact panel size: full
        // aiming gives about 92% of the AUTO width and X1 about a third.
        assertEquals(0.92, aiming.getWidth() / auto.getWidth(), 0.03);
        assertEquals(1.0 / 3.0, forced.getWidth() / auto.getWidth(), 0.04);

        // The lowest field of view on a 1080 high GUI puts the panel far from the HUD camera.
        game.mc.m_91268_().guiScale = 1.0;
        HudConfig.FIRST_PERSON.fov.set(HudProfile.FOV_MIN);
        // In that extreme case the test only checks that something is still painted.
        assertNotNull(TestGame.painted(game.frames(1)));
    }

    @Test
    void hidesReplacedOverlaysByTheirTogglesWhileShown() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);
        game.frames(1);
        // By default the health and armor overlays and TacZ's HUD are hidden, in that order.
        assertEquals(List.of(id("player_health"), id("armor_level"), TACZ_HUD), game.gui.hidden());

        // With the health/armor toggle off and the other toggles on, hotbar, food and experience
        // are hidden instead, and item_name appears in the list although no toggle of its own is
        // set here.
        HudConfig.HIDE_HEALTH_ARMOR.set(false);
        HudConfig.HIDE_HOTBAR.set(true);
        HudConfig.HIDE_EXPERIENCE.set(true);
        HudConfig.HIDE_FOOD.set(true);
        game.frames(1);
        assertEquals(List.of(id("hotbar"), id("food_level"), id("experience_bar"), id("item_name"), TACZ_HUD),
            game.gui.hidden());

        // Once the HUD stops showing, nothing is hidden, so the toggles only take effect while it
        // draws.
        game.player.m_150109_().f_35977_ = 1;
        game.frames(1);
        assertTrue(game.gui.hidden().isEmpty());
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("minecraft", path);
    }
}
