/*
 * One frame of panel data in a record, built by the factory and read by the painter. Heat uses the
 * NO_HEAT sentinel of -1, so hasHeat separates guns without heat from a cold gun at 0. Entries of
 * otherGunAmmo are null for unused slots.
 */
package com.pelsavio.client.hud;

import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.api.item.gun.FireMode;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/**
 * One frame of everything the panel can show, already formatted.
 */
public record HudSnapshot(
        ResourceLocation gunId,
        int magAmmo,
        int magCapacity,
        String reserveText,
        String spareMagsText,
        boolean overheatLocked,
        float heat,
        FireMode fireMode,
        ResourceLocation gunHudTexture,
        ReloadState.StateType reloadStateType,
        long reloadCountDown,
        String[] otherGunAmmo,
        int grenades,
        int medkits,
        float healthFraction,
        int armorValue,
        float aimingProgress
) {
    public static final int OTHER_GUN_SLOTS = 2;
    public static final float NO_HEAT = -1.0F;

    public boolean hasHeat() {
        return heat >= 0.0F;
    }

    /** A quarter of the magazine or less. */
    public boolean isLowAmmo() {
        // Integer division sets the threshold: capacity 30 gives 7, so 7 rounds or fewer count as
        // low, while capacity 3 gives 0 and only an empty magazine counts.
        return magAmmo <= magCapacity / 4;
    }

    @Nullable
    public String otherGunAmmo(int index) {
        return otherGunAmmo[index];
    }
}
