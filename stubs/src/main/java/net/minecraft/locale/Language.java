// Stand-in for Minecraft's language table: the en_us.json files of the game and of each loaded mod.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static final Map<String, String> TABLE = new HashMap<>();

    static {
        load("minecraft");
    }

    private Language() {}

    /** Reads assets/&lt;namespace&gt;/lang/en_us.json from the classpath, if there is one. */
    public static void load(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            Map<String, String> entries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
            // Keeps %d and %f as written; Minecraft rewrites them to %s on load.
            TABLE.putAll(entries);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the language file of " + namespace, e);
        }
    }

    /** The text of a key, or the key itself when no file names it. */
    public static String get(String key) {
        return TABLE.getOrDefault(key, key);
    }
}
