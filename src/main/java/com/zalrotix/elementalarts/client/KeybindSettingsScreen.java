/*
 * Shows the active skills the player owns for their current element, lets the player bind each one
 * to a key, and stores the results in KeybindConfig. The skill list is built when the screen
 * initialises. Clicking a row's button puts the screen into capture mode for that skill, and the
 * next key press is routed to KeybindConfig instead of the normal handlers. Each frame, the header
 * shows how many of the listed skills are bound. It also shows either the capture prompt or the
 * slot-full warning, driven by the awaitingBindFor and slotLimitReached fields.
 */
package com.zalrotix.elementalarts.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;
import com.zalrotix.elementalarts.skill.SkillType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * 自分が覚えているアクティブスキルの一覧とキーバインドを編集する画面。
 * 同時にセットできるのは最大5つまで。
 *
 * キーの状態は SkillKeyDispatcher が GLFW で直接監視する。
 */
public class KeybindSettingsScreen extends Screen {

    private SkillList list;
    private List<Skill> activeSkills = new ArrayList<>();
    /**
     * Ids of the listed skills, passed to KeybindConfig so that counting and limit checks only
     * consider skills shown here.
     */
    private Set<String> activeSkillIds;
    /**
     * Id of the skill whose next key press will be captured, or null when no capture is in
     * progress.
     */
    private String awaitingBindFor = null;
    /**
     * Set when KeybindConfig refuses a binding; cleared by the next capture start or any unrelated
     * key press.
     */
    private boolean slotLimitReached = false;

    public KeybindSettingsScreen() {
        super(Component.m_237115_("elementalarts.keybinds.title"));
    }

    /**
     * Rebuilds the skill list and widgets from the current ClientElementData, so reopening or
     * resizing the screen picks up newly learned skills.
     */
    @Override
    protected void m_7856_() {
        Element element = ClientElementData.getElement();
        this.activeSkills = new ArrayList<>();
        if (element != null) {
            Set<String> unlocked = ClientElementData.getUnlockedSkills();
            for (Skill skill : SkillRegistry.byElement(element)) {
                // A skill is listed only if it is ACTIVE, owned, and not superseded by another
                // unlocked skill; SkillKeyDispatcher applies the same three checks before firing.
                if (skill.getType() == SkillType.ACTIVE
                        && ClientElementData.hasSkill(skill.getId())
                        && !SkillRegistry.isSuperseded(skill.getId(), unlocked)) {
                    this.activeSkills.add(skill);
                }
            }
        }
        // スキルIDのセットをキャッシュ
        this.activeSkillIds = this.activeSkills.stream()
                .map(Skill::getId)
                .collect(Collectors.toSet());

        // Rows run from y=48 down to 36 pixels above the bottom, leaving room for the header lines
        // and the Done button; each row is 24 pixels tall.
        this.list = new SkillList(this.f_96541_, this.f_96543_, this.f_96544_, 48, this.f_96544_ - 36, 24, this.activeSkills);
        this.m_142416_(this.list);

        // A 150×20 button centred horizontally, 28 pixels from the bottom.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 75, this.f_96544_ - 28, 150, 20).m_253136_());
    }

    private int usedSlots() {
        return KeybindConfig.boundCount(this.activeSkillIds);
    }

    /**
     * Draws the title, the slot counter and one status line, then calls super last so the list and
     * button are drawn over the background.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 10, 0xFFFFFF);
        int used = usedSlots();
        // The limit shown and the color test below use the limit KeybindConfig enforces.
        String slotInfo = used + " / " + KeybindConfig.MAX_BINDINGS + " スロット使用中";
        graphics.m_280653_(this.f_96547_, Component.m_237113_(slotInfo), this.f_96543_ / 2, 24,
                used >= KeybindConfig.MAX_BINDINGS ? 0xFF4444 : 0xAAAAAA);
        // キャプチャ待ち状態の表示
        if (this.awaitingBindFor != null) {
            graphics.m_280653_(this.f_96547_, Component.m_237115_("elementalarts.keybinds.press_key"), this.f_96543_ / 2, 36, 0xFFFF55);
        } else if (this.slotLimitReached) {
            graphics.m_280653_(this.f_96547_,
                    Component.m_237113_("スロットが満杯です！先に別のスキルのバインドを解除してください"),
                    this.f_96543_ / 2, 36, 0xFF4444);
        }
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * While a capture is pending, every key is consumed and true is returned, so Escape does not
     * reach super and does not close the screen.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (this.awaitingBindFor != null) {
            // Escape during capture removes the skill's binding instead of assigning the Escape
            // key.
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                KeybindConfig.unbind(this.awaitingBindFor);
                slotLimitReached = false;
            } else {
                // A false result means the binding was refused, which makes the slot-full warning
                // appear on the next frame.
                boolean ok = KeybindConfig.setKey(this.awaitingBindFor, keyCode, this.activeSkillIds);
                slotLimitReached = !ok;
            }
            // The capture ends whether or not the binding succeeded, so a refused key needs a
            // fresh click to retry.
            this.awaitingBindFor = null;
            return true;
        }
        // Any ordinary key press clears a stale slot-full warning before normal handling.
        slotLimitReached = false;
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Called from a row's button; a second click on another row simply moves the capture to that
     * skill.
     */
    void startCapture(String skillId) {
        this.slotLimitReached = false;
        this.awaitingBindFor = skillId;
    }

    /**
     * Null-safe: when no capture is pending, equals receives null and returns false.
     */
    boolean isAwaiting(String skillId) {
        return skillId.equals(this.awaitingBindFor);
    }

    /**
     * One row per listed skill, in the order SkillRegistry.byElement returned them.
     */
    private class SkillList extends ObjectSelectionList<SkillList.Entry> {

        SkillList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight, List<Skill> skills) {
            super(mc, width, height, top, bottom, itemHeight);
            for (Skill skill : skills) {
                this.m_7085_(new Entry(skill));
            }
        }

        /**
         * A row showing the skill name with a rebind button aligned to the right.
         */
        class Entry extends ObjectSelectionList.Entry<Entry> {

            final Skill skill;
            final Button rebindButton;

            Entry(Skill skill) {
                this.skill = skill;
                // The click handler starts capture and swaps the label for a short prompt; m_6311_
                // keeps that prompt until the capture ends.
                this.rebindButton = Button.m_253074_(this.currentKeyLabel(), b -> {
                    KeybindSettingsScreen.this.startCapture(skill.getId());
                    b.m_93666_(Component.m_237115_("elementalarts.keybinds.press_key_short"));
                }).m_252987_(0, 0, 90, 20).m_253136_();
            }

            /**
             * Turns the stored GLFW key code into its keyboard display name, or shows the
             * "unbound" text when no key is stored.
             */
            Component currentKeyLabel() {
                Integer key = KeybindConfig.getKey(this.skill.getId());
                if (key == null) {
                    return Component.m_237115_("elementalarts.keybinds.unbound");
                }
                return InputConstants.Type.KEYSYM.m_84895_(key).m_84875_();
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                               int mouseX, int mouseY, boolean hovered, float partialTick) {
                graphics.m_280488_(SkillList.this.f_93386_.f_91062_, skill.getName(), left + 4, top + height / 2 - 4, 0xFFFFFF);

                // The label is re-read from KeybindConfig every frame, so it reflects a bind,
                // unbind or refusal immediately after capture ends.
                if (!KeybindSettingsScreen.this.isAwaiting(skill.getId())) {
                    this.rebindButton.m_93666_(this.currentKeyLabel());
                }

                // The button is 90 pixels wide placed 96 pixels from the row's right edge, leaving
                // a 6-pixel margin; it is repositioned each frame because rows scroll.
                this.rebindButton.m_252865_(left + width - 96);
                this.rebindButton.m_253211_(top);
                this.rebindButton.m_88315_(graphics, mouseX, mouseY, partialTick);
            }

            /**
             * Clicks are forwarded only to the rebind button, so clicking elsewhere in a row does
             * nothing here.
             */
            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                return this.rebindButton.m_6375_(mouseX, mouseY, button);
            }

            @Override
            public Component m_142172_() {
                return Component.m_237113_(skill.getName());
            }
        }
    }
}
