// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Only the creative tab key; Minecraft's key is typed on Registry.
 */
public class Registries {
    /** The creative mode tabs. */
    public static final ResourceKey<ForgeRegistry<CreativeModeTab>> f_279569_ =
            new ResourceKey<>(new ResourceLocation("creative_mode_tab"));

    private Registries() {}
}
