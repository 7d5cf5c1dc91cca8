// Stand-in for Mojang's input constants: a key code and the name shown for it, taken from GLFW's key names.
package com.mojang.blaze3d.platform;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class InputConstants {
    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        for (Field f : GLFW.class.getFields()) {
            if (!f.getName().startsWith("GLFW_KEY_") || f.getType() != int.class) continue;
            try {
                NAMES.putIfAbsent(f.getInt(null), f.getName().substring("GLFW_KEY_".length()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private InputConstants() {}

    public enum Type {
        KEYSYM;

        /** The key of a code. */
        public Key m_84895_(int code) {
            // A new Key each call; Minecraft caches one per code.
            return new Key(code);
        }
    }

    public record Key(int code) {
        /** The key's name: the character of a letter or digit key, else its words ("Left Shift"). */
        public Component m_84875_() {
            String name = NAMES.get(code);
            if (name == null) return Component.m_237113_("Key " + code);
            if (name.length() == 1) return Component.m_237113_(name);
            StringBuilder words = new StringBuilder();
            for (String w : name.split("_")) {
                if (!words.isEmpty()) words.append(' ');
                words.append(w.charAt(0)).append(w.substring(1).toLowerCase());
            }
            return Component.m_237113_(words.toString());
        }
    }
}
