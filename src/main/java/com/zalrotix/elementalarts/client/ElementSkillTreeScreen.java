/*
 * Pannable, zoomable skill tree for the player's element. Every skill from SkillRegistry.byElement
 * is drawn as a 26 px node, with L-shaped connectors running from each node to its parent.
 * Clicking a node whose parent is owned sends an unlock request to the server. The three view
 * fields, offsetX, offsetY and zoom, are shared by rendering, click hit-testing, dragging and
 * scrolling. All of these map tree coordinates to the screen with the same formula, so any change
 * to that formula must be made in every one of them.
 */
package com.zalrotix.elementalarts.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.network.packet.C2SUnlockSkillPacket;
import com.zalrotix.elementalarts.skill.Skill;
import com.zalrotix.elementalarts.skill.SkillRegistry;
import com.zalrotix.elementalarts.skill.SkillType;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ElementSkillTreeScreen extends Screen {

    private static final int NODE_SIZE = 26;
    private static final int LINE_THICKNESS = 4;

    // vanilla advancement frame sheet (node backgrounds are taken from the y=128 row)
    private static final ResourceLocation WIDGETS =
            new ResourceLocation("minecraft", "textures/gui/advancements/widgets.png");

    /**
     * The pan offset is held in tree units rather than pixels and is kept within ±1200 by the drag
     * handler.
     */
    private double offsetX = 0;
    private double offsetY = 0;
    /**
     * Zoom scales only node positions. Node size, textures and the hit box stay at 26 px at every
     * zoom level.
     */
    private double zoom = 1.0;

    public ElementSkillTreeScreen() {
        super(Component.m_237115_("elementalarts.skill_tree.title"));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);

        Element element = ClientElementData.getElement();
        // With no element chosen, only the background and the widgets are drawn.
        if (element == null) {
            super.m_88315_(graphics, mouseX, mouseY, partialTick);
            return;
        }

        int centerX = f_96543_ / 2;
        int centerY = f_96544_ / 2;

        // ── Header ─────────────────────────────────────────────────────────────
        graphics.m_280488_(f_96547_,
                element.displayName().getString() + " - " + Component.m_237115_("elementalarts.skill_tree.title").getString(),
                20, 20, element.getColor());
        graphics.m_280488_(f_96547_,
                Component.m_237110_("elementalarts.skill_tree.points", ClientElementData.getSkillPoints()).getString(),
                20, 34, 0x00FF00);

        List<Skill> skills = SkillRegistry.byElement(element);

        // ── ツリーの線を描画 ────────────────────────────────────────────────────
        for (Skill skill : skills) {
            if (skill.getParent() == null) continue;

            Skill parent = SkillRegistry.byId(skill.getParent());
            if (parent == null) continue;

            // Endpoints are node centers; for example, centerX 240, tree x 40, offsetX -10 and
            // zoom 1.5 put the node at 240 + 30 * 1.5 = 285, so its center is at 298.
            int px = (int)(centerX + (parent.getX() + offsetX) * zoom) + NODE_SIZE / 2;
            int py = (int)(centerY + (parent.getY() + offsetY) * zoom) + NODE_SIZE / 2;
            int cx = (int)(centerX + (skill.getX() + offsetX) * zoom) + NODE_SIZE / 2;
            int cy = (int)(centerY + (skill.getY() + offsetY) * zoom) + NODE_SIZE / 2;

            // Gives the direction from parent to child on each axis as -1, 0 or 1; the inset below
            // then pulls each end 13 px back along every axis on which the two nodes differ.
            int dx = Integer.compare(cx, px);
            int dy = Integer.compare(cy, py);
            int margin = NODE_SIZE / 2;

            // Slightly inset so the line doesn't overdraw nodes
            px += dx * margin;
            py += dy * margin;
            cx -= dx * margin;
            cy -= dy * margin;

            // 線の色: 取得済み=緑, 解放可=金, ロック中=暗いグレー
            int lineColor;
            if (ClientElementData.hasSkill(skill.getId())) {
                lineColor = 0xFF3FA34D;
            } else if (canUnlock(skill)) {
                lineColor = 0xFF9A8F2A;
            } else {
                lineColor = 0xFF555555;
            }

            // L字型: 親から横に進み、子の列で縦に曲がる
            int midX = cx;
            int midY = py;
            drawThickLine(graphics, px, py, midX, midY, lineColor);
            drawThickLine(graphics, midX, midY, cx, cy, lineColor);
        }

        // ── ノードを描画 ────────────────────────────────────────────────────────
        for (Skill skill : skills) {
            // This is the same tree-to-screen mapping used for the connectors and by the click
            // handler.
            int x = (int)(centerX + (skill.getX() + offsetX) * zoom);
            int y = (int)(centerY + (skill.getY() + offsetY) * zoom);

            boolean hovered = mouseX >= x && mouseX <= x + NODE_SIZE && mouseY >= y && mouseY <= y + NODE_SIZE;

            float scale = hovered ? 1.15f : 1.0f;
            // On hover, (int) (26 * 1.15) = 29, so the node grows by 3 px and is shifted 1 px left
            // and up to stay centered, then lifted 4 more px.
            int renderSize = (int)(NODE_SIZE * scale);
            int renderX = x - (renderSize - NODE_SIZE) / 2;
            int renderY = y - (renderSize - NODE_SIZE) / 2;
            if (hovered) renderY -= 4;

            boolean unlocked = ClientElementData.hasSkill(skill.getId());
            boolean available = canUnlock(skill);
            if (unlocked) {
                // 解放済み — ホバー時は明るくして持ち上げた位置に描画
                if (hovered) {
                    graphics.m_280246_(1.15f, 1.15f, 1.15f, 1.0f);
                } else {
                    graphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
                }
                // Only owned nodes use the enlarged, lifted position. Available and locked frames
                // stay at x, y, while the icon below follows renderX and renderY for every node.
                graphics.m_280163_(WIDGETS, renderX, renderY, 26.0f, 128.0f, NODE_SIZE, NODE_SIZE, 256, 256);
            } else if (available) {
                // 解放可能
                graphics.m_280163_(WIDGETS, x, y, 0.0f, 128.0f, NODE_SIZE, NODE_SIZE, 256, 256);
            } else {
                // ロック中 — 暗く描画
                graphics.m_280246_(0.35f, 0.35f, 0.35f, 1.0f);
                graphics.m_280163_(WIDGETS, x, y, 52.0f, 128.0f, NODE_SIZE, NODE_SIZE, 256, 256);
                graphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
            }
            // Resets the color tint so it does not carry over to the icon, the label or later
            // nodes.
            graphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);

            // アイコン描画
            graphics.m_280168_().m_85836_();
            // The z shift of 300 lifts the icon above the frame drawn just before it.
            graphics.m_280168_().m_252880_(0, 0, 300);
            graphics.m_280168_().m_85841_(scale, scale, 1.0f);
            // Coordinates are divided by the scale so that, after the pose is scaled, the icon
            // lands about 5 px inside the frame; for example, renderX 100 gives (int) (105 / 1.15)
            // = 91, which becomes about 104.7 after scaling.
            graphics.m_280480_(
                new ItemStack(skill.getIcon()),
                (int)((renderX + 5) / scale),
                (int)((renderY + 5) / scale)
            );
            // Popping the pose undoes the translate and scale so that later draws use plain screen
            // coordinates.
            graphics.m_280168_().m_85849_();

            // Overlay key binding name for active skills
            if (unlocked && skill.getType() == SkillType.ACTIVE) {
                Integer key = KeybindConfig.getKey(skill.getId());
                if (key != null && key >= 0) {
                    String label = InputConstants.Type.KEYSYM.m_84895_(key).m_84875_().getString();
                    // Right-aligns the key name inside the node's bottom-right corner, 1 px from
                    // the edge.
                    graphics.m_280056_(f_96547_, label, x + NODE_SIZE - f_96547_.m_92895_(label) - 1, y + NODE_SIZE - 8, 0xFFFFFF, true);
                }
            }

            if (hovered) {
                if (skill.getDescription() != null) {
                    graphics.m_280245_(f_96547_, List.of(
                        Component.m_237113_(skill.getName()).m_7532_(),
                        Component.m_237113_(skill.getDescription()).m_130940_(ChatFormatting.GRAY).m_7532_()
                    ), mouseX, mouseY);
                } else {
                    graphics.m_280245_(f_96547_, List.of(
                        Component.m_237113_(skill.getName()).m_7532_()
                    ), mouseX, mouseY);
                }
            }

        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Unlockable means not yet owned and either a root skill or one whose parent is owned. Skill
     * points are not checked here.
     */
    private boolean canUnlock(Skill skill) {

        if (ClientElementData.hasSkill(skill.getId()))
            return false;

        if (skill.getParent() == null)
            return true;

        return ClientElementData.hasSkill(skill.getParent());
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {

        Element element = ClientElementData.getElement();

        if (element == null)
            return false;

        int centerX = f_96543_ / 2;
        int centerY = f_96544_ / 2;

        // Every node under the cursor is checked, for any mouse button, and the superclass handler
        // still runs afterward.
        for (Skill skill : SkillRegistry.byElement(element)) {

            int x = (int)(centerX + (skill.getX() + offsetX) * zoom);
            int y = (int)(centerY + (skill.getY() + offsetY) * zoom);

            if (mouseX >= x &&
                mouseX <= x + NODE_SIZE &&
                mouseY >= y &&
                mouseY <= y + NODE_SIZE) {

                if (!ClientElementData.hasSkill(skill.getId())
                    && canUnlock(skill)) {

                    NetworkHandler.sendToServer(
                        new C2SUnlockSkillPacket(skill.getId())
                    );
                }
            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button == 0) {
            // Dividing by zoom keeps the tree moving with the cursor; at zoom 2, a 10 px drag adds
            // 5 tree units, which moves the nodes 10 px.
            offsetX += dragX / zoom;
            offsetY += dragY / zoom;
            offsetX = Math.max(-1200, Math.min(1200, offsetX));
            offsetY = Math.max(-1200, Math.min(1200, offsetY));
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Each scroll event steps the zoom by a fixed 0.1 whatever the delta's size, and a delta
        // of zero counts as zooming out.
        if (delta > 0) {
            zoom += 0.1;
        } else {
            zoom -= 0.1;
        }
        // Zoom is kept between 0.3 and 3.0, and the event is reported as handled in every case.
        zoom = Math.max(0.3, Math.min(3.0, zoom));
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private static void drawThickLine(GuiGraphics graphics, int x1, int y1, int x2, int y2, int color) {
        // Segments are 4 px thick, centered on the given line; for example, a vertical line at x =
        // 50 fills x = 48 to 52.
        int half = LINE_THICKNESS / 2;
        // Only axis-aligned segments are drawn. If neither coordinate matches, nothing is drawn,
        // and a zero-length segment produces a rectangle with no height.
        if (x1 == x2) {
            int top = Math.min(y1, y2);
            int bottom = Math.max(y1, y2);
            graphics.m_280509_(x1 - half, top, x1 + half, bottom, color);
        } else if (y1 == y2) {
            int left = Math.min(x1, x2);
            int right = Math.max(x1, x2);
            graphics.m_280509_(left, y1 - half, right, y1 + half, color);
        }
    }
}
