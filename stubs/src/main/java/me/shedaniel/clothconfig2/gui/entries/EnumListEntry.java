// Replacement for Cloth Config 11 (settings-screen library): an entry choosing one constant of an enum.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

public class EnumListEntry<T extends Enum<?>> extends AbstractConfigListEntry<T> {
    @SuppressWarnings("rawtypes")
    private final Function<Enum, Component> enumNameProvider;

    /** enumNameProvider may be null: the constant's name is shown then. */
    @SuppressWarnings("rawtypes")
    public EnumListEntry(Component fieldName, Component[] tooltip, T value, T defaultValue,
                         Consumer<T> saveConsumer, Function<Enum, Component> enumNameProvider) {
        super(fieldName, tooltip, value, defaultValue, saveConsumer);
        this.enumNameProvider = enumNameProvider;
    }

    @Override
    public String getShownText() {
        return enumNameProvider != null ? enumNameProvider.apply(getValue()).getString() : getValue().name();
    }
}
