package com.zalrotix.elementalarts.network.packet;

import com.zalrotix.elementalarts.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** サーバー→クライアント: 属性選択画面を開く指示 */
public class S2COpenElementSelectPacket {

    /**
     * The message has no fields; its arrival alone tells the client to open the screen.
     */
    public static void encode(S2COpenElementSelectPacket pkt, FriendlyByteBuf buf) {
    }

    /**
     * Reads nothing, matching the empty encode; every arrival decodes to a new, field-less
     * message.
     */
    public static S2COpenElementSelectPacket decode(FriendlyByteBuf buf) {
        return new S2COpenElementSelectPacket();
    }

    public static void handle(S2COpenElementSelectPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The screen is opened on the client main thread, through the client-only class.
        ctx.get().enqueueWork(() ->
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> ClientPacketHandlers::openElementSelectScreen));
        // Marked handled at once; the queued work runs later on the main thread.
        ctx.get().setPacketHandled(true);
    }

}
