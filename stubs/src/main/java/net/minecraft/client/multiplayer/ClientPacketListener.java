// Stand-in for Minecraft 26.1's ClientPacketListener: send() encodes a payload with its registered
// StreamCodec, decodes it on the server side and runs its handler with the server's player.
package net.minecraft.client.multiplayer;


import java.util.concurrent.CompletableFuture;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketListener {
    private final ServerPlayer serverPlayer;
    public int sent;

    public ClientPacketListener(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public void send(CustomPacketPayload payload) {
        receive(payload, PayloadRegistrar.TO_SERVER.get(payload.type()));
        sent++;
    }

    @SuppressWarnings("unchecked")
    private <T extends CustomPacketPayload> void receive(CustomPacketPayload payload, PayloadRegistrar.Registration<T> registration) {
        if (registration == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, (T) payload);
        T decoded = registration.codec().decode(buffer);
        registration.handler().handle(decoded, new IPayloadContext() {
            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                // Runs the task at once on the calling thread, unlike NeoForge, which queues it
                // for the receiving side's main thread.
                task.run();
                return CompletableFuture.completedFuture(null);
            }

            @Override
            public Player player() { return serverPlayer; }
        });
    }
}
