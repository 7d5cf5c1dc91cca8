// Stand-in for Minecraft's GUI drawing: paints into an image in GUI pixels; textures and item icons are plain boxes, text is a plain AWT font; a tooltip is drawn over the rest when the frame ends. What text was drawn, and where, is kept for reading back.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Text(String text, int x, int y, int color) {}

    public final List<Text> texts = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    private final Graphics2D g;
    private final AffineTransform base;
    private final PoseStack pose = new PoseStack();
    private float[] tint = {1, 1, 1, 1};
    private final int width;
    private final int height;
    private Runnable tooltip;

    public GuiGraphics(BufferedImage image, int scale) {
        this.width = image.getWidth() / scale;
        this.height = image.getHeight() / scale;
        this.g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(Font.AWT);
        this.base = AffineTransform.getScaleInstance(scale, scale);
    }

    private Graphics2D posed() {
        AffineTransform t = new AffineTransform(base);
        t.concatenate(pose.last());
        g.setTransform(t);
        return g;
    }

    private static Color argb(int color) {
        return new Color(color, true);
    }

    /** Pose. */
    public PoseStack m_280168_() {
        return pose;
    }

    /** Fill. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        posed().setColor(argb(color));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Outline. */
    public void m_280637_(int x, int y, int width, int height, int color) {
        m_280509_(x, y, x + width, y + 1, color);
        m_280509_(x, y + height - 1, x + width, y + height, color);
        m_280509_(x, y + 1, x + 1, y + height - 1, color);
        m_280509_(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /** Tint for textures. */
    public void m_280246_(float r, float g, float b, float a) {
        this.tint = new float[]{r, g, b, a};
    }

    /** A texture's part: a plain box whose shade comes from the texture and the part. */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texW, int texH) {
        int rgb = (texture.hashCode() * 31 + (int) u * 7 + (int) v) & 0xFFFFFF;
        int r = Math.min(255, (int) (((rgb >> 16) & 0xFF) * tint[0]));
        int gr = Math.min(255, (int) (((rgb >> 8) & 0xFF) * tint[1]));
        int b = Math.min(255, (int) ((rgb & 0xFF) * tint[2]));
        m_280509_(x, y, x + width, y + height, 0xFF000000 | r << 16 | gr << 8 | b);
        m_280637_(x, y, width, height, 0xFF202020);
    }

    /** An item's icon: a plain 16 by 16 box in the item's own shade. */
    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(stack);
        m_280509_(x, y, x + 16, y + 16, 0xFF000000 | (stack.getItem().getName().hashCode() & 0xFFFFFF));
        m_280637_(x, y, 16, 16, 0xFFFFFFFF);
    }

    /** Text; colours without alpha are opaque. Returns the x after it. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        int c = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        texts.add(new Text(text, x, y, c));
        Graphics2D p = posed();
        int ascent = p.getFontMetrics().getAscent();
        if (shadow) {
            p.setColor(argb((c & 0xFCFCFC) >> 2 | c & 0xFF000000));
            p.drawString(text, x + 1, y + 1 + ascent - 1);
        }
        p.setColor(argb(c));
        p.drawString(text, x, y + ascent - 1);
        // Minecraft adds one more pixel to this x when a shadow is drawn; this stub does not.
        return x + font.m_92895_(text);
    }

    /** Text without shadow. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, false);
    }

    /** A component's text. */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** Text centred on x, with shadow. */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280056_(font, text, x - font.m_92895_(text) / 2, y, color, true);
    }

    /** A component's text centred on x, with shadow. */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280137_(font, text.getString(), x, y, color);
    }

    /** A tooltip box beside the mouse, one line a sequence, kept to be drawn when the frame ends. */
    public void m_280245_(Font font, List<FormattedCharSequence> lines, int mouseX, int mouseY) {
        tooltip = () -> drawTooltip(font, lines, mouseX, mouseY);
    }

    /** Ends the frame: the kept tooltip is drawn over everything else. */
    public void flush() {
        if (tooltip != null) tooltip.run();
        tooltip = null;
    }

    /** 12 right of and above the mouse; left of it when that passes the right edge (4 from the left edge at least); moved up to fit the bottom. */
    private void drawTooltip(Font font, List<FormattedCharSequence> lines, int mouseX, int mouseY) {
        int textWidth = 0;
        for (FormattedCharSequence l : lines) textWidth = Math.max(textWidth, font.m_92895_(l.text()));
        int textHeight = lines.size() * 10;
        int x = mouseX + 12;
        int y = mouseY - 12;
        if (x + textWidth + 3 > width) x = Math.max(mouseX - 12 - textWidth, 4);
        if (y + textHeight + 1 > height) y = height - textHeight - 1;
        m_280509_(x - 3, y - 3, x + textWidth + 3, y + textHeight + 1, 0xF0100010);
        m_280637_(x - 3, y - 3, textWidth + 6, textHeight + 4, 0x505000FF);
        for (int i = 0; i < lines.size(); i++) {
            FormattedCharSequence l = lines.get(i);
            m_280056_(font, l.text(), x, y + i * 10, l.color() != null ? l.color() : 0xFFFFFF, true);
        }
    }
}
