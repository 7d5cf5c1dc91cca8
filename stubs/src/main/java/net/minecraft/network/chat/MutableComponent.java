// Stand-in for Minecraft's styled text component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.util.FormattedCharSequence;

/**
 * Keeps only a colour: m_130940_ takes the formatting's colour and drops its other styling,
 * whereas Minecraft's merges the formatting into the style.
 */
public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private Integer color;

    MutableComponent(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** With a formatting's colour. */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        this.color = formatting.getColor();
        return this;
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        String pattern = Language.get(key);
        if (args.length == 0) return pattern;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        try {
            return String.format(pattern, shown);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public FormattedCharSequence m_7532_() {
        return new FormattedCharSequence(getString(), color);
    }

    @Override
    public String toString() {
        return getString();
    }
}
