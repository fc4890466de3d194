// Replacement for the TACZ gun mod's API: attachment-dependent gun values.
package com.tacz.guns.util;

import com.tacz.guns.resource.pojo.data.gun.GunData;

import net.minecraft.world.item.ItemStack;

public final class AttachmentDataUtils {
    private AttachmentDataUtils() {
    }

    /** The magazine size; no attachment changes it here. */
    public static int getAmmoCountWithAttachment(ItemStack gun, GunData gunData) {
        return gunData.getAmmoAmount();
    }
}
