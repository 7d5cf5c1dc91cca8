// Stand-in for Minecraft's screen: a titled GUI page that holds widgets and passes input to them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public abstract class Screen implements GuiEventListener, Renderable {
    /** Title. */
    protected final Component f_96539_;
    /** The game. */
    protected Minecraft f_96541_;
    /** Width in GUI pixels. */
    public int f_96543_;
    /** Height in GUI pixels. */
    public int f_96544_;
    /** Font. */
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Lays the screen out at a size, with its widgets made anew. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7856_();
    }

    /** Init: adds the widgets. */
    protected void m_7856_() {
    }

    /** Adds a widget that is drawn and takes input. */
    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    /** Dark background. */
    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : renderables) r.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /** Whether Escape closes the screen. */
    public boolean m_6913_() {
        return true;
    }

    /** Whether the game pauses while the screen is open. */
    public boolean m_7043_() {
        return true;
    }

    /** Closes the screen. */
    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && m_6913_()) {
            m_7379_();
            return true;
        }
        // Keys reach no child and Tab moves no focus here, unlike Minecraft's screen.
        return false;
    }

    /** Passes an input to the children in order; the first that takes it wins. */
    private boolean firstChildTakes(Predicate<GuiEventListener> input) {
        for (GuiEventListener child : List.copyOf(children)) {
            if (input.test(child)) return true;
        }
        return false;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return firstChildTakes(child -> child.m_6375_(mouseX, mouseY, button));
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Minecraft sends a drag only to the child focused by the last click; here any child may
        // take it.
        return firstChildTakes(child -> child.m_7979_(mouseX, mouseY, button, dragX, dragY));
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return firstChildTakes(child -> child.m_6050_(mouseX, mouseY, delta));
    }
}
