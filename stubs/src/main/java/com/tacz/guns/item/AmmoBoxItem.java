// Replacement for the TACZ gun mod's API: the ammo box item; its ammo id, count and creative flags live on the stack.
package com.tacz.guns.item;

import com.tacz.guns.api.item.IAmmoBox;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AmmoBoxItem extends Item implements IAmmoBox {
    public static final String AMMO_COUNT = "AmmoCount";
    public static final String CREATIVE = "Creative";
    public static final String ALL_TYPE_CREATIVE = "AllTypeCreative";

    public AmmoBoxItem() {
        super(new ResourceLocation("tacz", "ammo_box"));
    }

    public ItemStack create(ResourceLocation ammoId, int ammoCount) {
        ItemStack stack = new ItemStack(this, 1);
        stack.tag.put(AmmoItem.AMMO_ID, ammoId);
        stack.tag.put(AMMO_COUNT, ammoCount);
        return stack;
    }

    @Override
    public boolean isAmmoBoxOfGun(ItemStack gun, ItemStack ammoBox) {
        return isAllTypeCreative(ammoBox) || AmmoItem.matches(gun, ammoBox.tag.get(AmmoItem.AMMO_ID));
    }

    @Override
    public int getAmmoCount(ItemStack ammoBox) {
        return GunItem.get(ammoBox, AMMO_COUNT, 0);
    }

    @Override
    public boolean isCreative(ItemStack ammoBox) {
        return GunItem.get(ammoBox, CREATIVE, false);
    }

    @Override
    public boolean isAllTypeCreative(ItemStack ammoBox) {
        return GunItem.get(ammoBox, ALL_TYPE_CREATIVE, false);
    }
}
