// Stand-in for Minecraft's button: a labelled box that runs its action on a left click inside it.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * A plain box that runs its action on any left click inside it, unlike Minecraft's button, which
 * takes clicks only while active and visible and plays a click sound when pressed.
 */
public class Button implements GuiEventListener, Renderable {
    private int x, y, width, height;
    private Component message;
    private final OnPress onPress;

    private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    /** A builder. */
    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    /** Sets the label. */
    public void m_93666_(Component message) {
        this.message = message;
    }

    /** Sets x. */
    public void m_252865_(int x) {
        this.x = x;
    }

    /** Sets y. */
    public void m_253211_(int y) {
        this.y = y;
    }

    private boolean over(double mx, double my) {
        return mx >= x && my >= y && mx < x + width && my < y + height;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(x, y, x + width, y + height, over(mouseX, mouseY) ? 0xFF8080A0 : 0xFF606060);
        graphics.m_280637_(x, y, width, height, 0xFF000000);
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != 0 || !over(mouseX, mouseY)) return false;
        onPress.onPress(this);
        return true;
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** Position and size. */
        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** Build. */
        public Button m_253136_() {
            return new Button(x, y, width, height, message, onPress);
        }
    }
}
