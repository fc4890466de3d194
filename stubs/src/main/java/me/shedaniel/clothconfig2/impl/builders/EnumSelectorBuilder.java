// Replacement for Cloth Config 11 (settings-screen library): the builder of an entry choosing one constant of an enum.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;

import net.minecraft.network.chat.Component;

public class EnumSelectorBuilder<T extends Enum<?>> {
    private final Component fieldName;
    private final T value;
    private T defaultValue;
    private Component[] tooltip = new Component[0];
    private Consumer<T> saveConsumer;
    @SuppressWarnings("rawtypes")
    private Function<Enum, Component> enumNameProvider;

    /** enumClass checks that the value is one of its constants. */
    public EnumSelectorBuilder(Component fieldName, Class<T> enumClass, T value) {
        this.fieldName = fieldName;
        this.value = enumClass.cast(value);
    }

    public EnumSelectorBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public EnumSelectorBuilder<T> setTooltip(Component... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public EnumSelectorBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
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
