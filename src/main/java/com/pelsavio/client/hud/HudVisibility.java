package com.pelsavio.client.hud;

import com.pelsavio.config.HudConfig;
import com.pelsavio.config.HudProfile;
import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.config.client.RenderConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/** When the HUD should be shown, and with which per-perspective configuration. */
public final class HudVisibility {

    private HudVisibility() {
    }

    /** Whether the gun HUD is currently enabled for the perspective the camera is in. */
    public static boolean isEnabledForCamera(Minecraft mc) {
        // When RenderConfig's global gun HUD switch is off, the HUD stays hidden in both
        // perspectives, whatever each profile's Enabled value says.
        if (!RenderConfig.GUN_HUD_ENABLE.get()) {
            return false;
        }
        return profileForCamera(mc).enabled.get();
    }

    /** The profile of the perspective the camera is currently in. */
    public static HudProfile profileForCamera(Minecraft mc) {
        // PelsaVioOverlay uses the same first-person check to choose its camera blend target, so
        // the chosen profile and the drawn layout agree.
        return mc.f_91066_.m_92176_().m_90612_() ? HudConfig.FIRST_PERSON : HudConfig.THIRD_PERSON;
    }

    /** Whether the player holds a gun while the HUD applies to his perspective. */
    public static boolean shouldRender(Minecraft mc) {
        LocalPlayer player = mc.f_91074_;
        // The HUD is never shown for a player that is not an IClientPlayerGunOperator or that is a
        // spectator.
        if (!(player instanceof IClientPlayerGunOperator) || player.m_5833_()) {
            return false;
        }
        return player.m_21205_().m_41720_() instanceof IGun && isEnabledForCamera(mc);
    }
}
