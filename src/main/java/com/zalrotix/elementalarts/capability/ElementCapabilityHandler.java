/*
 * Gives every player an element-data capability and carries that data from the old player entity
 * to its replacement on clone, with get() as the lookup for other code.
 */
package com.zalrotix.elementalarts.capability;

import com.zalrotix.elementalarts.ElementalArts;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ElementCapabilityHandler {

    public static final ResourceLocation ELEMENT_CAP_ID =
            new ResourceLocation(ElementalArts.MOD_ID, "element_data");

    @SubscribeEvent
    public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(ELEMENT_CAP_ID, new ElementProvider());
        }
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        // The old entity's capabilities are invalid by clone time, so they are revived to be
        // readable and invalidated again in the finally block even if the copy throws.
        event.getOriginal().reviveCaps();
        try {
            event.getOriginal().getCapability(Capabilities.ELEMENT_DATA).ifPresent(oldData ->
                    event.getEntity().getCapability(Capabilities.ELEMENT_DATA).ifPresent(newData -> {
                        // Copying runs only when both sides are ElementData; otherwise the new
                        // player keeps its fresh defaults.
                        if (oldData instanceof ElementData oldImpl && newData instanceof ElementData newImpl) {
                            newImpl.copyFrom(oldImpl);
                        }
                    })
            );
        } finally {
            event.getOriginal().invalidateCaps();
        }
    }

    /**
     * Empty when no element capability is attached to the player.
     */
    public static Optional<IElementData> get(Player player) {
        return player.getCapability(Capabilities.ELEMENT_DATA).resolve();
    }
}
