// Replacement for Cloth Config 11 (settings-screen library): a yes/no toggle entry.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

public class BooleanListEntry extends AbstractConfigListEntry<Boolean> {
    public BooleanListEntry(Component fieldName, Component[] tooltip, boolean value, Boolean defaultValue,
                            Consumer<Boolean> saveConsumer) {
        super(fieldName, tooltip, value, defaultValue, saveConsumer);
    }

    @Override
    public String getShownText() {
        // Fixed English words here, whereas Cloth Config shows translated yes/no text.
        return Boolean.TRUE.equals(getValue()) ? "Yes" : "No";
    }
}
