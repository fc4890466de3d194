// Replacement for the TACZ gun mod's API: an item that is a box of ammunition.
package com.tacz.guns.api.item;

import net.minecraft.world.item.ItemStack;

public interface IAmmoBox {
    boolean isAmmoBoxOfGun(ItemStack gun, ItemStack ammoBox);

    int getAmmoCount(ItemStack ammoBox);

    boolean isCreative(ItemStack ammoBox);

    /** A creative box that matches every gun. */
    boolean isAllTypeCreative(ItemStack ammoBox);
}
