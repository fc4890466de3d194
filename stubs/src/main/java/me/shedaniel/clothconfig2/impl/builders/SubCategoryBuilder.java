// Replacement for Cloth Config 11 (settings-screen library): the builder of a foldable group of entries.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;

import net.minecraft.network.chat.Component;

/**
 * Gathers entries in insertion order with a name and expanded flag, then passes that same list,
 * not a copy, to the entry.
 */
public class SubCategoryBuilder {
    private final Component fieldName;
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
    private boolean expanded;

    public SubCategoryBuilder(Component fieldName) {
        this.fieldName = fieldName;
    }

    public SubCategoryBuilder setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public SubCategoryBuilder add(AbstractConfigListEntry<?> entry) {
        entries.add(entry);
        return this;
    }

    public SubCategoryListEntry build() {
        return new SubCategoryListEntry(fieldName, entries, expanded);
    }
}
