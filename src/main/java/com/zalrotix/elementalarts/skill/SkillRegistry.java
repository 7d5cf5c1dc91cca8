/*
 * Keeps every registered Skill in three static indexes: by insertion order, by id and by element.
 * It also parses the numeric tier suffix of ids to decide when a lower tier is outranked. The tree
 * classes fill the indexes through bootstrap, and the getters return read-only views of them.
 */
package com.zalrotix.elementalarts.skill;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.skill.trees.FireSkills;
import com.zalrotix.elementalarts.skill.trees.LightningSkills;
import com.zalrotix.elementalarts.skill.trees.WaterSkills;
import com.zalrotix.elementalarts.skill.trees.WindSkills;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SkillRegistry {

    private static final List<Skill> ALL = new ArrayList<>();
    private static final Map<String, Skill> BY_ID = new HashMap<>();
    private static final Map<Element, List<Skill>> BY_ELEMENT = new EnumMap<>(Element.class);

    static {
        // Pre-creating a list for each element lets register and byElement call get without a null
        // check.
        for (Element e : Element.values()) {
            BY_ELEMENT.put(e, new ArrayList<>());
        }
    }

    private SkillRegistry() {}

    public static Skill register(Skill skill) {
        // Registering an id twice keeps both entries in ALL and the element list, while BY_ID
        // holds only the newer one.
        ALL.add(skill);
        BY_ID.put(skill.getId(), skill);
        BY_ELEMENT.get(skill.getElement()).add(skill);
        return skill;
    }

    public static Skill byId(String id) {
        return BY_ID.get(id);
    }

    public static List<Skill> byElement(Element element) {
        // Returns a read-only view that reflects later registrations.
        return Collections.unmodifiableList(BY_ELEMENT.get(element));
    }

    public static List<Skill> all() {
        return Collections.unmodifiableList(ALL);
    }

    /**
     * Returns the part before the last underscore only when the rest parses as an int. For
     * example, "fire_bolt_2" gives "fire_bolt", while "wind" and "a_b" give null.
     */
    public static String baseLine(String id) {
        int last = id.lastIndexOf('_');
        if (last < 0) return null;
        try {
            Integer.parseInt(id.substring(last + 1));
            return id.substring(0, last);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Uses the same suffix rule as baseLine and returns -1 when the suffix is absent or not
     * numeric.
     */
    public static int skillTier(String id) {
        int last = id.lastIndexOf('_');
        if (last < 0) return -1;
        try {
            return Integer.parseInt(id.substring(last + 1));
        } catch (NumberFormatException ignored) {
            return -1;
        }
    }

    /**
     * Returns true when another unlocked skill shares this one's base line at a higher tier. With
     * {fire_bolt_1, fire_bolt_2} unlocked, fire_bolt_1 is superseded.
     */
    public static boolean isSuperseded(String skillId, Set<String> unlockedSkills) {
        String base = baseLine(skillId);
        int tier = skillTier(skillId);

        if (base != null && tier >= 0) {
            for (String uid : unlockedSkills) {
                if (uid.equals(skillId)) continue;
                if (base.equals(baseLine(uid)) && skillTier(uid) > tier) return true;
            }
        }

        // The second check compares action ids instead, so skills without tiered ids are still
        // ranked when their actions are tiered.
        Skill skill = byId(skillId);
        if (skill != null && skill.getActiveActionId() != null) {
            String actionBase = baseLine(skill.getActiveActionId());
            int actionTier = skillTier(skill.getActiveActionId());
            if (actionBase != null && actionTier >= 0) {
                for (String uid : unlockedSkills) {
                    if (uid.equals(skillId)) continue;
                    Skill other = byId(uid);
                    if (other == null || other.getActiveActionId() == null) continue;
                    String otherBase = baseLine(other.getActiveActionId());
                    int otherTier = skillTier(other.getActiveActionId());
                    if (actionBase.equals(otherBase) && otherTier > actionTier) return true;
                }
            }
        }
        return false;
    }

    /**
     * Order matters only for duplicate ids: the last registration owns BY_ID.
     */
    public static void bootstrap() {
        WindSkills.register();
        FireSkills.register();
        LightningSkills.register();
        WaterSkills.register();
    }
}
