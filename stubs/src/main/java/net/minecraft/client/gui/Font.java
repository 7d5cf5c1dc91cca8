// Stand-in for Minecraft's font: a plain AWT font, 9 GUI pixels a line.
package net.minecraft.client.gui;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Font {
    public static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private final Graphics2D measure = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    /** Width of a text in GUI pixels. */
    public int m_92895_(String text) {
        // AWT widths, not Minecraft's glyph widths.
        return measure.getFontMetrics(AWT).stringWidth(text);
    }
}
