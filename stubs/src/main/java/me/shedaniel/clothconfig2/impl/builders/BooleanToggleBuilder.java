// Replacement for Cloth Config 11 (settings-screen library): the builder of a yes/no toggle entry.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.network.chat.Component;

public class BooleanToggleBuilder extends FieldBuilder<Boolean, BooleanToggleBuilder> {
    public BooleanToggleBuilder(Component fieldName, boolean value) {
        super(fieldName, value);
    }

    public BooleanListEntry build() {
        return new BooleanListEntry(fieldName, tooltip, value, defaultValue, saveConsumer);
    }
}
