/*
 * Owns the mod's single network channel: register creates it and assigns message ids to six packet
 * types, three sent by the client and three by the server, and the static helpers send through it.
 * register must run before any helper, since channel stays null until then. The sync helpers turn
 * server-side state into packets for one player, such as a snapshot of element data or the
 * remaining time of a cooldown.
 */
package com.zalrotix.elementalarts.network;

import com.zalrotix.elementalarts.capability.IElementData;
import com.zalrotix.elementalarts.network.packet.C2SActivateSkillPacket;
import com.zalrotix.elementalarts.network.packet.C2SChooseElementPacket;
import com.zalrotix.elementalarts.network.packet.C2SUnlockSkillPacket;
import com.zalrotix.elementalarts.network.packet.S2COpenElementSelectPacket;
import com.zalrotix.elementalarts.network.packet.S2CSyncCooldownPacket;
import com.zalrotix.elementalarts.network.packet.S2CSyncElementDataPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel channel;

    public static void register() {
        // Both sides advertise "1" and accept a peer only if its version string equals it, so a
        // peer with any other version string is refused.
        channel = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("elementalarts:main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );

        // Ids are handed out in registration order, from 0 for C2SChooseElementPacket to 5 for
        // S2CSyncCooldownPacket; both sides must register in this same order, and inserting a
        // packet shifts the ids of all later ones.
        int id = 0;
        // C2S
        channel.registerMessage(id++, C2SChooseElementPacket.class,
                C2SChooseElementPacket::encode,
                C2SChooseElementPacket::decode,
                C2SChooseElementPacket::handle);

        channel.registerMessage(id++, C2SUnlockSkillPacket.class,
                C2SUnlockSkillPacket::encode,
                C2SUnlockSkillPacket::decode,
                C2SUnlockSkillPacket::handle);

        channel.registerMessage(id++, C2SActivateSkillPacket.class,
                C2SActivateSkillPacket::encode,
                C2SActivateSkillPacket::decode,
                C2SActivateSkillPacket::handle);

        // S2C
        channel.registerMessage(id++, S2COpenElementSelectPacket.class,
                S2COpenElementSelectPacket::encode,
                S2COpenElementSelectPacket::decode,
                S2COpenElementSelectPacket::handle);

        channel.registerMessage(id++, S2CSyncElementDataPacket.class,
                S2CSyncElementDataPacket::encode,
                S2CSyncElementDataPacket::decode,
                S2CSyncElementDataPacket::handle);

        channel.registerMessage(id++, S2CSyncCooldownPacket.class,
                S2CSyncCooldownPacket::encode,
                S2CSyncCooldownPacket::decode,
                S2CSyncCooldownPacket::handle);
    }

    // --- 送信ヘルパー ---------------------------------------------------
    public static void sendToServer(Object message) {
        channel.sendToServer(message);
    }

    public static void sendToPlayer(ServerPlayer player, Object message) {
        // The PLAYER target delivers the message to this one player's connection only.
        channel.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static void syncElementData(ServerPlayer player, IElementData data) {
        // Sends a snapshot of four values read at call time; later changes on the server reach the
        // client only with another sync.
        sendToPlayer(player, new S2CSyncElementDataPacket(
                data.getElement(),
                data.hasChosenElement(),
                data.getSkillPoints(),
                data.getUnlockedSkills()
        ));
    }

    public static void openElementSelect(ServerPlayer player) {
        sendToPlayer(player, new S2COpenElementSelectPacket());
    }

    public static void syncCooldown(ServerPlayer player, String skillId, long remainingMs) {
        // The cooldown is sent as time remaining rather than an end time, so the client does not
        // need the server's clock to use it.
        sendToPlayer(player, new S2CSyncCooldownPacket(skillId, remainingMs));
    }
}
