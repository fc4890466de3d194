/*
 * Tests the HUD's data rules directly, without rendering. It covers how AmmoCache counts the
 * reserve and when it refreshes, and the texts and values HudSnapshotFactory.capture derives from
 * the held rifle and its GunData. It also covers how HudAnimator turns a series of snapshots into
 * health ghosting, shot flashes and reload progress. Each test takes its player and rifle from a
 * fresh TestGame, whose slot 12 holds 45 rifle rounds.
 */
package com.pelsavio.client.hud;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tacz.guns.api.entity.ReloadState.StateType;
import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.item.AmmoBoxItem;
import com.tacz.guns.item.GunItem;
import com.tacz.guns.resource.pojo.data.gun.Bolt;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.resource.pojo.data.gun.GunHeatData;
import com.tacz.guns.resource.pojo.data.gun.GunReloadData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class RulesTest {
    /**
     * Matches the rifle TestGame registers: 30-round magazine, closed bolt and no heat data;
     * GunReloadData(false) is the setting that, when true, makes the reserve show as infinite
     * further down.
     */
    private static final GunData RIFLE_DATA =
        new GunData(TestGame.RIFLE_AMMO, 30, Bolt.CLOSED_BOLT, new GunReloadData(false), null);

    /**
     * A new AmmoCache on each call gives a count of the inventory as it is now, unaffected by the
     * 50 ms refresh interval tested below.
     */
    private static int reserve(TestGame game) {
        AmmoCache cache = new AmmoCache();
        cache.refresh(game.player, game.rifle, TestGame.GUN, RIFLE_DATA);
        return cache.reserveAmmo();
    }

    @Test
    void ammoCacheCountsTheReserveByTheFirstRuleThatApplies() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);
        ResourceLocation otherAmmo = new ResourceLocation("tacz", "other_ammo");
        // The box of rifle ammo adds its 60 to the 45 loose rounds, and the box and rounds of
        // other_ammo do not count, so the reserve is 105.
        game.player.m_150109_().setItem(13, TestGame.BOX.create(TestGame.RIFLE_AMMO, 60));
        game.player.m_150109_().setItem(14, TestGame.BOX.create(otherAmmo, 100));
        game.player.m_150109_().setItem(15, TestGame.AMMO.create(otherAmmo, 20));
        assertEquals(45 + 60, reserve(game));

        // An all-type creative box makes the reserve MAX_AMMO whatever its ammo id; a plain
        // creative box of other ammo does not, so the count drops back to 105.
        ItemStack creativeBox = TestGame.BOX.create(otherAmmo, 0);
        creativeBox.tag.put(AmmoBoxItem.ALL_TYPE_CREATIVE, true);
        game.player.m_150109_().setItem(16, creativeBox);
        assertEquals(AmmoCache.MAX_AMMO, reserve(game));
        creativeBox.tag.put(AmmoBoxItem.ALL_TYPE_CREATIVE, false);
        creativeBox.tag.put(AmmoBoxItem.CREATIVE, true);
        assertEquals(45 + 60, reserve(game));

        // Dummy ammo on the gun takes over from the inventory and gives its amount, 7, and a
        // creative player takes over from that with MAX_AMMO.
        game.rifle.tag.put(GunItem.DUMMY_AMMO, true);
        game.rifle.tag.put(GunItem.DUMMY_AMMO_AMOUNT, 7);
        assertEquals(7, reserve(game));
        game.player.creative = true;
        assertEquals(AmmoCache.MAX_AMMO, reserve(game));
    }

    @Test
    void ammoCacheFeedsInventoryGunsAndRefreshesEvery50Ms() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);
        // With INVENTORY_AMMO the gun's current count is fed from the inventory, so the refresh
        // sets it to the 45 loose rounds.
        game.rifle.tag.put(GunItem.INVENTORY_AMMO, true);
        AmmoCache cache = new AmmoCache();
        cache.refresh(game.player, game.rifle, TestGame.GUN, RIFLE_DATA);
        assertEquals(45, TestGame.GUN.getCurrentAmmoCount(game.rifle));
        assertEquals(30, cache.magCapacity());

        // The 10 rounds that replace slot 12 go unnoticed by a refresh within 50 ms; after the 60
        // ms sleep, the next refresh reports them.
        game.player.m_150109_().setItem(12, TestGame.AMMO.create(TestGame.RIFLE_AMMO, 10));
        cache.refresh(game.player, game.rifle, TestGame.GUN, RIFLE_DATA);
        assertEquals(45, cache.reserveAmmo());
        Thread.sleep(60L);
        cache.refresh(game.player, game.rifle, TestGame.GUN, RIFLE_DATA);
        assertEquals(10, cache.reserveAmmo());
    }

    /**
     * A fresh AmmoCache and a partial tick of 0 make each capture reflect the current inventory.
     */
    private static HudSnapshot capture(TestGame game, GunData data) {
        return HudSnapshotFactory.capture(game.player, game.rifle, TestGame.GUN, data,
            new GunDisplayInstance(TestGame.RIFLE), new AmmoCache(), 0.0F);
    }

    private static String[] texts(HudSnapshot snapshot) {
        // The magazine count, the reserve text and the spare-magazine text, in the order the
        // assertions below list them.
        return new String[] {Integer.toString(snapshot.magAmmo()), snapshot.reserveText(), snapshot.spareMagsText()};
    }

    @Test
    void snapshotTextsFollowTheGunAndItsData() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);
        // A closed bolt adds the chambered round, 22 + 1 = 23, and an open bolt shows 22. The 45
        // rounds against a 30 round magazine show as spare magazines 02. An empty inventory gives
        // "0" and "00". With inventory ammo and nothing in the inventory, only the chambered 1
        // remains, with a blank reserve and "--".
        assertArrayEquals(new String[] {"23", "45", "02"}, texts(capture(game, RIFLE_DATA)));
        assertArrayEquals(new String[] {"22", "45", "02"}, texts(capture(game,
            new GunData(TestGame.RIFLE_AMMO, 30, Bolt.OPEN_BOLT, new GunReloadData(false), null))));
        assertArrayEquals(new String[] {"23", "\u221E", "\u221E"}, texts(capture(game,
            new GunData(TestGame.RIFLE_AMMO, 30, Bolt.CLOSED_BOLT, new GunReloadData(true), null))));
        game.player.m_150109_().setItem(12, ItemStack.EMPTY);
        assertArrayEquals(new String[] {"23", "0", "00"}, texts(capture(game, RIFLE_DATA)));
        game.rifle.tag.put(GunItem.INVENTORY_AMMO, true);
        assertArrayEquals(new String[] {"1", "", "--"}, texts(capture(game, RIFLE_DATA)));

        // Heat appears only when the GunData has heat data. Without it, heat is NO_HEAT and the
        // lock is not reported; with a maximum of 120, a heat of 30 gives 30 / 120 = 0.25.
        game.rifle.tag.put(GunItem.HEAT_DATA, true);
        game.rifle.tag.put(GunItem.HEAT_AMOUNT, 30.0F);
        game.rifle.tag.put(GunItem.OVERHEAT_LOCKED, true);
        HudSnapshot noHeatData = capture(game, RIFLE_DATA);
        HudSnapshot heated = capture(game,
            new GunData(TestGame.RIFLE_AMMO, 30, Bolt.CLOSED_BOLT, new GunReloadData(false), new GunHeatData(120.0F)));
        assertEquals(HudSnapshot.NO_HEAT, noHeatData.heat());
        assertTrue(!noHeatData.overheatLocked() && heated.overheatLocked());
        assertEquals(0.25F, heated.heat());

        // Zero max health gives a health fraction of 0 rather than a division by zero.
        game.player.maxHealth = 0.0F;
        assertEquals(0.0F, capture(game, RIFLE_DATA).healthFraction());
    }

    /**
     * Only the gun, magazine count, health, reload state and countdown vary; every other field is
     * fixed, and the gun id is passed in both gun positions.
     */
    private static HudSnapshot snapshot(ResourceLocation gun, int mag, float health, StateType reload, long countDown) {
        return new HudSnapshot(gun, mag, 30, "45", "02", false, HudSnapshot.NO_HEAT, FireMode.AUTO, gun, reload,
            countDown, new String[2], 0, 0, health, 0, 0.0F);
    }

    private static void update(TestGame game, HudAnimator animator, HudSnapshot snapshot) throws Exception {
        // The sleep lets time pass between updates, because the animator's effects run on the
        // clock.
        Thread.sleep(20L);
        animator.update(game.player, snapshot, 0.0F, 1.0F, 1.0F);
    }

    @Test
    void animatorGhostsLostHealthAndFlashesShots() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);
        HudAnimator animator = new HudAnimator();
        // The count dropping from 23 to 22 on the same gun counts as a shot, so the flash is
        // strong just after it.
        update(game, animator, snapshot(TestGame.RIFLE, 23, 1.0F, StateType.NOT_RELOADING, 0));
        update(game, animator, snapshot(TestGame.RIFLE, 22, 0.5F, StateType.NOT_RELOADING, 0));
        assertTrue(animator.shotFlash() > 0.7F);
        for (int i = 0; i < 10; i++) {
            update(game, animator, snapshot(TestGame.RIFLE, 22, 0.5F, StateType.NOT_RELOADING, 0));
        }
        // Held during the first half second, the ghost then drains towards the health.
        assertEquals(1.0F, animator.ghostHealth());
        assertTrue(animator.shownHealth() < 0.6F);
        for (int i = 0; i < 20; i++) {
            // Twenty updates on the pistol at 5 rounds come to about 400 ms more, by which time
            // the ghost has started draining; going to a lower count on a different gun raises no
            // flash.
            update(game, animator, snapshot(TestGame.PISTOL, 5, 0.5F, StateType.NOT_RELOADING, 0));
        }
        assertTrue(animator.ghostHealth() < 0.95F);
        // A gun switch to a lower count is no shot.
        assertEquals(0.0F, animator.shotFlash());
        // Health rising back to full resets the ghost to 1 at once.
        update(game, animator, snapshot(TestGame.PISTOL, 5, 1.0F, StateType.NOT_RELOADING, 0));
        assertEquals(1.0F, animator.ghostHealth());
    }

    @Test
    void animatorMeasuresReloadProgressPerPhase() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT);
        HudAnimator animator = new HudAnimator();
        float[] progress = new float[5];
        // Progress is -1 while not reloading. The first countdown of a phase sets its length:
        // feeding starts at 1200 ms with progress 0, and 300 ms left gives 1 - 300 / 1200 = 0.75.
        // The finishing phase reads 1.0 straight away. The empty reload's feeding phase starts
        // again at 0.
        Object[][] phases = {{StateType.NOT_RELOADING, 0L}, {StateType.TACTICAL_RELOAD_FEEDING, 1200L},
            {StateType.TACTICAL_RELOAD_FEEDING, 300L}, {StateType.TACTICAL_RELOAD_FINISHING, 400L},
            {StateType.EMPTY_RELOAD_FEEDING, 800L}};
        for (int i = 0; i < phases.length; i++) {
            update(game, animator, snapshot(TestGame.RIFLE, 0, 1.0F, (StateType) phases[i][0], (long) phases[i][1]));
            progress[i] = animator.reloadProgress();
        }
        assertArrayEquals(new float[] {-1.0F, 0.0F, 0.75F, 1.0F, 0.0F}, progress);
    }
}
