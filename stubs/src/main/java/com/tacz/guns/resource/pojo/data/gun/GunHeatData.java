// Replacement for the TACZ gun mod's API: a gun's heat data.
package com.tacz.guns.resource.pojo.data.gun;

public record GunHeatData(float heatMax) {
    public float getHeatMax() {
        return heatMax;
    }
}
