// Stand-in for Forge's simple channel, as a loopback: each message is encoded to bytes with its id, decoded by its registered decoder and handed to its handler on the other side.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import host.Game;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        if (byId.putIfAbsent(id, message) != null) throw new IllegalArgumentException("Duplicate id " + id + " on " + name);
        byType.put(type, message);
    }

    /** From the client to the server, sent by the client's player. */
    public <M> void sendToServer(M message) {
        // Messages loop back in-process here, so nothing is sent when there is no client player.
        ServerPlayer sender = Game.get().clientConnection();
        if (sender == null) return;
        deliver(message, new NetworkEvent.Context(sender, Game.get().serverWork));
    }

    /** From the server to the client, when the target is the client's player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // Any target other than the client's own player is dropped silently here, where Forge
        // would send the message to that player.
        if (target.target() != Game.get().clientConnection()) return;
        deliver(message, new NetworkEvent.Context(null, Game.get().clientWork));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Message<M> out = (Message<M>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(out.id());
        out.encoder().accept(message, buf);

        Message<Object> in = (Message<Object>) byId.get(buf.m_130242_());
        Object decoded = in.decoder().apply(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException("Message " + message.getClass().getSimpleName() + " left " + buf.readableBytes() + " bytes unread");
        // The handler runs at once on the sending thread, not on a network thread as in Forge.
        in.handler().accept(decoded, () -> context);
    }
}
