// Stand-in for Minecraft's NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    /** A tag of this string. */
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public byte getId() {
        return 8;
    }
}
