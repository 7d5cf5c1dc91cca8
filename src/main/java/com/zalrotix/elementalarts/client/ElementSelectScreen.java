/*
 * Full-screen picker for choosing the player's element. It shows one colored card per Element
 * value in a centered row, each with a button along the card's bottom edge. Clicking a button
 * sends the choice to the server, updates the client-side copy at once, and closes the screen.
 * Card positions are computed twice with the same formula: once when the buttons are built and
 * again every frame when the cards are drawn.
 */
package com.zalrotix.elementalarts.client;

import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.network.NetworkHandler;
import com.zalrotix.elementalarts.network.packet.C2SChooseElementPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ElementSelectScreen extends Screen {

    private static final int CARD_WIDTH  = 80;
    private static final int CARD_HEIGHT = 100;
    private static final int GAP         = 10;

    public ElementSelectScreen() {
        super(Component.m_237115_("elementalarts.select_element.title"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        Element[] elements = Element.values();
        // The row width is cards plus the gaps between them; for example, with four elements it is
        // 4 * 80 + 3 * 10 = 350, so on a 480 px wide screen startX = 65.
        int totalWidth = elements.length * CARD_WIDTH + (elements.length - 1) * GAP;
        int startX = (this.f_96543_ - totalWidth) / 2;
        int startY = this.f_96544_ / 2 - CARD_HEIGHT / 2;

        for (int i = 0; i < elements.length; i++) {
            Element element = elements[i];
            int x = startX + i * (CARD_WIDTH + GAP);

            // Each button is 20 px tall and placed at startY + 76, so it ends 4 px above the
            // card's bottom border.
            Button btn = Button.m_253074_(element.displayName(), b -> choose(element))
                    .m_252987_(x, startY + CARD_HEIGHT - 24, CARD_WIDTH, 20)
                    .m_253136_();
            m_142416_(btn);
        }
    }

    private void choose(Element element) {
        NetworkHandler.sendToServer(new C2SChooseElementPacket(element));
        // Updates the local copy straight away, keeping the current points and skills, so
        // client-side code sees the new element without waiting for the server to send data back.
        ClientElementData.sync(element, true, ClientElementData.getSkillPoints(), ClientElementData.getUnlockedSkills());
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);

        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, f_96544_ / 2 - CARD_HEIGHT / 2 - 40, 0xFFFFFF);
        graphics.m_280653_(f_96547_,
                Component.m_237115_("elementalarts.select_element.subtitle"),
                f_96543_ / 2, f_96544_ / 2 - CARD_HEIGHT / 2 - 24, 0xAAAAAA);

        // Draw element cards behind the buttons
        Element[] elements = Element.values();
        // This must match the layout in the init method, or the cards drawn here and the buttons
        // placed there would drift apart.
        int totalWidth = elements.length * CARD_WIDTH + (elements.length - 1) * GAP;
        int startX = (f_96543_ - totalWidth) / 2;
        int startY = f_96544_ / 2 - CARD_HEIGHT / 2;

        for (int i = 0; i < elements.length; i++) {
            Element element = elements[i];
            int x = startX + i * (CARD_WIDTH + GAP);
            // Keeps the element's RGB but forces an alpha of 0x88; for example, a color of
            // 0xFF5522 becomes 0x88FF5522.
            graphics.m_280509_(x, startY, x + CARD_WIDTH, startY + CARD_HEIGHT, 0x88000000 | (element.getColor() & 0x00FF_FFFF));
            graphics.m_280637_(x, startY, CARD_WIDTH, CARD_HEIGHT, 0xFFFFFFFF);
            graphics.m_280653_(f_96547_, element.displayName(), x + CARD_WIDTH / 2, startY + 10, 0xFFFFFF);
        }

        // The superclass render runs last so the buttons are drawn on top of the cards.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6913_() { return false; }

    @Override
    public boolean m_7043_() { return false; }
}
