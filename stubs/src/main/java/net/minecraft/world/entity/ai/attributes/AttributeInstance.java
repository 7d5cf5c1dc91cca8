// Stand-in for Minecraft's attribute of one entity: a base value and modifiers that give its value.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    /** Adds a modifier that is not saved with the entity. */
    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /** Adds a modifier that is saved with the entity (the host keeps no attributes across a leave). */
    public void m_22125_(AttributeModifier modifier) {
        m_22118_(modifier);
    }

    /** The modifier with this id, or null. */
    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    /** Removes the modifier with this id, if any. */
    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    /** The value: additions to the base, then base multipliers on that sum, then total multipliers. */
    public double getValue() {
        double sum = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADDITION) sum += m.amount();
        }
        double value = sum;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE) value += sum * m.amount();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.amount();
        }
        return attribute.sanitizeValue(value);
    }
}
