// Stand-in for Minecraft's text component: plain text, or a translation key looked up in the language table.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    String getString();

    /** The text laid out for drawing. */
    FormattedCharSequence m_7532_();

    /** Translatable text. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    /** Translatable text with arguments for its %s places. */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    /** Plain text. */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }
}
