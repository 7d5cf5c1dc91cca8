// Stand-in for Forge's registry view.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getRegistryName();

    V getValue(ResourceLocation key);

    Collection<V> getValues();
}
