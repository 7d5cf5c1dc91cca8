/*
 * Describes the per-player element state the capability carries: chosen element, skill points and
 * unlocked skill ids.
 */
package com.zalrotix.elementalarts.capability;

import com.zalrotix.elementalarts.element.Element;

import java.util.Collection;
import java.util.Set;

public interface IElementData {

    Element getElement();
    void setElement(Element element);

    boolean hasChosenElement();
    void setHasChosenElement(boolean value);

    int getSkillPoints();
    void addSkillPoints(int amount);
    /**
     * In ElementData, returns false and spends nothing when the balance is below amount.
     */
    boolean spendSkillPoints(int amount);

    boolean hasSkill(String skillId);
    void unlockSkill(String skillId);
    void removeSkill(String skillId);
    Set<String> getUnlockedSkills();
    void setUnlockedSkills(Collection<String> skills);
}
