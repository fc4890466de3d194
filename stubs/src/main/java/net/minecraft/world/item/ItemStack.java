// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): a stack of an item with its count and per-stack data.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(new ResourceLocation("minecraft", "air")), 0);

    private final Item item;
    private final int count;
    /** Per-stack data, as the stack's NBT would hold it. */
    public final Map<String, Object> tag = new HashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem */
    public Item m_41720_() {
        return item;
    }

    /** getCount */
    public int m_41613_() {
        return count;
    }

    /** is: whether the item is in the tag */
    public boolean m_204117_(TagKey<Item> tagKey) {
        return item.tags.contains(tagKey);
    }
}
