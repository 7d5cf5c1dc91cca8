// Stand-in for Minecraft's attribute modifier: an amount and how it combines with the value.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {

    public enum Operation {
        /** Added to the base value. */
        ADDITION,
        /** Adds this fraction of the value after the additions. */
        MULTIPLY_BASE,
        /** Multiplies the whole value by one plus this. */
        MULTIPLY_TOTAL
    }
}
