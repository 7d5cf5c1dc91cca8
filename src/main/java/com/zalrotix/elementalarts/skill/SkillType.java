/*
 * Separates modifier-carrying skills from skills that trigger a registered action.
 */
package com.zalrotix.elementalarts.skill;

public enum SkillType {
    PASSIVE,
    ACTIVE
}
