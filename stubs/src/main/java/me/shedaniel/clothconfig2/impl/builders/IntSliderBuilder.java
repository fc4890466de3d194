// Replacement for Cloth Config 11 (settings-screen library): the builder of an integer slider entry.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;

import net.minecraft.network.chat.Component;

/**
 * Adds a min-max range and a text getter to the shared fields, all handed to the entry by build.
 */
public class IntSliderBuilder extends FieldBuilder<Integer, IntSliderBuilder> {
    private final int min;
    private final int max;
    private Function<Integer, Component> textGetter;

    public IntSliderBuilder(Component fieldName, int value, int min, int max) {
        super(fieldName, value);
        this.min = min;
        this.max = max;
    }

    public IntSliderBuilder setTextGetter(Function<Integer, Component> textGetter) {
        this.textGetter = textGetter;
        return this;
    }

    public IntegerSliderEntry build() {
        return new IntegerSliderEntry(fieldName, tooltip, value, min, max, defaultValue, saveConsumer, textGetter);
    }
}
