/*
 * Lists the four elements, each with a lowercase id and an RGB colour. The id keys the translation
 * entry, element.elementalarts.<id>, and is the string ElementalProjectileEntity stores and reads
 * back through byId.
 */
package com.zalrotix.elementalarts.element;

import net.minecraft.network.chat.Component;

public enum Element {
    WIND("wind",     0x9FE8DD),
    FIRE("fire",     0xFF5A31),
    LIGHTNING("lightning", 0xF6D51F),
    WATER("water",   0x3A8FE8);

    private final String id;
    private final int color;

    Element(String id, int color) {
        this.id = id;
        this.color = color;
    }

    public String getId() { return id; }
    public int getColor() { return color; }

    public Component displayName() {
        return Component.m_237115_("element.elementalarts." + id);
    }

    /**
     * A linear scan over the four constants; returns null for a null id or one with no match, such
     * as "Fire" in the wrong case.
     */
    public static Element byId(String id) {
        if (id == null) return null;
        for (Element e : values()) if (e.id.equals(id)) return e;
        return null;
    }
}
