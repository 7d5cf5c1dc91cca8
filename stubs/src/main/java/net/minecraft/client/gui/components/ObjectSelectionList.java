// Stand-in for Minecraft's list widget: rows of entries of one height, 220 GUI pixels wide, centred, scrolled by the wheel.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements GuiEventListener, Renderable {
    private static final int ROW_WIDTH = 220;

    /** The game. */
    protected final Minecraft f_93386_;
    private final int width;
    private final int top;
    private final int bottom;
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private double scrollAmount;

    protected ObjectSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        this.f_93386_ = minecraft;
        this.width = width;
        this.top = top;
        this.bottom = bottom;
        this.itemHeight = itemHeight;
    }

    /** Adds an entry; returns its index. */
    protected int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    private int rowLeft() {
        return width / 2 - ROW_WIDTH / 2;
    }

    private int rowTop(int index) {
        return top + 4 - (int) scrollAmount + index * itemHeight;
    }

    /** Whether a row lies wholly inside the list: only such rows are drawn and clicked. */
    private boolean inside(int index) {
        return rowTop(index) >= top && rowTop(index) + itemHeight - 4 <= bottom;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(0, top, width, bottom, 0x80000000);
        for (int i = 0; i < entries.size(); i++) {
            if (!inside(i)) continue;
            int y = rowTop(i);
            boolean hovered = mouseX >= rowLeft() && mouseX < rowLeft() + ROW_WIDTH && mouseY >= y && mouseY < y + itemHeight;
            entries.get(i).m_6311_(graphics, i, y, rowLeft(), ROW_WIDTH, itemHeight - 4, mouseX, mouseY, hovered, partialTick);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (mouseY < top || mouseY >= bottom || mouseX < rowLeft() || mouseX >= rowLeft() + ROW_WIDTH) return false;
        int index = (int) Math.floor((mouseY - top - 4 + (int) scrollAmount) / itemHeight);
        // Nothing is selected on a click here; Minecraft's list also marks the clicked entry
        // selected.
        return index >= 0 && index < entries.size() && inside(index) && entries.get(index).m_6375_(mouseX, mouseY, button);
    }

    /** A wheel turn over the list scrolls it by half a row a step, from its first row to where its last shows at the bottom. */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (mouseY < top || mouseY >= bottom || mouseX < 0 || mouseX >= width) return false;
        int maxScroll = Math.max(0, entries.size() * itemHeight - (bottom - top - 4));
        scrollAmount = Math.max(0, Math.min(maxScroll, scrollAmount - delta * itemHeight / 2));
        return true;
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        /** Draws the row. */
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovered, float partialTick);

        /** What a narrator reads for the row. */
        public abstract Component m_142172_();
    }
}
