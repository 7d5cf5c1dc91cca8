/*
 * Turns experience level gains of a server player into skill points, one per level gained, and
 * syncs the new total to that player's client.
 */
package com.zalrotix.elementalarts.event;

import com.zalrotix.elementalarts.capability.Capabilities;
import com.zalrotix.elementalarts.network.NetworkHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PlayerLevelEvents {

    @SubscribeEvent
    public static void onLevelUp(PlayerXpEvent.LevelChange event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        int levelsGained = event.getLevels();
        // Level losses are ignored: a change of -3 leaves the points unchanged, while +2 adds 2.
        if (levelsGained <= 0) return;

        player.getCapability(Capabilities.ELEMENT_DATA).ifPresent(cap -> {
            cap.addSkillPoints(levelsGained);
            NetworkHandler.syncElementData(player, cap);
        });
    }
}
