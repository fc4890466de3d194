/*
 * Runs the mod outside a real game as a demonstration. main marks the client side, lists the mods
 * present and builds a game through setUpGame. It then constructs the mod, posts the key and
 * overlay registration events to it and renders sixty GUI frames, ticking the client along the
 * way. It prints which overlays were drawn or hidden and the drawn strings, and saves the last
 * frame to hud.png. Then it presses the settings key and prints the opened screen or the
 * action-bar message. When cloth_config is listed, it also moves one slider on the mods-list
 * config screen and prints the line that was saved to the config file.
 */
package com.pelsavio.example;

import com.pelsavio.PelsaVio;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.resource.index.ClientGunIndex;
import com.tacz.guns.item.AmmoItem;
import com.tacz.guns.item.GunItem;
import com.tacz.guns.resource.pojo.data.gun.Bolt;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import com.tacz.guns.resource.pojo.data.gun.GunReloadData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;

import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** Plays Forge's and the game's part: loads the mod, renders one second of frames and uses its settings. */
public final class Start {
    /**
     * Ids registered in setUpGame; the rifle's GunData names RIFLE_AMMO, the same id as the 45
     * loose rounds put in the inventory, so those rounds belong to the rifle.
     */
    private static final ResourceLocation RIFLE = new ResourceLocation("tacz", "example_rifle");
    private static final ResourceLocation RIFLE_AMMO = new ResourceLocation("tacz", "example_rifle_ammo");
    private static final ResourceLocation PISTOL = new ResourceLocation("tacz", "example_pistol");

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        // Passing --no-cloth keeps cloth_config out of the mod list, so the settings key falls
        // back to the action-bar message and the slider edit at the end is skipped.
        boolean cloth = !Arrays.asList(args).contains("--no-cloth");
        FMLEnvironment.dist = Dist.CLIENT;
        ModList.get().ids().addAll(List.of("minecraft", "forge", "tacz", PelsaVio.MOD_ID));
        if (cloth) {
            ModList.get().ids().add("cloth_config");
        }

        Minecraft mc = setUpGame();

        // Loaded as Forge does: constructed with its mod bus current, subscribers registered, events posted.
        FMLModContainer mod = new FMLModContainer(PelsaVio.class);
        RegisterGuiOverlaysEvent overlays = new RegisterGuiOverlaysEvent();
        mod.post(new RegisterKeyMappingsEvent(mc.f_91066_));
        mod.post(overlays);

        // The ForgeGui is built from the list that the overlay registration event collected, so it
        // has to come after the posts above; gui.drawn() and gui.hidden() later report what it did
        // with each overlay.
        ForgeGui gui = new ForgeGui(mc, overlays.overlays());
        int width = mc.m_91268_().guiWidth();
        int height = mc.m_91268_().guiHeight();
        GuiGraphics frame = null;
        // Sixty frames about 16 ms apart span roughly one second; a client tick runs before frames
        // 0, 3, 6 and so on, and the partial tick passed to render cycles through 0, 1/3 and 2/3
        // between ticks, e.g. frame 4 gets (4 % 3) / 3 = 0.333.
        for (int i = 0; i < 60; i++) {
            if (i % 3 == 0) {
                tick();
            }
            frame = new GuiGraphics(width, height);
            gui.render(frame, (i % 3) / 3.0F);
            Thread.sleep(16L);
        }
        // The loop always runs at least once, so frame holds the last rendered frame here and is
        // not null.
        System.out.println("Overlays drawn:  " + gui.drawn());
        System.out.println("Overlays hidden: " + gui.hidden());
        System.out.println("HUD strings:     " + frame.drawnStrings());
        frame.save(Path.of("hud.png"));
        System.out.println("Last frame saved as " + Path.of("hud.png").toAbsolutePath());

        // The key is looked up by its translation name; orElseThrow ends the run if the mod
        // registered no key with that name.
        KeyMapping openSettings = mc.f_91066_.keyMappings.stream()
            .filter(key -> key.name.equals("key.tacz_tactical_hud.open_settings")).findFirst().orElseThrow();
        // As in TestGame.pressSettingsKey, the press is followed by one client tick in both
        // phases, and only after that tick is the current screen or the action-bar message
        // checked.
        openSettings.press();
        tick();
        // With Cloth Config the key makes a ClothConfigScreen the current screen and its entries
        // are printed; otherwise no screen opens and the player's last message is printed instead.
        if (mc.f_91080_ instanceof ClothConfigScreen screen) {
            printScreen(screen);
        } else {
            System.out.println("Action bar: " + mc.f_91074_.lastMessage.getString());
        }

        if (cloth) {
            // Opens the same screen the mods list would, through the config screen factory the mod
            // registered, with a null parent screen.
            ConfigScreenHandler.ConfigScreenFactory factory = ModLoadingContext.get()
                .getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow();
            ClothConfigScreen screen = (ClothConfigScreen) factory.screenFunction().apply(mc, null);
            // Entry 4 of the first category is a group, and entry 4 inside that group is an
            // integer slider; both casts throw if the screen's layout changes. Setting 150 and
            // calling saveAll writes the value to the client config file.
            SubCategoryListEntry firstPerson = (SubCategoryListEntry) screen.getCategories().get(0).getEntries().get(4);
            IntegerSliderEntry scale = (IntegerSliderEntry) firstPerson.getEntries().get(4);
            scale.setValue(150);
            screen.saveAll();
            System.out.println("Moved '" + firstPerson.getFieldName().getString() + " / "
                + scale.getFieldName().getString() + "' to " + scale.getShownText() + " and saved:");
            // The file is config/<mod id>-client.toml, relative to the working directory. The
            // [first_person] header is located first, so the Scale line printed is the first one
            // after it and not one from an earlier section.
            List<String> lines = Files.readAllLines(Path.of("config", PelsaVio.MOD_ID + "-client.toml"));
            int section = lines.indexOf(lines.stream().filter(l -> l.trim().equals("[first_person]"))
                .findFirst().orElseThrow());
            lines.stream().skip(section).filter(l -> l.trim().startsWith("Scale ")).findFirst()
                .ifPresent(line -> System.out.println("  [first_person] " + line.trim()));
        }
    }

    /**
     * Registers a rifle and a pistol with TacZ, then sets mc.m_91268_() to 1920 by 1080 at GUI
     * scale 3 and the camera to first person. The player gets 14 of 20 health and 7 armor. The
     * rifle goes in slot 0 with 22 rounds, one chambered and fire mode auto; the pistol goes in
     * slot 2 with 9 rounds on semi. Slots 12, 3 and 4 hold 45 rifle rounds, two grenades and a
     * medkit.
     */
    private static Minecraft setUpGame() {
        GunItem gunItem = new GunItem();
        AmmoItem ammoItem = new AmmoItem();
        TimelessAPI.registerGun(RIFLE, new ClientGunIndex(
            new GunData(RIFLE_AMMO, 30, Bolt.CLOSED_BOLT, new GunReloadData(false), null),
            new GunDisplayInstance(new ResourceLocation("tacz", "textures/gun/hud/example_rifle.png"))));
        TimelessAPI.registerGun(PISTOL, new ClientGunIndex(
            new GunData(new ResourceLocation("tacz", "example_pistol_ammo"), 12, Bolt.CLOSED_BOLT,
                new GunReloadData(false), null),
            new GunDisplayInstance(new ResourceLocation("tacz", "textures/gun/hud/example_pistol.png"))));

        Minecraft mc = Minecraft.m_91087_();
        mc.m_91268_().width = 1920;
        mc.m_91268_().height = 1080;
        mc.m_91268_().guiScale = 3.0;
        mc.f_91066_.cameraType = CameraType.FIRST_PERSON;

        LocalPlayer player = new LocalPlayer();
        player.health = 14.0F;
        player.maxHealth = 20.0F;
        player.armor = 7;
        ItemStack rifle = gunItem.create(RIFLE);
        gunItem.setCurrentAmmoCount(rifle, 22);
        rifle.tag.put(GunItem.BULLET_IN_BARREL, true);
        rifle.tag.put(GunItem.FIRE_MODE, FireMode.AUTO);
        ItemStack pistol = gunItem.create(PISTOL);
        gunItem.setCurrentAmmoCount(pistol, 9);
        pistol.tag.put(GunItem.FIRE_MODE, FireMode.SEMI);

        player.m_150109_().setItem(0, rifle);
        player.m_150109_().setItem(2, pistol);
        player.m_150109_().setItem(12, ammoItem.create(RIFLE_AMMO, 45));
        // Grenades and medkits are recognised by the mod's item tags rather than by item id, so
        // tagged builds plain items that carry those tags.
        player.m_150109_().setItem(3, new ItemStack(tagged("example_grenade", "grenades"), 2));
        player.m_150109_().setItem(4, new ItemStack(tagged("example_medkit", "medkits"), 1));
        player.m_150109_().f_35977_ = 0;
        mc.f_91074_ = player;
        return mc;
    }

    /** An item that a data pack put in one of the mod's item tags. */
    private static Item tagged(String itemName, String tagName) {
        Item item = new Item(new ResourceLocation("tacz", itemName));
        // The tag key uses the mod's namespace, PelsaVio.MOD_ID, with the given path as its name.
        item.tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(PelsaVio.MOD_ID, tagName)));
        return item;
    }

    /** One client tick, in both phases. */
    private static void tick() {
        // START is posted before END, so the handlers for both phases see the same tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Prints the title, then each entry of each category; printEntry recurses into groups.
     */
    private static void printScreen(ClothConfigScreen screen) {
        System.out.println("Screen opened: " + screen.getTitle().getString());
        for (ConfigCategory category : screen.getCategories()) {
            for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                printEntry(entry, "  ");
            }
        }
    }

    /**
     * A group prints only its name and then its children, each with two more spaces of indent; any
     * other entry prints its name and its shown text on one line.
     */
    private static void printEntry(AbstractConfigListEntry<?> entry, String indent) {
        if (entry instanceof SubCategoryListEntry group) {
            System.out.println(indent + group.getFieldName().getString());
            group.getEntries().forEach(child -> printEntry(child, indent + "  "));
        } else {
            System.out.println(indent + entry.getFieldName().getString() + ": " + entry.getShownText());
        }
    }
}
