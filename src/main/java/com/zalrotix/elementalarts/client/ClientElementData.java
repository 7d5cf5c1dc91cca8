package com.zalrotix.elementalarts.client;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;
import com.zalrotix.elementalarts.skill.SkillType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Client-side mirror of the server's element data, replaced wholesale by each sync.
 */
public class ClientElementData {

    private static Element element = null;
    private static boolean hasChosenElement = false;
    private static int skillPoints = 0;
    private static final Set<String> unlockedSkills = new HashSet<>();
    // ms-epoch at which each skill's cooldown ends; a skill absent from the
    // map is off cooldown.
    private static final Map<String, Long> cooldownEndsAtMs = new HashMap<>();

    private ClientElementData() {}

    public static void sync(Element e, boolean chosen, int points, Set<String> skills) {
        // Detect tree upgrades before replacing unlockedSkills, so we can migrate
        // any saved keybind from a replaced skill to its new upgrade.
        Set<String> removed = new HashSet<>(unlockedSkills);
        removed.removeAll(skills);
        Set<String> added = new HashSet<>(skills);
        added.removeAll(unlockedSkills);
        for (String oldId : removed) {
            Integer boundKey = KeybindConfig.getKey(oldId);
            // Null or negative means no key is bound, so there is nothing to migrate.
            if (boundKey == null || boundKey < 0) continue;
            String base = SkillRegistry.baseLine(tierId(oldId));
            int oldTier = SkillRegistry.skillTier(tierId(oldId));
            if (base == null) continue;
            for (String newId : added) {
                // Moves the key only to a higher tier in the same base line, and to the first such
                // skill found.
                if (base.equals(SkillRegistry.baseLine(tierId(newId))) && SkillRegistry.skillTier(tierId(newId)) > oldTier) {
                    KeybindConfig.unbind(oldId);
                    KeybindConfig.setKey(newId, boundKey);
                    break;
                }
            }
        }
        element = e;
        hasChosenElement = chosen;
        skillPoints = points;
        unlockedSkills.clear();
        unlockedSkills.addAll(skills);
        // Pre-fill a default keybind for each unlocked active skill that has one.
        seedDefaultKeysForUnlocked();
    }

    /**
     * The id whose suffix gives a skill's tier: its action id for an active skill ("fire_bolt_ii" acts
     * as "fire_bolt_2", as the server replaces tiers), else the skill id.
     */
    private static String tierId(String skillId) {
        Skill skill = SkillRegistry.byId(skillId);
        return skill != null && skill.getActiveActionId() != null ? skill.getActiveActionId() : skillId;
    }

    private static void seedDefaultKeysForUnlocked() {
        // With no element there are no skills to seed.
        if (element == null) return;
        for (Skill s : SkillRegistry.byElement(element)) {
            if (s.getType() != SkillType.ACTIVE || s.getDefaultKey() < 0) continue;
            if (!unlockedSkills.contains(s.getId())) continue;
            KeybindConfig.seedDefault(s.getId(), s.getDefaultKey());
        }
    }

    public static Element getElement() { return element; }
    public static boolean hasChosenElement() { return hasChosenElement; }
    public static int getSkillPoints() { return skillPoints; }
    public static boolean hasSkill(String skillId) { return unlockedSkills.contains(skillId); }
    /**
     * Returns the live set; callers must not modify it.
     */
    public static Set<String> getUnlockedSkills() { return unlockedSkills; }

    /**
     * Set the remaining cooldown for one skill. {@code remainingMs <= 0}
     * clears the lockout (skill is ready). We store the end-instant rather
     * than the raw value, so readers don't need to know when it was set.
     */
    public static void setCooldown(String skillId, long remainingMs) {
        if (remainingMs <= 0) cooldownEndsAtMs.remove(skillId);
        else cooldownEndsAtMs.put(skillId, System.currentTimeMillis() + remainingMs);
    }

    /** Ms left until this skill is usable again; 0 if it's off cooldown. */
    public static long getRemainingCooldownMs(String skillId) {
        // An expired entry stays in the map but reads as 0 remaining.
        Long end = cooldownEndsAtMs.get(skillId);
        if (end == null) return 0L;
        long left = end - System.currentTimeMillis();
        return left > 0 ? left : 0L;
    }

    /** The active cooldown map (skill id → epoch ms). */
    public static Map<String, Long> getCooldowns() { return cooldownEndsAtMs; }
}
