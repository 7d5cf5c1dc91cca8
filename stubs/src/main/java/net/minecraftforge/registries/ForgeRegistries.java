// Stand-in for Forge's built-in registries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    /**
     * Only entity types exist here.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.named(new ResourceLocation("entity_type"));

    private ForgeRegistries() {}
}
