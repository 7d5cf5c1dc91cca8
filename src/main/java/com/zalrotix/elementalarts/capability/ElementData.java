/*
 * Stores one player's element choice, skill points and unlocked skill ids, and turns them into and
 * out of a compound NBT tag under fixed keys so the state persists; copyFrom carries it across
 * player clones.
 */
package com.zalrotix.elementalarts.capability;

import com.zalrotix.elementalarts.element.Element;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraftforge.common.util.INBTSerializable;

public class ElementData implements IElementData, INBTSerializable<CompoundTag> {

    /**
     * Null until an element is set; serializeNBT then writes no Element key.
     */
    private Element element = null;
    private boolean hasChosenElement = false;
    private int skillPoints = 0;
    private final Set<String> unlockedSkills = new HashSet<>();

    @Override public Element getElement() { return element; }
    @Override public void setElement(Element element) { this.element = element; }
    @Override public boolean hasChosenElement() { return hasChosenElement; }
    @Override public void setHasChosenElement(boolean value) { this.hasChosenElement = value; }
    @Override public int getSkillPoints() { return skillPoints; }
    @Override public void addSkillPoints(int amount) { this.skillPoints += amount; }

    @Override
    public boolean spendSkillPoints(int amount) {
        // With 3 points, spending 5 returns false and leaves 3; spending 2 returns true and leaves
        // 1.
        if (skillPoints < amount) return false;
        skillPoints -= amount;
        return true;
    }

    @Override public boolean hasSkill(String skillId) { return unlockedSkills.contains(skillId); }
    @Override public void unlockSkill(String skillId) { unlockedSkills.add(skillId); }
    @Override public void removeSkill(String skillId) { unlockedSkills.remove(skillId); }
    /**
     * Returns the live set, so changes made by callers alter this player's skills.
     */
    @Override public Set<String> getUnlockedSkills() { return unlockedSkills; }
    @Override public void setUnlockedSkills(Collection<String> skills) {
        unlockedSkills.clear();
        unlockedSkills.addAll(skills);
    }

    public void copyFrom(ElementData other) {
        this.element = other.element;
        this.hasChosenElement = other.hasChosenElement;
        this.skillPoints = other.skillPoints;
        // The set's contents are copied rather than its reference, so the old and new players
        // never share one set.
        this.unlockedSkills.clear();
        this.unlockedSkills.addAll(other.unlockedSkills);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        if (element != null) tag.m_128359_("Element", element.getId());
        tag.m_128379_("HasChosenElement", hasChosenElement);
        tag.m_128405_("SkillPoints", skillPoints);
        ListTag skillList = new ListTag();
        for (String skill : unlockedSkills) skillList.add(StringTag.m_129297_(skill));
        tag.m_128365_("UnlockedSkills", skillList);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // A missing Element key maps to null, matching serializeNBT, which omits the key for a
        // null element.
        element = tag.m_128441_("Element") ? Element.byId(tag.m_128461_("Element")) : null;
        hasChosenElement = tag.m_128471_("HasChosenElement");
        skillPoints = tag.m_128451_("SkillPoints");
        // Cleared first so loading into a used instance drops skills that are not in the tag.
        unlockedSkills.clear();
        // 8 is the NBT string tag type, so the list is read as skill id strings.
        ListTag skillList = tag.m_128437_("UnlockedSkills", 8);
        for (int i = 0; i < skillList.size(); i++) {
            unlockedSkills.add(skillList.m_128778_(i));
        }
    }
}
