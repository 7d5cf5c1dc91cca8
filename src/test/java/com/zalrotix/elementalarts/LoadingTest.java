/*
 * Loads the mod through TestGame.game() and checks what loading registered. That covers 23 entity
 * types including water_drill, the creative tab and its display name, an action for every active
 * skill, two key mappings in a fixed order, a renderer for every entity type, and the element data
 * capability. It also checks a log line that counts skills and elements.
 */
package com.zalrotix.elementalarts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrotix.elementalarts.capability.Capabilities;
import com.zalrotix.elementalarts.registry.ModCreativeTabs;
import com.zalrotix.elementalarts.skill.ActiveSkillActions;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;
import com.zalrotix.elementalarts.skill.SkillType;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void loadingRegistersTheModsPartsAndLogsTheSkillCount() {
        TestGame.game();

        assertEquals(23, ForgeRegistries.ENTITY_TYPES.getValues().size());
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("elementalarts", "water_drill")));
        ForgeRegistry<?> tabs = ForgeRegistry.named(new ResourceLocation("creative_mode_tab"));
        assertEquals(ModCreativeTabs.ELEMENTAL_ARTS_TAB.get(), tabs.getValue(new ResourceLocation("elementalarts", "elementalarts_tab")));
        assertEquals("Elemental Arts", ModCreativeTabs.ELEMENTAL_ARTS_TAB.get().getDisplayName().getString());

        // Every ACTIVE skill's action id must resolve in ActiveSkillActions; skills of other types
        // are not checked.
        for (Skill skill : SkillRegistry.all()) {
            if (skill.getType() == SkillType.ACTIVE) {
                assertNotNull(ActiveSkillActions.get(skill.getActiveActionId()), skill.getId() + " has no action");
            }
        }

        // List equality also checks order: the skill tree key must come before the keybind
        // settings key, and no other mapping may exist.
        assertEquals(List.of("key.elementalarts.open_skill_tree", "key.elementalarts.open_keybind_settings"),
                KeyMapping.ALL.stream().map(KeyMapping::getName).toList());
        assertEquals(23, EntityRenderersEvent.RENDERERS.size());
        // With 23 entity types, 23 renderers and every type among the renderer keys, each entity
        // type has exactly one renderer.
        assertTrue(EntityRenderersEvent.RENDERERS.keySet().containsAll(ForgeRegistries.ENTITY_TYPES.getValues()));
        assertTrue(Capabilities.ELEMENT_DATA.isRegistered());

        // The whole log goes into the failure message, so a missing or different count can be
        // seen.
        assertTrue(TestGame.log().contains("Elemental Arts loaded: 306 skills across 4 elements"), TestGame.log());
    }
}
