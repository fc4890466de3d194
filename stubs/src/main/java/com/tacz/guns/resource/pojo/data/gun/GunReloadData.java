// Replacement for the TACZ gun mod's API: a gun's reload data.
package com.tacz.guns.resource.pojo.data.gun;

public record GunReloadData(boolean infinite) {
    public boolean isInfinite() {
        return infinite;
    }
}
