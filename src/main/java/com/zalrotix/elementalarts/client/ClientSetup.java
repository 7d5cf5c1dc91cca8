/*
 * Sets up the mod's client input: registers two key mappings, M for the skill tree and N for
 * keybind settings, and loads KeybindConfig during client setup. The nested ForgeEvents class
 * reads those shared static mappings at the end of each client tick and opens the matching screen
 * once the player has chosen an element.
 */
package com.zalrotix.elementalarts.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.zalrotix.elementalarts.ElementalArts;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = ElementalArts.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetup {

    /**
     * Null until registerKeyMappings runs, which is why the tick handler checks them before use.
     */
    public static KeyMapping OPEN_SKILL_TREE;
    public static KeyMapping OPEN_KEYBIND_SETTINGS;

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Load the saved keybind config.
        event.enqueueWork(KeybindConfig::load);
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        OPEN_SKILL_TREE = new KeyMapping(
                "key.elementalarts.open_skill_tree",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_M,
                "key.category.elementalarts"
        );
        OPEN_KEYBIND_SETTINGS = new KeyMapping(
                "key.elementalarts.open_keybind_settings",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_N,
                "key.category.elementalarts"
        );
        event.register(OPEN_SKILL_TREE);
        event.register(OPEN_KEYBIND_SETTINGS);
    }

    /**
     * No bus is given here, so this class listens on the Forge bus, where client ticks are posted.
     */
    @Mod.EventBusSubscriber(modid = ElementalArts.MOD_ID, value = Dist.CLIENT)
    public static class ForgeEvents {

        // Opens the skill-tree and keybind-settings screens when their keys are pressed.
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Client tick events fire at both START and END of each tick; handling only END keeps
            // the checks from running twice.
            if (event.phase != TickEvent.Phase.END) return;

            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;

            // Repeats until m_90859_ returns false; an iteration opens nothing while f_91080_ is
            // set or no element is chosen.
            while (OPEN_SKILL_TREE != null && OPEN_SKILL_TREE.m_90859_()) {
                if (mc.f_91080_ == null && ClientElementData.hasChosenElement()) {
                    mc.m_91152_(new ElementSkillTreeScreen());
                }
            }

            while (OPEN_KEYBIND_SETTINGS != null && OPEN_KEYBIND_SETTINGS.m_90859_()) {
                if (mc.f_91080_ == null && ClientElementData.hasChosenElement()) {
                    mc.m_91152_(new KeybindSettingsScreen());
                }
            }
        }
    }
}
