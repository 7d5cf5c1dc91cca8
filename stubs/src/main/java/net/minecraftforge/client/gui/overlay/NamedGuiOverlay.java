// Stand-in for Forge's named HUD overlay: one of the layers the HUD is drawn in, by its id.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {}
