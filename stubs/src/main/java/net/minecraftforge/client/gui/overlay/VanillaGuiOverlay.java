// Stand-in for Forge's list of the game's own HUD overlays, in the order the HUD draws them.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    VIGNETTE("vignette"),
    HOTBAR("hotbar"),
    CROSSHAIR("crosshair"),
    PLAYER_HEALTH("player_health"),
    FOOD_LEVEL("food_level"),
    EXPERIENCE_BAR("experience_bar"),
    CHAT_PANEL("chat_panel");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id) {
        this.type = new NamedGuiOverlay(new ResourceLocation(id));
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
