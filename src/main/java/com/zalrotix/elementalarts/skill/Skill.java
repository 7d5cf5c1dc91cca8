/*
 * Holds the immutable description of one tree node: its display text, cost, position values,
 * parent id, icon and kind. The passive and active factories fill the fields that do not apply to
 * each kind with fixed defaults. This lets callers tell the kinds apart by type, by a null action
 * id or by a -1 key.
 */
package com.zalrotix.elementalarts.skill;

import com.zalrotix.elementalarts.element.Element;

import java.util.List;

import net.minecraft.world.level.ItemLike;

public class Skill {

    private final String id;
    private final Element element;
    private final String name;
    private final String description;
    private final int cost;
    private final int x;
    private final int y;
    /**
     * Stores a skill id string, or whatever the caller passes, without checking it.
     */
    private final String parent;
    private final ItemLike icon;
    private final SkillType type;
    private final List<PassiveModifier> passiveModifiers;
    private final String activeActionId;
    /**
     * Stored in milliseconds; passive skills get 0.
     */
    private final long cooldownMs;
    /**
     * Is -1 when the skill is passive.
     */
    private final int defaultKey;

    public Skill(String id, Element element, String name, String description, int cost,
                 int x, int y, String parent, ItemLike icon,
                 SkillType type,
                 List<PassiveModifier> passiveModifiers,
                 String activeActionId,
                 long cooldownMs,
                 int defaultKey) {
        this.id = id;
        this.element = element;
        this.name = name;
        this.description = description;
        this.cost = cost;
        this.x = x;
        this.y = y;
        this.parent = parent;
        this.icon = icon;
        this.type = type;
        this.passiveModifiers = passiveModifiers;
        this.activeActionId = activeActionId;
        this.cooldownMs = cooldownMs;
        this.defaultKey = defaultKey;
    }

    /**
     * Sets the action id to null, the cooldown to 0 and the key to -1, so passive skills never
     * resolve to an ActiveSkillAction.
     */
    public static Skill passive(String id, Element element, String name, String description, int cost,
                                int x, int y, String parent, ItemLike icon,
                                List<PassiveModifier> modifiers) {
        return new Skill(id, element, name, description, cost, x, y, parent, icon,
                SkillType.PASSIVE, modifiers, null, 0, -1);
    }

    /**
     * Supplies an immutable empty modifier list, so active skills contribute no attribute
     * modifiers.
     */
    public static Skill active(String id, Element element, String name, String description, int cost,
                               int x, int y, String parent, ItemLike icon,
                               String activeActionId, long cooldownMs, int defaultKey) {
        return new Skill(id, element, name, description, cost, x, y, parent, icon,
                SkillType.ACTIVE, List.of(), activeActionId, cooldownMs, defaultKey);
    }

    public String getId() { return id; }
    public Element getElement() { return element; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public int getCost() { return cost; }
    public int getX() { return x; }
    public int getY() { return y; }
    public String getParent() { return parent; }
    public ItemLike getIcon() { return icon; }
    public SkillType getType() { return type; }
    /**
     * Returns the same list reference the constructor received, with no copy made.
     */
    public List<PassiveModifier> getPassiveModifiers() { return passiveModifiers; }
    public String getActiveActionId() { return activeActionId; }
    public long getCooldownMs() { return cooldownMs; }
    public int getDefaultKey() { return defaultKey; }
}
