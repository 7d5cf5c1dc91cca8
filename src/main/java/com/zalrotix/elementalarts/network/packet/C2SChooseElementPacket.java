/*
 * Carries an element id from client to server, where it sets the sender's element once and syncs
 * the result back. The handler resolves the id through Element.byId, ignores unknown ids, and
 * refuses any player whose data already records a choice.
 */
package com.zalrotix.elementalarts.network.packet;

import com.zalrotix.elementalarts.capability.Capabilities;
import com.zalrotix.elementalarts.capability.IElementData;
import com.zalrotix.elementalarts.element.Element;
import com.zalrotix.elementalarts.network.NetworkHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** クライアント→サーバー: 属性選択要求 */
public class C2SChooseElementPacket {

    private final String elementId;

    /**
     * element must be non-null, because getId is called on it directly.
     */
    public C2SChooseElementPacket(Element element) {
        this.elementId = element.getId();
    }

    public C2SChooseElementPacket(String elementId) {
        this.elementId = elementId;
    }

    public static void encode(C2SChooseElementPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.elementId);
    }

    public static C2SChooseElementPacket decode(FriendlyByteBuf buf) {
        return new C2SChooseElementPacket(buf.m_130277_());
    }

    /**
     * 属性未選択のプレイヤーだけがこの要求を受け付ける。
     */
    public static void handle(C2SChooseElementPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // An id that Element.byId cannot resolve ends the request without touching player
            // data.
            Element element = Element.byId(pkt.elementId);
            if (element == null) return;

            // A player without the capability is ignored.
            player.getCapability(Capabilities.ELEMENT_DATA).ifPresent(data -> {
                if (data.hasChosenElement()) return; // 二度目以降は何もしない
                data.setElement(element);
                data.setHasChosenElement(true);
                // The sync is sent only after both the element and the chosen flag are set, so the
                // client never sees one without the other.
                NetworkHandler.syncElementData(player, data);
            });
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Returns null when the capability is absent, so callers must check before use.
     */
    public static IElementData dataOf(ServerPlayer p) {
        return p.getCapability(Capabilities.ELEMENT_DATA).orElse(null);
    }

}
