/*
 * Builds a HudSnapshot from the local player, the held gun stack and its gun data. capture
 * refreshes the ammo cache before reading reserve and capacity from it. It then derives the shown
 * magazine count, the reserve and spare-magazine text, the heat fraction, the reload state and the
 * health fraction. It also scans the inventory for other guns and for grenade and medkit counts.
 * twoDigits is shared with the painter for every zero-padded count.
 */
package com.pelsavio.client.hud;

import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.resource.pojo.data.gun.Bolt;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.resource.pojo.data.gun.GunHeatData;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Collects a {@link HudSnapshot} from the player and the held gun, so the painter reads nothing
 * but a ready snapshot.
 */
final class HudSnapshotFactory {
    static final TagKey<Item> GRENADES = TagKey.m_203882_(Registries.f_256913_,
            new ResourceLocation("tacz_tactical_hud", "grenades"));
    static final TagKey<Item> MEDKITS = TagKey.m_203882_(Registries.f_256913_,
            new ResourceLocation("tacz_tactical_hud", "medkits"));

    /** Upper cap for displayed ammo counts; reserves at or above it show as infinite. */
    private static final int MAX_DISPLAYED_AMMO = 9999;
    private static final String INFINITE = "\u221E";
    static final String NO_VALUE = "--";

    private HudSnapshotFactory() {
    }

    static HudSnapshot capture(LocalPlayer player, ItemStack gunItem, IGun iGun, GunData gunData,
                               GunDisplayInstance display, AmmoCache ammoCache, float partialTick) {
        // Refresh the cached reserve and magazine capacity first.
        ammoCache.refresh(player, gunItem, iGun, gunData);

        boolean useInventory = iGun.useInventoryAmmo(gunItem);
        int reserve = ammoCache.reserveAmmo();
        // A chambered round adds one to the shown count unless the gun uses an open bolt.
        int barrel = iGun.hasBulletInBarrel(gunItem) && gunData.getBolt() != Bolt.OPEN_BOLT ? 1 : 0;

        // With inventory-fed ammo the magazine number shows the reserve itself. Both cases are
        // capped at 9999.
        int magAmmo = Math.min((useInventory ? reserve : iGun.getCurrentAmmoCount(gunItem)) + barrel,
                MAX_DISPLAYED_AMMO);
        // Kept at 1 or more so the spare-magazine division here and the painter's tick math never
        // divide by zero.
        int magCapacity = Math.max(ammoCache.magCapacity(), 1);

        // A reserve that reaches the display cap is treated the same as a gun whose reload data is
        // infinite.
        boolean infiniteReload = gunData.getReloadData().isInfinite()
                || reserve >= MAX_DISPLAYED_AMMO;

        // With inventory-fed ammo there is no separate reserve to show.
        String reserveText;
        String spareMagsText;
        if (useInventory) {
            reserveText = "";
            spareMagsText = NO_VALUE;
        } else if (infiniteReload) {
            reserveText = INFINITE;
            spareMagsText = INFINITE;
        } else {
            reserveText = Integer.toString(reserve);
            // Spare magazines round up: a reserve of 45 with capacity 30 gives 1.5, which becomes
            // 2 and shows as "02".
            spareMagsText = twoDigits(Mth.m_14167_((float) reserve / magCapacity));
        }

        GunHeatData heatData = gunData.getHeatData();
        boolean hasHeat = heatData != null && iGun.hasHeatData(gunItem);
        // Heat becomes a 0 to 1 fraction of the gun's maximum. Without heat data it is the -1
        // sentinel.
        float heat = hasHeat
                ? Mth.m_14036_(iGun.getHeatAmount(gunItem) / heatData.getHeatMax(), 0.0F, 1.0F)
                : HudSnapshot.NO_HEAT;
        // Only a gun that has heat can report an overheat lock.
        boolean locked = hasHeat && iGun.isOverheatLocked(gunItem);

        ReloadState state = IGunOperator.fromLivingEntity(player).getSynReloadState();
        Inventory inventory = player.m_150109_();

        // A zero maximum health yields 0 instead of dividing by it.
        float health = player.m_21233_() > 0
                ? Mth.m_14036_(player.m_21223_() / player.m_21233_(), 0.0F, 1.0F)
                : 0.0F;

        return new HudSnapshot(
                iGun.getGunId(gunItem),
                magAmmo,
                magCapacity,
                reserveText,
                spareMagsText,
                locked,
                heat,
                iGun.getFireMode(gunItem),
                display.getHUDTexture(),
                state.getStateType(),
                state.getCountDown(),
                otherHotbarGunAmmo(inventory),
                countTagged(inventory, GRENADES),
                countTagged(inventory, MEDKITS),
                health,
                player.m_21230_(),
                IClientPlayerGunOperator.fromLocalPlayer(player).getClientAimingProgress(partialTick)
        );
    }

    private static String[] otherHotbarGunAmmo(Inventory inventory) {
        String[] result = new String[HudSnapshot.OTHER_GUN_SLOTS];
        int filled = 0;
        // The selected slot holds the active gun, so it is skipped.
        for (int i = 0; i < Inventory.m_36059_() && filled < result.length; i++) {
            if (i == inventory.f_35977_) {
                continue;
            }
            ItemStack stack = inventory.m_8020_(i);
            if (!(stack.m_41720_() instanceof IGun gun)) {
                continue;
            }
            // The loaded count plus one for a chambered round, capped and padded like the main
            // count.
            int ammo = gun.getCurrentAmmoCount(stack) + (gun.hasBulletInBarrel(stack) ? 1 : 0);
            result[filled++] = twoDigits(Math.min(ammo, MAX_DISPLAYED_AMMO));
        }
        return result;
    }

    private static int countTagged(Inventory inventory, TagKey<Item> tag) {
        int count = 0;
        // Every slot of the inventory is checked, and the stack sizes of all tagged stacks are
        // summed, so two stacks of 3 give 6.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_204117_(tag)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    static String twoDigits(int value) {
        // Pads single digits only: 7 becomes "07", while 12 and 123 stay as they are.
        return value < 10 ? "0" + value : Integer.toString(value);
    }
}
