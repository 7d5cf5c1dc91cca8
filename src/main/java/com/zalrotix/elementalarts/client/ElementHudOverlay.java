/*
 * Draws a skill bar in the bottom-left corner of the HUD once the vanilla hotbar has been drawn.
 * The bar has one slot per bound active skill of the player's chosen element. Each slot shows the
 * skill's icon with its key name above it, and while the skill is cooling down it also shows a
 * darkened fill and a countdown. The skill-point count and the element name are stacked above the
 * bar. All state is read each frame from ClientElementData (element, owned skills, points,
 * cooldowns) and KeybindConfig (key codes), and nothing is kept between frames.
 */
package com.zalrotix.elementalarts.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.zalrotix.elementalarts.ElementalArts;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;
import com.zalrotix.elementalarts.skill.SkillType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes the static handler to the Forge event bus on the client side only, so it runs without
 * any manual registration.
 */
@Mod.EventBusSubscriber(modid = ElementalArts.MOD_ID, value = Dist.CLIENT)
public class ElementHudOverlay {

    private static final int ICON_SIZE = 16;
    private static final int SLOT_PAD  = 2;
    private static final int FONT_H    = 9;
    private static final int SLOT_W    = ICON_SIZE + SLOT_PAD * 2;  // 20
    /**
     * BOX_H totals 38 px from top to bottom: key-label row (9), gap (2), icon (16), cooldown-text
     * row (9) and gap (2).
     */
    private static final int BOX_H     = FONT_H + 2 + ICON_SIZE + FONT_H + 2;

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // The event follows each of the HUD's overlays; the bar is drawn once, after the hotbar.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        // GUI非表示モード中はHUDも描画しない。
        if (mc.f_91066_.f_92062_) return;

        Element element = ClientElementData.getElement();
        // Returns before anything is drawn, including the points and element labels, until an
        // element has been chosen.
        if (element == null || !ClientElementData.hasChosenElement()) return;

        GuiGraphics g = event.getGuiGraphics();
        int scrH = mc.m_91268_().m_85446_();

        // Collect unlocked ACTIVE skills that have a keybind, up to 5 slots
        Set<String> unlocked = ClientElementData.getUnlockedSkills();
        List<Skill> slots = new ArrayList<>();
        // Slots follow the order of SkillRegistry.byElement, so the first five skills that qualify
        // get slots and any later ones are left off the bar.
        for (Skill sk : SkillRegistry.byElement(element)) {
            if (sk.getType() != SkillType.ACTIVE
                    || !ClientElementData.hasSkill(sk.getId())
                    || SkillRegistry.isSuperseded(sk.getId(), unlocked)) continue;
            Integer key = KeybindConfig.getKey(sk.getId());
            if (key == null || key < 0) continue; // unbound
            slots.add(sk);
            // MAX_BINDINGS is 5, which matches the cap KeybindConfig applies when keys are
            // assigned.
            if (slots.size() >= KeybindConfig.MAX_BINDINGS) break;
        }

        // Anchor: bottom-left
        int x = 6;
        // The bar sits 6 px above the bottom edge; for example, a scaled screen height of 240
        // gives boxY = 240 - 6 - 38 = 196.
        int boxY = scrH - 6 - BOX_H;

        if (!slots.isEmpty()) {
            // Width is one 20 px slot per skill plus a trailing pad, so three slots give 3 * 20 +
            // 2 = 62 px, spanning x = 6 to 68.
            int boxW = slots.size() * SLOT_W + SLOT_PAD;
            g.m_280509_(x, boxY, x + boxW, boxY + BOX_H, 0x88000000);

            for (int i = 0; i < slots.size(); i++) {
                Skill sk = slots.get(i);
                int slotX = x + i * SLOT_W;
                int iconX = slotX + SLOT_PAD;
                // Icons start 11 px below the box top, just under the key-label row.
                int iconY = boxY + FONT_H + SLOT_PAD;

                // The key label and the cooldown text are both centered on this x, which is 10 px
                // into the slot.
                int centerX = slotX + SLOT_W / 2;

                // Skill icon via vanilla item rendering
                ItemStack iconItem = new ItemStack(sk.getIcon());
                g.m_280480_(iconItem, iconX, iconY);

                // Cooldown overlay: fills from bottom — taller = more cooldown remaining
                float cdFrac = fractionOnCooldown(sk);
                if (cdFrac > 0f) {
                    // The fill height is rounded from the fraction; for example, 2.5 s remaining
                    // of a 10 s cooldown gives 0.25, which covers the bottom 4 of the icon's 16
                    // px.
                    int overlayH = Math.round(ICON_SIZE * cdFrac);
                    g.m_280509_(iconX, iconY + ICON_SIZE - overlayH, iconX + ICON_SIZE, iconY + ICON_SIZE, 0x99000000);
                }

                // Key label centered above icon
                Integer key = KeybindConfig.getKey(sk.getId());
                if (key != null && key >= 0) {
                    String label = InputConstants.Type.KEYSYM.m_84895_(key).m_84875_().getString();
                    g.m_280137_(mc.f_91062_, label, centerX, boxY + 1, 0xFFFFFF);
                }

                // Cooldown text (below icon)
                long remMs = ClientElementData.getRemainingCooldownMs(sk.getId());
                if (remMs > 0) {
                    // Formats as whole seconds from 10 s up (12345 ms gives "12s"), one decimal
                    // from 1 s (3456 ms gives "3.5s"), and tenths below that (450 ms gives ".4").
                    String cdStr = remMs >= 10_000
                        ? String.format("%ds", remMs / 1000)
                        : remMs >= 1_000
                            ? String.format("%.1fs", remMs / 1000.0)
                            : String.format(".%d", remMs / 100);
                    g.m_280137_(mc.f_91062_, cdStr, centerX, iconY + ICON_SIZE + SLOT_PAD, 0xFF8888);
                }
            }
        }

        // Skill points / element label above the key bar
        int textBaseY = boxY - SLOT_PAD;
        Component pts = Component.m_237110_("elementalarts.skill_tree.points", ClientElementData.getSkillPoints());
        g.m_280614_(mc.f_91062_, pts, x + SLOT_PAD, textBaseY - FONT_H, 0x55FF55, true);
        g.m_280056_(mc.f_91062_, element.displayName().getString(), x + SLOT_PAD, textBaseY - FONT_H * 2 - 1, element.getColor(), true);
    }

    /** 0 = no cooldown remaining, 1 = just used. Linear in remaining time. */
    private static float fractionOnCooldown(Skill skill) {
        // A skill with a cooldown of zero or less never shows the fill, and this check also avoids
        // dividing by zero below.
        if (skill.getCooldownMs() <= 0) return 0f;
        long remaining = ClientElementData.getRemainingCooldownMs(skill.getId());
        if (remaining <= 0) return 0f;
        // The fraction is capped at 1 in case the remaining time reported is longer than the
        // skill's configured cooldown.
        return Math.min(1f, (float) remaining / skill.getCooldownMs());
    }
}
