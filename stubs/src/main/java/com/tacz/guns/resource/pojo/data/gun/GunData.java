// Replacement for the TACZ gun mod's API: a gun's data from its gun pack.
package com.tacz.guns.resource.pojo.data.gun;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/** heatData is null for a gun without heat. */
public record GunData(ResourceLocation ammoId, int ammoAmount, Bolt bolt, GunReloadData reloadData,
                      @Nullable GunHeatData heatData) {
    public ResourceLocation getAmmoId() {
        return ammoId;
    }

    /** The magazine size. */
    public int getAmmoAmount() {
        return ammoAmount;
    }

    public Bolt getBolt() {
        return bolt;
    }

    public GunReloadData getReloadData() {
        return reloadData;
    }

    @Nullable
    public GunHeatData getHeatData() {
        return heatData;
    }
}
