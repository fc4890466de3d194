// Replacement for Cloth Config 11 (settings-screen library): the builder of an entry choosing one constant of an enum.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;

import net.minecraft.network.chat.Component;

public class EnumSelectorBuilder<T extends Enum<?>> extends FieldBuilder<T, EnumSelectorBuilder<T>> {
    @SuppressWarnings("rawtypes")
    private Function<Enum, Component> enumNameProvider;

    /** enumClass checks that the value is one of its constants. */
    public EnumSelectorBuilder(Component fieldName, Class<T> enumClass, T value) {
        super(fieldName, enumClass.cast(value));
    }

    @SuppressWarnings("rawtypes")
    public EnumSelectorBuilder<T> setEnumNameProvider(Function<Enum, Component> enumNameProvider) {
        this.enumNameProvider = enumNameProvider;
        return this;
    }

    public EnumListEntry<T> build() {
        return new EnumListEntry<>(fieldName, tooltip, value, defaultValue, saveConsumer, enumNameProvider);
    }
}
