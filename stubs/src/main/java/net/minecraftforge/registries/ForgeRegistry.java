// Stand-in for Forge's registries: one per registry name, filled while its RegisterEvent is posted.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    private ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> named(ResourceLocation name) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(name, ForgeRegistry::new);
    }

    public static synchronized Collection<ForgeRegistry<?>> all() {
        return new ArrayList<>(REGISTRIES.values());
    }

    void register(ResourceLocation key, V value) {
        if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Collection<V> getValues() {
        return entries.values();
    }
}
