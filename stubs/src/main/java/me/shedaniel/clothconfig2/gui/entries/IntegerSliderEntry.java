// Replacement for Cloth Config 11 (settings-screen library): an integer slider entry that keeps to its range.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

public class IntegerSliderEntry extends AbstractConfigListEntry<Integer> {
    private final int min;
    private final int max;
    private final Function<Integer, Component> textGetter;

    /** textGetter may be null: the number itself is shown then. */
    public IntegerSliderEntry(Component fieldName, Component[] tooltip, int value, int min, int max,
                              Integer defaultValue, Consumer<Integer> saveConsumer,
                              Function<Integer, Component> textGetter) {
        super(fieldName, tooltip, clamp(value, min, max), defaultValue, saveConsumer);
        this.min = min;
        this.max = max;
        this.textGetter = textGetter;
    }

    @Override
    public void setValue(Integer value) {
        super.setValue(clamp(value, min, max));
    }

    @Override
    public String getShownText() {
        // With no text getter, this stub shows the bare number, whereas Cloth Config's default
        // text puts "Value: " before it.
        return textGetter != null ? textGetter.apply(getValue()).getString() : Integer.toString(getValue());
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
