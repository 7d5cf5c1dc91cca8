/*
 * Server-to-client message holding one skill id and a millisecond value. On the client it is
 * passed to ClientElementData.setCooldown on the main thread, and it is a no-op on other sides.
 */
package com.zalrotix.elementalarts.network.packet;

import com.zalrotix.elementalarts.client.ClientElementData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** サーバー→クライアント: 特定スキルのCD更新通知 */
public class S2CSyncCooldownPacket {

    private final String skillId;
    /**
     * At activation the server sends the full adjusted cooldown, not the time left from an earlier
     * start.
     */
    private final long   remainingMs;

    public S2CSyncCooldownPacket(String skillId, long remainingMs) {
        this.skillId     = skillId;
        this.remainingMs = remainingMs;
    }

    public static void encode(S2CSyncCooldownPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.skillId);
        // The field order here must match decode: id first, then the long.
        buf.m_130103_(pkt.remainingMs);
    }

    public static S2CSyncCooldownPacket decode(FriendlyByteBuf buf) {
        return new S2CSyncCooldownPacket(buf.m_130277_(), buf.m_130258_());
    }

    public static void handle(S2CSyncCooldownPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ClientElementData.setCooldown(pkt.skillId, pkt.remainingMs)));
        ctx.get().setPacketHandled(true);
    }

}
