/*
 * Checks the settings path end to end. The settings key opens a Cloth Config screen over the
 * current screen, or posts an action-bar message without Cloth Config. The screen from the mods
 * list writes edits into the TOML file and the live config values, and sliders show units while
 * storing whole steps. A config file with bad values is rewritten with defaults on load. Entries
 * are reached by their position in the first category, so reordering the screen breaks these
 * indices.
 */
package com.pelsavio.client.hud;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelsavio.config.HudConfig;
import com.pelsavio.config.HudGuiScale;

import java.nio.file.Files;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;

class SettingsTest {
    @Test
    void settingsKeyOpensTheScreenWithClothConfigAndTellsWithout() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT, "cloth_config");
        // An anonymous Screen plays the open game menu so the test can check that it becomes the
        // settings screen's parent.
        Screen parent = new Screen(Component.m_237113_("game menu")) {
        };
        game.mc.f_91080_ = parent;
        game.pressSettingsKey();
        ClothConfigScreen screen = (ClothConfigScreen) game.mc.f_91080_;
        assertEquals("TACZ Tactical HUD Settings", screen.getTitle().getString());
        assertSame(parent, screen.getParent());

        // A new TestGame without cloth_config in the mod list: the key only sends an action-bar
        // message and leaves no screen open.
        game = new TestGame(Dist.CLIENT);
        game.pressSettingsKey();
        assertEquals("Install Cloth Config to open the HUD settings", game.player.lastMessage.getString());
        assertTrue(game.player.lastMessageOnActionBar);
        assertEquals(null, game.mc.f_91080_);
    }

    @Test
    void modsListScreenSavesEditsIntoTheConfigFile() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT, "cloth_config");
        ClothConfigScreen screen = openFromModsList(game);
        // Group 5 is the third-person group; its entry 7 is the field of view and entry 1 the GUI
        // scale.
        List<AbstractConfigListEntry<?>> third = group(screen, 5).getEntries();
        ((IntegerSliderEntry) third.get(7)).setValue(55);
        ((EnumListEntry<HudGuiScale>) third.get(1)).setValue(HudGuiScale.X2);
        screen.saveAll();

        String file = Files.readString(TestGame.CONFIG);
        String section = file.substring(file.indexOf("[third_person]"));
        assertTrue(section.contains("Fov = 55.0") && section.contains("GuiScale = \"X2\""), section);
        assertEquals(55.0, HudConfig.THIRD_PERSON.fov.get());
        // The first-person field of view keeps its default of 40, so the edit touched only its own
        // section.
        assertEquals(40.0, HudConfig.FIRST_PERSON.fov.get());
        // Saving a screen that was opened with a null parent leaves no screen open.
        assertEquals(null, game.mc.f_91080_);
    }

    @Test
    void slidersEditStepsAndShowTheirUnits() throws Exception {
        TestGame game = new TestGame(Dist.CLIENT, "cloth_config");
        // Both values are set before the screen opens: 40.5 is not a whole step, and 0.5 differs
        // from the anchor's default.
        HudConfig.FIRST_PERSON.fov.set(40.5);
        HudConfig.FIRST_PERSON.anchorX.set(0.5);
        ClothConfigScreen screen = openFromModsList(game);
        List<AbstractConfigListEntry<?>> first = group(screen, 4).getEntries();

        // The anchor slider stores thousandths: 0.5 shows as 50.0% with the value 500, and its
        // default 0.72 is 720. The field-of-view slider holds 40.5 as 41.
        assertEquals(List.of("Yes", "Auto", "50.0%", "62.0%", "1.25x", "-18.0\u00B0", "-6.0\u00B0", "41\u00B0", "1.00",
            "72%"), first.stream().map(AbstractConfigListEntry::getShownText).toList());
        assertEquals("Whether or not to show the 3D HUD in this perspective instead of the classic gun HUD",
            first.get(0).getTooltip()[0].getString());
        assertArrayEquals(new Object[] {41, 500, 720}, new Object[] {first.get(7).getValue(), first.get(2).getValue(),
            first.get(2).getDefaultValue()});
        EnumListEntry<HudGuiScale> guiScale = (EnumListEntry<HudGuiScale>) first.get(1);
        guiScale.setValue(HudGuiScale.X3);
        assertEquals("x3", guiScale.getShownText());

        // Resetting the anchor slider to its default of 720 saves as 0.72.
        first.get(2).resetToDefault();
        screen.saveAll();
        // A stored 40.5 becomes a whole 41 degrees once the screen saves.
        assertEquals(41.0, HudConfig.FIRST_PERSON.fov.get());
        assertEquals(0.72, HudConfig.FIRST_PERSON.anchorX.get());
    }

    @Test
    void configFileKeepsCommentsResetsBadValuesAndFeedsTheHud() throws Exception {
        new TestGame(Dist.CLIENT);
        // A fresh file carries the comment for each option and defaults such as AnchorX = 0.72.
        String written = Files.readString(TestGame.CONFIG);
        assertTrue(written.contains("#Hide the food bar while the 3D HUD is shown"), written);
        assertTrue(written.contains("AnchorX = 0.72"), written);

        // The file gets a string for a boolean, an AnchorX out of range and an unknown GuiScale,
        // along with a valid Scale of 2; TestGame.load reads it again and corrects the bad values.
        Files.writeString(TestGame.CONFIG, "[general]\nHideFood = \"maybe\"\n[first_person]\nAnchorX = 5.0\n"
            + "Scale = 2\nGuiScale = \"X9\"\n");
        TestGame.load();

        String corrected = Files.readString(TestGame.CONFIG);
        assertTrue(corrected.contains("AnchorX = 0.72") && corrected.contains("HideFood = false"), corrected);
        assertEquals(HudGuiScale.AUTO, HudConfig.FIRST_PERSON.guiScale.get());
        // The valid Scale = 2 survives, and for these arguments the layout's scale comes out as 2
        // * 1.5.
        assertEquals(2.0F * 1.5F, HudLayout.of(HudConfig.FIRST_PERSON, 540, 2.0).scale());
    }

    private static ClothConfigScreen openFromModsList(TestGame game) {
        // Takes the config screen factory the mod registered with ModLoadingContext and applies it
        // with a null parent screen.
        return (ClothConfigScreen) ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
            .orElseThrow().screenFunction().apply(game.mc, null);
    }

    /**
     * Returns entry index of the first category as a group; the cast throws if that entry is not
     * one.
     */
    private static SubCategoryListEntry group(ClothConfigScreen screen, int index) {
        return (SubCategoryListEntry) screen.getCategories().get(0).getEntries().get(index);
    }
}
