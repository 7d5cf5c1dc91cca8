/*
 * Checks the keys bound to the player's usable active skills after each client tick and asks the
 * server to activate a skill when its key is newly pressed. It uses the same skill filter as the
 * settings screen and reads key codes from KeybindConfig. It reads key state straight from the
 * GLFW window and records which skills were held in heldLastTick. A request is sent once per
 * press, and only when the client-side cooldown has run out.
 */
package com.zalrotix.elementalarts.client;

import com.zalrotix.elementalarts.ElementalArts;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.network.packet.C2SActivateSkillPacket;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;
import com.zalrotix.elementalarts.skill.SkillType;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * 毎クライアントティックでGLFWの物理キー状態をポーリングし、スキルの押下を検出する。
 */
@Mod.EventBusSubscriber(modid = ElementalArts.MOD_ID, value = Dist.CLIENT)
public class SkillKeyDispatcher {

    // 前ティックの押下状態（立ち上がりエッジ検出用）
    private static final Set<String> heldLastTick = new HashSet<>();

    /**
     * Runs only in the END phase, so each tick is handled once.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();

        // ワールド外や画面が開いている間はキーバインドを無効化
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91080_ != null) {
            // Clearing here means a key still held when a screen closes counts as a new press on
            // the next tick.
            heldLastTick.clear();
            return;
        }

        Element element = ClientElementData.getElement();
        if (element == null) return;

        long window = mc.m_91268_().m_85439_();

        for (Skill skill : SkillRegistry.byElement(element)) {
            // The filter matches the settings screen, so a superseded skill with a leftover
            // binding does not fire.
            if (skill.getType() != SkillType.ACTIVE) continue;
            if (!ClientElementData.hasSkill(skill.getId())) continue;
            if (SkillRegistry.isSuperseded(skill.getId(), ClientElementData.getUnlockedSkills())) continue;

            Integer key = KeybindConfig.getKey(skill.getId());
            // A missing or negative key code counts as not pressed.
            boolean down = key != null && key >= 0
                    && GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;

            boolean wasDown = heldLastTick.contains(skill.getId());

            // 立ち上がりエッジ（今まで押していなかった → 今押した）でクールダウンチェック後に送信
            if (down && !wasDown) {
                // Holding a key for three ticks sends at most one packet, on the first tick; if
                // the cooldown is still running then, no packet is sent and the key must be
                // released and pressed again.
                if (ClientElementData.getRemainingCooldownMs(skill.getId()) <= 0) {
                    NetworkHandler.sendToServer(new C2SActivateSkillPacket(skill.getId()));
                }
            }

            if (down) heldLastTick.add(skill.getId());
            else      heldLastTick.remove(skill.getId());
        }
    }
}
