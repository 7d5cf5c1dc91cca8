// Stand-in for Minecraft's packet buffer: var ints, var longs and UTF-8 strings over a Netty buffer.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public boolean writeBoolean(boolean value) {
        source.writeBoolean(value);
        return value;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    /** Writes a var long: seven bits a byte, the high bit set while more follow. */
    public FriendlyByteBuf m_130103_(long value) {
        while ((value & ~0x7FL) != 0) {
            source.writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte((int) value);
        return this;
    }

    /** Reads a var long. */
    public long m_130258_() {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 70) throw new RuntimeException("VarLong too big");
            byte b = source.readByte();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** Writes a var int. */
    public FriendlyByteBuf m_130130_(int value) {
        return m_130103_(value & 0xFFFFFFFFL);
    }

    /** Reads a var int. */
    public int m_130242_() {
        long value = m_130258_();
        // Takes encodings up to 10 bytes long if the value fits; Minecraft rejects a var int
        // longer than 5 bytes.
        if (value >>> 32 != 0) throw new RuntimeException("VarInt too big");
        return (int) value;
    }

    /** Writes a string: its UTF-8 length as a var int, then the bytes. */
    public FriendlyByteBuf m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767 * 3) throw new IllegalArgumentException("String too big");
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /** Reads a string. */
    public String m_130277_() {
        int length = m_130242_();
        if (length < 0 || length > source.readableBytes()) throw new IllegalArgumentException("Bad string length " + length);
        byte[] bytes = new byte[length];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public int readableBytes() {
        return source.readableBytes();
    }
}
