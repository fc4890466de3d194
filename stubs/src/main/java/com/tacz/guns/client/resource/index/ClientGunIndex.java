// Replacement for the TACZ gun mod's API: a gun registered by a gun pack: its data and its display.
package com.tacz.guns.client.resource.index;

import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.resource.pojo.data.gun.GunData;

public record ClientGunIndex(GunData gunData, GunDisplayInstance display) {
    public GunData getGunData() {
        return gunData;
    }
}
