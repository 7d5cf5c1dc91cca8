// Stand-in for Minecraft's key mapping: a named key whose presses are counted until consumed.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private final int key;
    private int clickCount;

    /**
     * Unlike Minecraft's, this constructor doesn't add itself to ALL.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    /** Counts a press of every mapping bound to the key. */
    public static void click(int key) {
        for (KeyMapping m : ALL) {
            if (m.key == key) m.clickCount++;
        }
    }

    /** Takes one counted press; false when there is none. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
