// Stand-in for Minecraft's drawable GUI part.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface Renderable {
    /** Render. */
    void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
