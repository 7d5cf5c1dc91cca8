// Stand-in for Minecraft's text laid out for drawing: its characters and colour.
package net.minecraft.util;

public record FormattedCharSequence(String text, Integer color) {
}
