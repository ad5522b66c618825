/*
 * Holds the client's corner-placement choices in two static counters and turns them into
 * CornerDirection values; it can also use the copy the server stores per player in
 * PlacementModePayload. getCornerZone splits a hit on a face into a three-by-three grid of zones,
 * which the direction lookups take as input. The ForServer methods repeat the client tables, so
 * both sides pick the same corner only while each pair of tables stays identical.
 */
package com.brivotra;

import net.minecraft.world.entity.player.Player;

/**
 * Client-side state for corner placement mode.
 * Tracks the current outer corner variant and the T-junction rotation.
 */
public class CornerPlacementState {

    /**
     * Flipped between 0 and 1 by scrollOuter; picks which of the two corners beside an edge zone
     * is used.
     */
    private static int outerVariant = 0;        // 0 or 1
    /**
     * Advanced by scrollCenter and wrapped at 4; its order matches CornerDirection's declaration
     * order, so the value equals the chosen direction's ordinal.
     */
    private static int tRotation = 0;           // 0..3, maps to a CornerDirection


    public static void scrollOuter() {
        outerVariant = (outerVariant + 1) % 2;
    }

    public static void scrollCenter() {
        tRotation = (tRotation + 1) % 4;
    }

    public static int getOuterVariant() {
        return outerVariant;
    }

    public static CornerDirection getTJunctionDirection() {
        return switch (tRotation) {
            case 0 -> CornerDirection.NORTH_WEST;
            case 1 -> CornerDirection.NORTH_EAST;
            case 2 -> CornerDirection.SOUTH_EAST;
            case 3 -> CornerDirection.SOUTH_WEST;
            default -> CornerDirection.NORTH_WEST;
        };
    }

    /** Server-side equivalent, reads the player's stored state from PlacementModePayload. */
    public static CornerDirection getTJunctionDirectionForServer(Player player) {
        // On a client this reads the live counter back through the ordinal of
        // getTJunctionDirection; on the server it is the last value sent, or 0 (NORTH_WEST) before
        // any packet.
        int rot = PlacementModePayload.getTRotation(player);
        return switch (rot) {
            case 0 -> CornerDirection.NORTH_WEST;
            case 1 -> CornerDirection.NORTH_EAST;
            case 2 -> CornerDirection.SOUTH_EAST;
            case 3 -> CornerDirection.SOUTH_WEST;
            default -> CornerDirection.NORTH_WEST;
        };
    }

    /**
     * Get the outer corner direction for a specific zone, with the current variant offset.
     */
    public static CornerDirection getOuterCornerDirection(CornerZone zone) {
        // Example: zone WEST gives SOUTH_WEST with variant 0 and NORTH_WEST with variant 1; corner
        // zones and CENTER hit the default.
        return switch (zone) {
            case NORTH -> outerVariant == 0 ? CornerDirection.NORTH_WEST : CornerDirection.NORTH_EAST;
            case WEST  -> outerVariant == 0 ? CornerDirection.SOUTH_WEST : CornerDirection.NORTH_WEST;
            case EAST  -> outerVariant == 0 ? CornerDirection.NORTH_EAST : CornerDirection.SOUTH_EAST;
            case SOUTH -> outerVariant == 0 ? CornerDirection.SOUTH_WEST : CornerDirection.SOUTH_EAST;
            default    -> CornerDirection.NORTH_WEST;
        };
    }

    /** Server-side equivalent of getOuterCornerDirection, using the player's stored outerVariant. */
    public static CornerDirection getOuterCornerDirectionForServer(CornerZone zone, Player player) {
        // Reads 0 until the player has sent a packet, so the server starts with the first variant.
        int variant = PlacementModePayload.getOuterVariant(player);
        return switch (zone) {
            case NORTH -> variant == 0 ? CornerDirection.NORTH_WEST : CornerDirection.NORTH_EAST;
            case WEST  -> variant == 0 ? CornerDirection.SOUTH_WEST : CornerDirection.NORTH_WEST;
            case EAST  -> variant == 0 ? CornerDirection.NORTH_EAST : CornerDirection.SOUTH_EAST;
            case SOUTH -> variant == 0 ? CornerDirection.SOUTH_WEST : CornerDirection.SOUTH_EAST;
            default    -> CornerDirection.NORTH_WEST;
        };
    }

    /**
     * Only corner zones map to a matching direction; edge zones and CENTER fall back to
     * NORTH_WEST.
     */
    public static CornerDirection getInsideCornerDirection(CornerZone zone) {
        return switch (zone) {
            case NORTH_WEST -> CornerDirection.NORTH_WEST;
            case NORTH_EAST -> CornerDirection.NORTH_EAST;
            case SOUTH_WEST -> CornerDirection.SOUTH_WEST;
            case SOUTH_EAST -> CornerDirection.SOUTH_EAST;
            default -> CornerDirection.NORTH_WEST;
        };
    }

    public enum CornerZone {
        NORTH_WEST, NORTH, NORTH_EAST,
        WEST,       CENTER, EAST,
        SOUTH_WEST, SOUTH,  SOUTH_EAST
    }

    public static CornerZone getCornerZone(float u, float v) {
        // u grows from west to east, so u=0.2 gives column 0; a value exactly on 1/3 or 2/3 lands
        // in the higher column.
        int col = u < 1.0f / 3.0f ? 0 : (u < 2.0f / 3.0f ? 1 : 2);
        // v is flipped so that high v is north: u=0.9, v=0.8 gives column 2, row 0, index 2,
        // NORTH_EAST, and u=v=0.5 gives index 4, CENTER.
        int row = v > 2.0f / 3.0f ? 0 : (v > 1.0f / 3.0f ? 1 : 2);

        return switch (row * 3 + col) {
            case 0 -> CornerZone.NORTH_WEST;
            case 1 -> CornerZone.NORTH;
            case 2 -> CornerZone.NORTH_EAST;
            case 3 -> CornerZone.WEST;
            case 4 -> CornerZone.CENTER;
            case 5 -> CornerZone.EAST;
            case 6 -> CornerZone.SOUTH_WEST;
            case 7 -> CornerZone.SOUTH;
            case 8 -> CornerZone.SOUTH_EAST;
            default -> CornerZone.CENTER;
        };
    }
}
