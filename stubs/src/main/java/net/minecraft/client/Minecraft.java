// Stand-in for Minecraft's client: its window, options, font, player, level and open screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    private final Window window;
    /** The client's player; null outside a world. */
    public LocalPlayer f_91074_;
    /** The client's level; null outside a world. */
    public ClientLevel f_91073_;
    /** The open screen, or null. */
    public Screen f_91080_;
    /** Options. */
    public final Options f_91066_ = new Options();
    /** Font. */
    public final Font f_91062_ = new Font();

    public Minecraft(Window window) {
        this.window = window;
        instance = this;
    }

    /** The client. */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** Window. */
    public Window m_91268_() {
        return window;
    }

    /** Opens a screen (laid out at the GUI size), or with null closes the open one. */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        // Null only clears the screen here; Minecraft opens its title screen when no level is
        // loaded.
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.m_85446_());
    }
}
