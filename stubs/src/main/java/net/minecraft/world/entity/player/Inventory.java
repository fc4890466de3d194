// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): the player's inventory: 36 main slots, 4 armor, the offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[41];
    /** The selected hotbar slot. */
    public int f_35977_;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    /** getSelectionSize: the hotbar size */
    public static int m_36059_() {
        return 9;
    }

    /** getContainerSize */
    public int m_6643_() {
        return items.length;
    }

    /** getItem */
    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }
}
