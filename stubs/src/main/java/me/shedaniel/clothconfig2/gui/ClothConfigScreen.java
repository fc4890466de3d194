// Replacement for Cloth Config 11 (settings-screen library): the settings screen built by ConfigBuilder.
package me.shedaniel.clothconfig2.gui;

import java.util.Collections;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    /** savingRunnable may be null. */
    public ClothConfigScreen(Component title, Screen parent, List<ConfigCategory> categories,
                             Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = List.copyOf(categories);
        this.savingRunnable = savingRunnable;
    }

    public Screen getParent() {
        return parent;
    }

    public List<ConfigCategory> getCategories() {
        return Collections.unmodifiableList(categories);
    }

    /** The Save button: saves every entry, runs the saving runnable, then goes back to the parent. */
    public void saveAll() {
        for (ConfigCategory category : categories) {
            for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                entry.save();
            }
        }
        if (savingRunnable != null) {
            savingRunnable.run();
        }
        Minecraft.m_91087_().m_91152_(parent);
    }
}
