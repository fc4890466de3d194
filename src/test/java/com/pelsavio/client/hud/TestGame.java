/*
 * Builds a repeatable client or server game for the tests. A rifle and a pistol are registered
 * once for the class. Each instance resets the side, the mod list, the config file, the key
 * mappings, the camera and the screen before constructing the mod and sending it the key and
 * overlay registration events. The player gets 14 health and 7 armor, plus the rifle at slot 0
 * with 22 rounds and one chambered. It also gets the pistol at slot 2, 45 rifle rounds at slot 12,
 * two grenades and a medkit. Tests then drive the game through frames, pressSettingsKey and
 * painted.
 */
package com.pelsavio.client.hud;

import com.pelsavio.PelsaVio;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.resource.index.ClientGunIndex;
import com.tacz.guns.config.client.RenderConfig;
import com.tacz.guns.item.AmmoBoxItem;
import com.tacz.guns.item.AmmoItem;
import com.tacz.guns.item.GunItem;
import com.tacz.guns.resource.pojo.data.gun.Bolt;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.resource.pojo.data.gun.GunReloadData;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** A game set up as the start does, with the mod loaded through the Forge stand-in. */
final class TestGame {
    static final ResourceLocation RIFLE = new ResourceLocation("tacz", "test_rifle");
    static final ResourceLocation RIFLE_AMMO = new ResourceLocation("tacz", "test_rifle_ammo");
    static final ResourceLocation PISTOL = new ResourceLocation("tacz", "test_pistol");
    static final GunItem GUN = new GunItem();
    static final AmmoItem AMMO = new AmmoItem();
    static final AmmoBoxItem BOX = new AmmoBoxItem();
    /**
     * The constructor deletes this file so the mod writes it afresh with defaults; the tests read
     * it back to check what was saved.
     */
    static final Path CONFIG = Path.of("config", "tacz_tactical_hud-client.toml");

    static {
        // Runs once, when the class loads, so both guns are known to TacZ before any instance
        // gives the player a rifle or a pistol.
        register(RIFLE, new GunData(RIFLE_AMMO, 30, Bolt.CLOSED_BOLT, new GunReloadData(false), null));
        register(PISTOL, new GunData(new ResourceLocation("tacz", "test_pistol_ammo"), 12, Bolt.CLOSED_BOLT,
            new GunReloadData(false), null));
    }

    final Minecraft mc = Minecraft.m_91087_();
    final LocalPlayer player = new LocalPlayer();
    final ItemStack rifle = GUN.create(RIFLE);
    final List<NamedGuiOverlay> overlays;
    final ForgeGui gui;

    /** Loads the mod on the given side, with a fresh config file, and the given mods beside it. */
    TestGame(Dist dist, String... mods) throws IOException {
        FMLEnvironment.dist = dist;
        // The list is cleared first so ids from an earlier TestGame do not linger; cloth_config
        // and other extras are present only when passed.
        ModList.get().ids().clear();
        ModList.get().ids().addAll(List.of("minecraft", "forge", "tacz", PelsaVio.MOD_ID));
        ModList.get().ids().addAll(List.of(mods));
        Files.deleteIfExists(CONFIG);
        // Restores TacZ's gun HUD toggle, which a test may have switched off.
        RenderConfig.GUN_HUD_ENABLE.set(true);
        mc.f_91066_.keyMappings.clear();
        mc.f_91066_.cameraType = CameraType.FIRST_PERSON;
        mc.f_91080_ = null;
        mc.m_91268_().width = 1920;
        mc.m_91268_().height = 1080;
        mc.m_91268_().guiScale = 3.0;

        // The mod is constructed only after the side, the mod list and the config file have been
        // reset; the GUI is then built from the overlays the registration event collected.
        FMLModContainer mod = load();
        RegisterGuiOverlaysEvent event = new RegisterGuiOverlaysEvent();
        mod.post(new RegisterKeyMappingsEvent(mc.f_91066_));
        mod.post(event);
        overlays = event.overlays();
        gui = new ForgeGui(mc, overlays);

        player.health = 14.0F;
        player.armor = 7;
        GUN.setCurrentAmmoCount(rifle, 22);
        rifle.tag.put(GunItem.BULLET_IN_BARREL, true);
        rifle.tag.put(GunItem.FIRE_MODE, FireMode.AUTO);
        ItemStack pistol = GUN.create(PISTOL);
        GUN.setCurrentAmmoCount(pistol, 9);
        player.m_150109_().setItem(0, rifle);
        player.m_150109_().setItem(2, pistol);
        player.m_150109_().setItem(12, AMMO.create(RIFLE_AMMO, 45));
        // The items carry HudSnapshotFactory's own tag keys, so they are counted as grenades and
        // medkits.
        player.m_150109_().setItem(3, new ItemStack(tagged(HudSnapshotFactory.GRENADES), 2));
        player.m_150109_().setItem(20, new ItemStack(tagged(HudSnapshotFactory.MEDKITS), 1));
        mc.f_91074_ = player;
    }

    /** Constructs the mod as Forge does, on a game bus without listeners. */
    static FMLModContainer load() {
        // The bus is static, so clearing it drops the listeners of any earlier TestGame and leaves
        // only one copy of the mod's subscribers.
        MinecraftForge.EVENT_BUS.clear();
        return new FMLModContainer(PelsaVio.class);
    }

    static void register(ResourceLocation gunId, GunData data) {
        TimelessAPI.registerGun(gunId, new ClientGunIndex(data, new GunDisplayInstance(gunId)));
    }

    private static Item tagged(TagKey<Item> tag) {
        Item item = new Item(tag.location());
        item.tags.add(tag);
        return item;
    }

    /** Renders frames about 20 ms apart, as the animations run on the clock, and gives the last. */
    GuiGraphics frames(int count) throws InterruptedException {
        // Sleeping before each render means time passes even when count is 1; the partial tick is
        // always 0, and a count of 0 returns null.
        GuiGraphics frame = null;
        for (int i = 0; i < count; i++) {
            Thread.sleep(20L);
            frame = new GuiGraphics(mc.m_91268_().guiWidth(), mc.m_91268_().guiHeight());
            gui.render(frame, 0.0F);
        }
        return frame;
    }

    void pressSettingsKey() {
        KeyMapping key = mc.f_91066_.keyMappings.stream()
            .filter(mapping -> mapping.name.equals("key.tacz_tactical_hud.open_settings")).findFirst().orElseThrow();
        // The press is followed by one client tick in both phases, and the tests check the result
        // after that tick.
        key.press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The bounds of everything painted in the frame, null for an empty frame. */
    static Rectangle painted(GuiGraphics frame) {
        // A pixel counts when its alpha, the top 8 bits of getRGB, is non-zero; the union grows
        // the box pixel by pixel into the smallest rectangle around all of them.
        BufferedImage image = frame.image();
        Rectangle area = null;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (image.getRGB(x, y) >>> 24 != 0) {
                    area = area == null ? new Rectangle(x, y, 1, 1) : area.union(new Rectangle(x, y, 1, 1));
                }
            }
        }
        return area;
    }
}
