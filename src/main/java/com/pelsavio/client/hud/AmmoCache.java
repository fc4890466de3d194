/*
 * Caches the held gun's magazine capacity and reserve ammo for the HUD. refresh recomputes both
 * values at most once per 50 ms, and the getters return the cached values in between. The reserve
 * comes from the first case that applies: no ammo check needed, dummy ammo, or a count of matching
 * ammo across the player's inventory. When the gun uses inventory ammo, refresh also writes the
 * reserve back into the gun as its current ammo count.
 */
package com.pelsavio.client.hud;

import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.item.IAmmo;
import com.tacz.guns.api.item.IAmmoBox;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.util.AttachmentDataUtils;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

final class AmmoCache {

    static final int MAX_AMMO = 9999;

    private static final long REFRESH_INTERVAL_MS = 50L;

    /**
     * Starting at -1 makes the first refresh run, since the current time minus -1 is far above the
     * interval.
     */
    private long lastRefreshMs = -1L;
    private int magCapacity;
    private int reserveAmmo;

    void refresh(LocalPlayer player, ItemStack gunItem, IGun iGun, GunData gunData) {
        long now = System.currentTimeMillis();
        // Calls within the interval keep the cached values. For example, with the last refresh at
        // 1000 ms, a call at 1050 returns early and a call at 1051 recomputes.
        if (now - lastRefreshMs <= REFRESH_INTERVAL_MS) {
            return;
        }
        lastRefreshMs = now;

        magCapacity = AttachmentDataUtils.getAmmoCountWithAttachment(gunItem, gunData);

        if (!IGunOperator.fromLivingEntity(player).needCheckAmmo()) {
            // When the operator needs no ammo check, the reserve is reported as MAX_AMMO.
            reserveAmmo = MAX_AMMO;
        } else if (iGun.useDummyAmmo(gunItem)) {
            reserveAmmo = iGun.getDummyAmmoAmount(gunItem);
        } else {
            reserveAmmo = countInventoryAmmo(gunItem, player.m_150109_());
        }

        if (iGun.useInventoryAmmo(gunItem)) {
            iGun.setCurrentAmmoCount(gunItem, reserveAmmo);
        }
    }

    int magCapacity() {
        return magCapacity;
    }

    int reserveAmmo() {
        return reserveAmmo;
    }

    private static int countInventoryAmmo(ItemStack gunItem, Inventory inventory) {
        int total = 0;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            // A stack is checked as ammo and as an ammo box independently, and each match adds to
            // the total.
            if (stack.m_41720_() instanceof IAmmo ammo && ammo.isAmmoOfGun(gunItem, stack)) {
                total += stack.m_41613_();
            }
            if (stack.m_41720_() instanceof IAmmoBox box && box.isAmmoBoxOfGun(gunItem, stack)) {
                // A creative box ends the scan at once with MAX_AMMO and discards whatever was
                // counted so far.
                if (box.isAllTypeCreative(stack) || box.isCreative(stack)) {
                    return MAX_AMMO;
                }
                total += box.getAmmoCount(stack);
            }
        }
        return total;
    }
}
