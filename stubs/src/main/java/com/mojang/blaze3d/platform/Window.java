// Stand-in for Mojang's game window: a GLFW window and the GUI size drawn into it.
package com.mojang.blaze3d.platform;

public class Window {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    public static final int GUI_SCALE = 2;

    private final long handle;

    public Window(long handle) {
        this.handle = handle;
    }

    /** The GLFW window handle. */
    public long m_85439_() {
        return handle;
    }

    public int getGuiScaledWidth() {
        // Fixed, unlike Minecraft's computed size.
        return WIDTH / GUI_SCALE;
    }

    /** GUI height. */
    public int m_85446_() {
        return HEIGHT / GUI_SCALE;
    }
}
