/*
 * Cancels other GUI overlays while the tactical HUD is drawn. The overlay tacz:tac_gun_hud_overlay
 * is cancelled whenever HudVisibility.shouldRender is true. Selected vanilla overlays are
 * cancelled only when their matching HudConfig hide toggle is also on. The annotation registers
 * the handler for the client.
 */
package com.pelsavio.client.hud;

import com.pelsavio.PelsaVio;
import com.pelsavio.config.HudConfig;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = PelsaVio.MOD_ID, value = Dist.CLIENT)
public final class HudElementHider {

    private static final ResourceLocation TACZ_GUN_HUD = new ResourceLocation("tacz", "tac_gun_hud_overlay");

    private HudElementHider() {
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Pre event) {
        ResourceLocation overlayId = event.getOverlay().id();

        boolean replaced = overlayId.equals(TACZ_GUN_HUD);
        // No toggle lookup is done for the replaced overlay, because hiding it does not depend on
        // config.
        ForgeConfigSpec.BooleanValue hideToggle = replaced ? null : hideToggleFor(overlayId);
        // Overlays with no mapped toggle, or whose toggle is false, render normally.
        if (!replaced && (hideToggle == null || !hideToggle.get())) {
            return;
        }

        // When shouldRender is false, nothing is cancelled, so hidden elements reappear whenever
        // the HUD is not drawn.
        if (HudVisibility.shouldRender(Minecraft.m_91087_())) {
            event.setCanceled(true);
        }
    }

    @Nullable
    private static ForgeConfigSpec.BooleanValue hideToggleFor(ResourceLocation overlayId) {
        // Health and armor share one toggle, and so do hotbar and item name.
        if (overlayId.equals(VanillaGuiOverlay.PLAYER_HEALTH.id())
                || overlayId.equals(VanillaGuiOverlay.ARMOR_LEVEL.id())) {
            return HudConfig.HIDE_HEALTH_ARMOR;
        }
        if (overlayId.equals(VanillaGuiOverlay.HOTBAR.id())
                || overlayId.equals(VanillaGuiOverlay.ITEM_NAME.id())) {
            return HudConfig.HIDE_HOTBAR;
        }
        if (overlayId.equals(VanillaGuiOverlay.EXPERIENCE_BAR.id())) {
            return HudConfig.HIDE_EXPERIENCE;
        }
        if (overlayId.equals(VanillaGuiOverlay.FOOD_LEVEL.id())) {
            return HudConfig.HIDE_FOOD;
        }
        return null;
    }
}
