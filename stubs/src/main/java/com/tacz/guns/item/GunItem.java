// Replacement for the TACZ gun mod's API: the gun item; every value lives on the stack.
package com.tacz.guns.item;

import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.gun.FireMode;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GunItem extends Item implements IGun {
    public static final String GUN_ID = "GunId";
    public static final String AMMO_COUNT = "GunCurrentAmmoCount";
    public static final String BULLET_IN_BARREL = "HasBulletInBarrel";
    public static final String FIRE_MODE = "GunFireMode";
    public static final String INVENTORY_AMMO = "UseInventoryAmmo";
    public static final String DUMMY_AMMO = "DummyAmmo";
    public static final String DUMMY_AMMO_AMOUNT = "DummyAmmoAmount";
    public static final String HEAT_DATA = "HasHeatData";
    public static final String HEAT_AMOUNT = "HeatAmount";
    public static final String OVERHEAT_LOCKED = "OverheatLocked";

    public GunItem() {
        super(new ResourceLocation("tacz", "modern_kinetic_gun"));
    }

    /** A stack of this gun with the given gun id. */
    public ItemStack create(ResourceLocation gunId) {
        ItemStack stack = new ItemStack(this, 1);
        stack.tag.put(GUN_ID, gunId);
        return stack;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(ItemStack gun, String key, T fallback) {
        return (T) gun.tag.getOrDefault(key, fallback);
    }

    @Override
    public ResourceLocation getGunId(ItemStack gun) {
        // A stack without a gun id gives null in this stub, unlike TACZ, which returns its
        // empty-gun id.
        return get(gun, GUN_ID, null);
    }

    @Override
    public int getCurrentAmmoCount(ItemStack gun) {
        return get(gun, AMMO_COUNT, 0);
    }

    @Override
    public void setCurrentAmmoCount(ItemStack gun, int ammoCount) {
        gun.tag.put(AMMO_COUNT, ammoCount);
    }

    @Override
    public boolean hasBulletInBarrel(ItemStack gun) {
        return get(gun, BULLET_IN_BARREL, false);
    }

    @Override
    public FireMode getFireMode(ItemStack gun) {
        return get(gun, FIRE_MODE, FireMode.UNKNOWN);
    }

    @Override
    public boolean useInventoryAmmo(ItemStack gun) {
        return get(gun, INVENTORY_AMMO, false);
    }

    @Override
    public boolean useDummyAmmo(ItemStack gun) {
        return get(gun, DUMMY_AMMO, false);
    }

    @Override
    public int getDummyAmmoAmount(ItemStack gun) {
        return get(gun, DUMMY_AMMO_AMOUNT, 0);
    }

    @Override
    public boolean hasHeatData(ItemStack gun) {
        return get(gun, HEAT_DATA, false);
    }

    @Override
    public float getHeatAmount(ItemStack gun) {
        return get(gun, HEAT_AMOUNT, 0.0F);
    }

    @Override
    public boolean isOverheatLocked(ItemStack gun) {
        return get(gun, OVERHEAT_LOCKED, false);
    }
}
