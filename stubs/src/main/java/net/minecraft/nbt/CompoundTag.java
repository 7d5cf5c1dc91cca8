// Stand-in for Minecraft's NBT compound: named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    /** Puts a string. */
    public void m_128359_(String key, String value) {
        values.put(key, StringTag.m_129297_(value));
    }

    /** Puts a boolean. */
    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    /** Puts an int. */
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** Puts a double. */
    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    /** Puts a tag. */
    public void m_128365_(String key, Tag tag) {
        values.put(key, tag);
    }

    /** Whether the key is present. */
    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public Tag get(String key) {
        return values.get(key) instanceof Tag t ? t : null;
    }

    /** The string, or "". */
    public String m_128461_(String key) {
        return values.get(key) instanceof StringTag s ? s.value() : "";
    }

    /** The boolean, or false. */
    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    /** The int, or 0. */
    public int m_128451_(String key) {
        // Only a stored int is read; Minecraft reads any number under the key, a boolean included,
        // as an int.
        return values.get(key) instanceof Integer i ? i : 0;
    }

    /** The double, or 0. */
    public double m_128459_(String key) {
        return values.get(key) instanceof Double d ? d : 0;
    }

    /** The list whose entries are of the given type, or a new empty list. */
    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.elementType() == type)) return list;
        return new ListTag();
    }
}
