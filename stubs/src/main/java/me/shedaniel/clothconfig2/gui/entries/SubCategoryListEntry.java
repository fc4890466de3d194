// Replacement for Cloth Config 11 (settings-screen library): a foldable group of entries.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

/** Its value is the list of its entries; it has no default of its own. */
public class SubCategoryListEntry extends AbstractConfigListEntry<List<AbstractConfigListEntry<?>>> {
    private final List<AbstractConfigListEntry<?>> entries;
    private final boolean expanded;

    public SubCategoryListEntry(Component fieldName, List<AbstractConfigListEntry<?>> entries, boolean expanded) {
        super(fieldName, new Component[0], List.copyOf(entries), null, null);
        this.entries = getValue();
        this.expanded = expanded;
    }

    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public String getShownText() {
        return getFieldName().getString();
    }

    /** Resets every entry inside. */
    @Override
    public void resetToDefault() {
        for (AbstractConfigListEntry<?> entry : entries) {
            entry.resetToDefault();
        }
    }

    /** Saves every entry inside. */
    @Override
    public void save() {
        for (AbstractConfigListEntry<?> entry : entries) {
            entry.save();
        }
    }
}
