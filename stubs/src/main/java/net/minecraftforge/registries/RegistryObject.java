// Stand-in for Forge's handle of a registry entry, filled once the entry is registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private Object value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    /**
     * Only DeferredRegister fills this; unlike Forge, it never looks the id up.
     */
    void set(Object value) {
        this.value = value;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return (T) value;
    }
}
