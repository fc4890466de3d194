// Replacement for Cloth Config 11 (settings-screen library): the builder of an integer slider entry.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;

import net.minecraft.network.chat.Component;

public class IntSliderBuilder {
    private final Component fieldName;
    private final int value;
    private final int min;
    private final int max;
    private Integer defaultValue;
    private Component[] tooltip = new Component[0];
    private Consumer<Integer> saveConsumer;
    private Function<Integer, Component> textGetter;

    public IntSliderBuilder(Component fieldName, int value, int min, int max) {
        this.fieldName = fieldName;
        this.value = value;
        this.min = min;
        this.max = max;
    }

    public IntSliderBuilder setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public IntSliderBuilder setTooltip(Component... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public IntSliderBuilder setSaveConsumer(Consumer<Integer> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public IntSliderBuilder setTextGetter(Function<Integer, Component> textGetter) {
        this.textGetter = textGetter;
        return this;
    }

    public IntegerSliderEntry build() {
        return new IntegerSliderEntry(fieldName, tooltip, value, min, max, defaultValue, saveConsumer, textGetter);
    }
}
