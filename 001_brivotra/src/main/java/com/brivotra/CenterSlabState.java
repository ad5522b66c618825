package com.brivotra;

import net.minecraft.core.Direction;

/**
 * Client-side state for center slab placement mode.
 * toggle() cycles between:
 *   CENTERED_NS  – center slab oriented north-south
 *   CENTERED_EW  – center slab oriented east-west
 *   FLAT_AGAINST – normal vertical slab placement
 */
public class CenterSlabState {

    /**
     * Ordinals are sent to the server by PlacementModePayload, so reordering these constants
     * changes what the server reads.
     */
    public enum Mode {
        CENTERED_NS,    // center slab, north-south
        CENTERED_EW,    // center slab, east-west
        FLAT_AGAINST    // normal vertical slab against wall
    }

    /**
     * Client-only static; it starts at ordinal 0, the same value the server assumes before any
     * packet arrives.
     */
    private static Mode mode = Mode.CENTERED_NS;

    public static Mode getMode() { return mode; }

    public static void toggle() {
        mode = switch (mode) {
            case CENTERED_NS -> Mode.CENTERED_EW;
            case CENTERED_EW -> Mode.FLAT_AGAINST;
            case FLAT_AGAINST -> Mode.CENTERED_NS;
        };
    }

    /** The horizontal axis for center slab placement. */
    public static Direction getAxis() {
        return switch (mode) {
            case CENTERED_NS -> Direction.NORTH;
            case CENTERED_EW -> Direction.EAST;
            // Flat placement is not centered, so no axis applies; NORTH only keeps the switch
            // total.
            case FLAT_AGAINST -> Direction.NORTH;
        };
    }

    public static boolean isCentered() {
        return mode == Mode.CENTERED_NS || mode == Mode.CENTERED_EW;
    }

    public static boolean isFlatAgainst() {
        return mode == Mode.FLAT_AGAINST;
    }
}
