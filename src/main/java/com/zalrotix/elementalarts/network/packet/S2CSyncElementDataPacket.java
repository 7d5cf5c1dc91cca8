/*
 * Server-to-client snapshot of a player's element data: element id, chosen flag, skill points and
 * the full unlocked-skill set. The handler passes everything to ClientElementData.sync on the
 * client's main thread. encode and decode must keep the same field order: id, flag, points, count,
 * then each skill id.
 */
package com.zalrotix.elementalarts.network.packet;

import com.zalrotix.elementalarts.client.ClientElementData;
import com.zalrotix.elementalarts.element.Element;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** サーバー→クライアント: ElementData の全量同期 */
public class S2CSyncElementDataPacket {

    private final String elementId;
    private final boolean hasChosenElement;
    private final int skillPoints;
    private final Set<String> unlockedSkills;

    public S2CSyncElementDataPacket(Element element, boolean hasChosenElement,
                                     int skillPoints, Set<String> unlockedSkills) {
        // A null element is sent as an empty id, so encode never has a null string to write.
        this.elementId       = element == null ? "" : element.getId();
        this.hasChosenElement = hasChosenElement;
        this.skillPoints     = skillPoints;
        // The set is stored by reference, so it should not be changed until the packet has been
        // encoded.
        this.unlockedSkills  = unlockedSkills;
    }

    public static void encode(S2CSyncElementDataPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.elementId);
        buf.writeBoolean(pkt.hasChosenElement);
        buf.m_130130_(pkt.skillPoints);
        // The count is written before the ids, so decode knows how many strings to read.
        buf.m_130130_(pkt.unlockedSkills.size());
        for (String id : pkt.unlockedSkills) buf.m_130070_(id);
    }

    public static S2CSyncElementDataPacket decode(FriendlyByteBuf buf) {
        String elementId   = buf.m_130277_();
        boolean chosen     = buf.readBoolean();
        int sp             = buf.m_130242_();
        int count          = buf.m_130242_();
        // A HashSet drops repeated ids and does not keep the sent order.
        Set<String> skills = new HashSet<>();
        for (int i = 0; i < count; i++) skills.add(buf.m_130277_());
        // The id is turned into an Element here, and the constructor turns it back into an id.
        // handle resolves it once more with Element.byId.
        return new S2CSyncElementDataPacket(Element.byId(elementId), chosen, sp, skills);
    }

    public static void handle(S2CSyncElementDataPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // Runs only on the client, on the main thread.
                ClientElementData.sync(
                    Element.byId(pkt.elementId),
                    pkt.hasChosenElement,
                    pkt.skillPoints,
                    pkt.unlockedSkills
                );
            }));
        ctx.get().setPacketHandled(true);
    }

}
