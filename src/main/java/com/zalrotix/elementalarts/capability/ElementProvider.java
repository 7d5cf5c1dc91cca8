package com.zalrotix.elementalarts.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attached to every player; owns its ElementData and saves it with the player through NBT.
 */
public class ElementProvider implements ICapabilitySerializable<CompoundTag> {

    /**
     * One ElementData per provider. The optional always hands out this same instance, so
     * capability reads and NBT saves see the same state.
     */
    private final ElementData data = new ElementData();
    private final LazyOptional<IElementData> optional = LazyOptional.of(() -> data);

    /**
     * Answers only the element data capability; any other gives an empty optional.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == Capabilities.ELEMENT_DATA ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        // Saving and loading go straight to the held data, so the capability and its NBT cannot
        // drift apart.
        return data.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        data.deserializeNBT(tag);
    }
}
