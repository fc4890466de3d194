// Replacement for Cloth Config 11 (settings-screen library): the base of every entry on the settings screen.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public abstract class AbstractConfigListEntry<T> {
    private final Component fieldName;
    private final Component[] tooltip;
    private final T defaultValue;
    private final Consumer<T> saveConsumer;
    private T value;

    /** defaultValue and saveConsumer may be null when the builder was not given them. */
    protected AbstractConfigListEntry(Component fieldName, Component[] tooltip, T value, T defaultValue,
                                      Consumer<T> saveConsumer) {
        this.fieldName = fieldName;
        this.tooltip = tooltip == null ? new Component[0] : tooltip.clone();
        this.defaultValue = defaultValue;
        this.saveConsumer = saveConsumer;
        this.value = value;
    }

    /** The label. */
    public Component getFieldName() {
        return fieldName;
    }

    /** The tooltip lines, empty when none. */
    public Component[] getTooltip() {
        return tooltip.clone();
    }

    public T getValue() {
        return value;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    /** The text the entry shows for its current value. */
    public abstract String getShownText();

    /** The value the user sets. */
    public void setValue(T value) {
        this.value = value;
    }

    /** Puts the default back; does nothing when there is no default. */
    public void resetToDefault() {
        if (defaultValue != null) {
            setValue(defaultValue);
        }
    }

    /** Hands the current value to the save consumer, if any. */
    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(value);
        }
    }
}
