// Stand-in for Forge's network event context: who sent the message, and work for that side's next tick.
package net.minecraftforge.network;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    private NetworkEvent() {}

    public static class Context {
        private final ServerPlayer sender;
        private final Queue<Runnable> sideWork;

        public Context(ServerPlayer sender, Queue<Runnable> sideWork) {
            this.sender = sender;
            this.sideWork = sideWork;
        }

        /** The sending player on the server side; null on the client side. */
        public ServerPlayer getSender() {
            return sender;
        }

        public CompletableFuture<Void> enqueueWork(Runnable work) {
            sideWork.add(work);
            // The returned future never completes, unlike Forge's, which completes once the work
            // has run.
            return new CompletableFuture<>();
        }

        /** Every message here reaches its handler, so there is no unhandled case to report. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
