// Stand-in for Minecraft's item, known here by its name only.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** A stack of one of this item. */
    public ItemStack m_7968_() {
        return new ItemStack(this);
    }
}
