// Stand-in for Minecraft's GUI input receiver; each input is refused unless the part takes it.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    /** Mouse click. */
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    /** Mouse drag. */
    default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    /** Mouse wheel. */
    default boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    /** Key press. */
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
