// Replacement for the TACZ gun mod's API: lookups in the guns that the gun packs registered.
package com.tacz.guns.api;

import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.resource.index.ClientGunIndex;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class TimelessAPI {
    private static final Map<ResourceLocation, ClientGunIndex> GUNS = new HashMap<>();

    private TimelessAPI() {
    }

    /** A gun pack registers one of its guns. */
    public static void registerGun(ResourceLocation gunId, ClientGunIndex index) {
        GUNS.put(gunId, index);
    }

    public static Optional<ClientGunIndex> getClientGunIndex(ResourceLocation gunId) {
        return Optional.ofNullable(GUNS.get(gunId));
    }

    public static Optional<GunDisplayInstance> getGunDisplay(ItemStack gun) {
        return gun.m_41720_() instanceof IGun iGun
            ? getClientGunIndex(iGun.getGunId(gun)).map(ClientGunIndex::display) : Optional.empty();
    }
}
