/*
 * Carries the client's three placement-mode integers to the server and keeps the latest set for
 * each player in a static map keyed by UUID. handleOnServer stores each received packet and
 * replaces any earlier one. On a client-side level the getters answer from the live client state;
 * otherwise they read that map and fall back to 0 for a player who has sent nothing. An entry
 * stays until removePlayer drops it.
 */
package com.brivotra;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Serverbound packet carrying the full client placement-mode state.
 * Stored server-side per player.
 */
public record PlacementModePayload(int centerMode, int outerVariant, int tRotation)
        implements CustomPacketPayload {

    /**
     * The packet's identifier is vertical_slabs:placement_mode.
     */
    public static final CustomPacketPayload.Type<PlacementModePayload> TYPE =
            new CustomPacketPayload.Type<>(
                    Identifier.fromNamespaceAndPath("vertical_slabs", "placement_mode"));

    /**
     * Writes the three fields as ints in this order and reads them back in the same order into the
     * record constructor, so adding a field means changing both together.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PlacementModePayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT, PlacementModePayload::centerMode,
                    ByteBufCodecs.INT, PlacementModePayload::outerVariant,
                    ByteBufCodecs.INT, PlacementModePayload::tRotation,
                    PlacementModePayload::new);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    // ── Server-side state storage ─────────────────────────────────────────────

    private static final Map<UUID, PlacementModePayload> SERVER_STATE = new HashMap<>();

    public static void handleOnServer(PlacementModePayload payload, IPayloadContext context) {
        // Deferred with enqueueWork so the map is written on the main game thread and not the
        // network thread; a packet whose sender is not a ServerPlayer is ignored.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                SERVER_STATE.put(player.getUUID(), payload);
            }
        });
    }

    // ── Server-side / client-aware getters ────────────────────────────────────
    // On the client these delegate to the live static fields;
    // on the server they read the last-received packet for that player.

    public static int getCenterMode(Player player) {
        if (player.level().isClientSide()) {
            // Returns the Mode ordinal: 0 for centered north-south, 1 for centered east-west, 2
            // for flat against.
            return CenterSlabState.getMode().ordinal();
        }
        PlacementModePayload state = SERVER_STATE.get(player.getUUID());
        return state != null ? state.centerMode : 0;
    }

    public static int getOuterVariant(Player player) {
        if (player.level().isClientSide()) {
            return CornerPlacementState.getOuterVariant();
        }
        PlacementModePayload state = SERVER_STATE.get(player.getUUID());
        return state != null ? state.outerVariant : 0;
    }

    public static int getTRotation(Player player) {
        if (player.level().isClientSide()) {
            // The direction's ordinal equals the client's rotation counter because both follow the
            // same NW, NE, SE, SW order.
            return CornerPlacementState.getTJunctionDirection().ordinal();
        }
        PlacementModePayload state = SERVER_STATE.get(player.getUUID());
        return state != null ? state.tRotation : 0;
    }

    /** Removes the stored state for a player. */
    public static void removePlayer(UUID uuid) {
        SERVER_STATE.remove(uuid);
    }
}
