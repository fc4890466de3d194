// Replacement for the TACZ gun mod's API: the ammo item, with its ammo id on the stack.
package com.tacz.guns.item;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IAmmo;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.resource.index.ClientGunIndex;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AmmoItem extends Item implements IAmmo {
    public static final String AMMO_ID = "AmmoId";

    public AmmoItem() {
        super(new ResourceLocation("tacz", "ammo"));
    }

    public ItemStack create(ResourceLocation ammoId, int count) {
        ItemStack stack = new ItemStack(this, count);
        stack.tag.put(AMMO_ID, ammoId);
        return stack;
    }

    @Override
    public boolean isAmmoOfGun(ItemStack gun, ItemStack ammo) {
        return matches(gun, ammo.tag.get(AMMO_ID));
    }

    /** Whether the gun's data names this ammo id. */
    static boolean matches(ItemStack gun, Object ammoId) {
        return gun.m_41720_() instanceof IGun iGun && TimelessAPI.getClientGunIndex(iGun.getGunId(gun))
            .map(ClientGunIndex::getGunData).filter(data -> data.getAmmoId().equals(ammoId)).isPresent();
    }
}
