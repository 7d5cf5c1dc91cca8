/*
 * Pairs an attribute with an operation and an amount. Passive skills carry a list of these.
 */
package com.zalrotix.elementalarts.skill;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record PassiveModifier(
        Attribute attribute,
        AttributeModifier.Operation operation,
        double amount
) {
}
