// Replacement for the TACZ gun mod's API: an item that is a gun, keeping its state per stack.
package com.tacz.guns.api.item;

import com.tacz.guns.api.item.gun.FireMode;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IGun {
    ResourceLocation getGunId(ItemStack gun);

    int getCurrentAmmoCount(ItemStack gun);

    void setCurrentAmmoCount(ItemStack gun, int ammoCount);

    boolean hasBulletInBarrel(ItemStack gun);

    FireMode getFireMode(ItemStack gun);

    /** Whether the gun is fed straight from the inventory. */
    boolean useInventoryAmmo(ItemStack gun);

    boolean useDummyAmmo(ItemStack gun);

    int getDummyAmmoAmount(ItemStack gun);

    boolean hasHeatData(ItemStack gun);

    float getHeatAmount(ItemStack gun);

    boolean isOverheatLocked(ItemStack gun);
}
