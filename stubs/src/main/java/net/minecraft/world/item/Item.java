// Stand-in for Minecraft 1.20.1 (plain stand-in of the game): an item with its registry id and the item tags it is in.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Item {
    public final ResourceLocation id;
    /** Filled by data packs; the host sets them. */
    public final Set<TagKey<Item>> tags = new HashSet<>();

    public Item(ResourceLocation id) {
        this.id = id;
    }
}
