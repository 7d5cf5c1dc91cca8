// Stand-in for Minecraft's NBT list, whose entries share one tag type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override
    public byte getId() {
        return 9;
    }

    /** Type id of the entries, 0 when empty. */
    public byte elementType() {
        return list.isEmpty() ? 0 : list.get(0).getId();
    }

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, Tag tag) {
        if (!list.isEmpty() && tag.getId() != elementType()) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + elementType());
        list.add(index, tag);
    }

    /** The string at the index, or "" when it is out of range or not a string. */
    public String m_128778_(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof StringTag s ? s.value() : "";
    }
}
