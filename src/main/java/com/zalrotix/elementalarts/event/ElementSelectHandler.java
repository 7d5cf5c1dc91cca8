/*
 * On a server player's login, sends the player's element data to the client and, if no element has
 * been chosen yet, asks the client to open the element selection screen.
 */
package com.zalrotix.elementalarts.event;

import com.zalrotix.elementalarts.capability.Capabilities;
import com.zalrotix.elementalarts.network.NetworkHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ElementSelectHandler {

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        player.getCapability(Capabilities.ELEMENT_DATA).ifPresent(cap -> {
            // Every player with the capability is synced here, chosen or not; the open request is
            // sent only after this sync, and only when no element is chosen.
            NetworkHandler.syncElementData(player, cap);
            if (!cap.hasChosenElement()) {
                NetworkHandler.openElementSelect(player);
            }
        });
    }
}
