package com.zalrotix.elementalarts.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zalrotix.elementalarts.ElementalArts;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Runtime-loaded skill keybind storage. Persisted to config/elementalarts-keybinds.json
 * so changes survive a game restart. Supports up to {@value #MAX_BINDINGS} concurrent
 * bindings per element's active skill set.
 *
 * Stores raw GLFW key codes. Negative values count as unbound.
 */
public class KeybindConfig {

    /** Maximum number of concurrently bound skill keys per element. */
    public static final int MAX_BINDINGS = 5;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Keys are skill ids, values raw GLFW key codes; every public method loads the file once
     * first.
     */
    private static final Map<String, Integer> BINDINGS = new HashMap<>();
    private static Path configPath;
    private static boolean loaded = false;

    private KeybindConfig() {}

    private static Path path() {
        if (configPath == null) {
            configPath = FMLPaths.CONFIGDIR.get().resolve("elementalarts-keybinds.json");
        }
        return configPath;
    }

    public static void load() {
        if (loaded) return;
        // Set before reading so a broken file is not read again on every lookup; the error is
        // logged and defaults stay.
        loaded = true;
        Path file = path();
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Map<String, Integer> loadedMap = GSON.fromJson(reader,
                    new TypeToken<Map<String, Integer>>(){}.getType());
            // An empty file makes Gson give null, which leaves the map empty.
            if (loadedMap != null) BINDINGS.putAll(loadedMap);
        } catch (IOException | RuntimeException e) {
            ElementalArts.LOGGER.warn("Failed to load elementalarts-keybinds.json", e);
        }
    }

    public static void save() {
        Path file = path();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                GSON.toJson(BINDINGS, writer);
            }
        } catch (IOException e) {
            ElementalArts.LOGGER.warn("Failed to save elementalarts-keybinds.json", e);
        }
    }

    /** @return the GLFW key code for the skill, or null if never set. Negative = unbound. */
    public static Integer getKey(String skillId) {
        load();
        return BINDINGS.get(skillId);
    }

    /**
     * Assigns a key to a skill. Rejects (returns false) if doing so would exceed
     * {@value #MAX_BINDINGS} active bindings within the given skill set.
     *
     * @param relevantIds the current active skill IDs to check the cap against
     * @return true if set successfully, false if cap would be exceeded
     */
    public static boolean setKey(String skillId, int glfwKey, Set<String> relevantIds) {
        load();
        // Changing a skill that already has a key skips the cap, so rebinding never fails.
        if (relevantIds != null && BINDINGS.getOrDefault(skillId, -1) < 0) {
            // Only entries with a key of zero or more in the given set count toward the cap.
            long used = BINDINGS.entrySet().stream()
                    .filter(e -> relevantIds.contains(e.getKey()) && e.getValue() >= 0)
                    .count();
            if (used >= MAX_BINDINGS) return false;
        }
        // Every successful change is written to disk at once.
        BINDINGS.put(skillId, glfwKey);
        save();
        return true;
    }

    /** Overload without the cap check. */
    public static boolean setKey(String skillId, int glfwKey) {
        return setKey(skillId, glfwKey, null);
    }

    /**
     * Returns how many of the given skill IDs are currently bound to a real key.
     */
    public static int boundCount(Set<String> relevantIds) {
        load();
        return (int) BINDINGS.entrySet().stream()
                .filter(e -> relevantIds.contains(e.getKey()) && e.getValue() >= 0)
                .count();
    }

    /** Removes the binding for a skill and saves. */
    public static void unbind(String skillId) {
        load();
        BINDINGS.remove(skillId);
        save();
    }

    /**
     * @return the skill ID that currently uses this GLFW key, or null if no conflict.
     */
    public static String findConflict(int glfwKey, String excludingSkillId) {
        load();
        for (Map.Entry<String, Integer> entry : BINDINGS.entrySet()) {
            // Key codes are unboxed before comparing, so equal codes match even as different
            // Integer objects.
            if (!entry.getKey().equals(excludingSkillId) && entry.getValue() == glfwKey) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Sets a default key without clobbering an existing binding (not saved to disk).
     */
    public static void seedDefault(String skillId, int glfwKey) {
        load();
        // Stays in memory only until the next save, which then writes it with the rest.
        BINDINGS.putIfAbsent(skillId, glfwKey);
    }
}
