/*
 * Four block corners, each serialized under a lowercase name, with a step to the next corner in a
 * fixed cycle.
 */
package com.brivotra;

import net.minecraft.util.StringRepresentable;

public enum CornerDirection implements StringRepresentable {
    NORTH_WEST("north_west"),
    NORTH_EAST("north_east"),
    SOUTH_EAST("south_east"),
    SOUTH_WEST("south_west");

    private final String name;

    CornerDirection(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    /**
     * Cycles NORTH_WEST, NORTH_EAST, SOUTH_EAST, SOUTH_WEST and back, so four calls return the
     * starting corner.
     */
    public CornerDirection rotate() {
        return switch (this) {
            case NORTH_WEST -> NORTH_EAST;
            case NORTH_EAST -> SOUTH_EAST;
            case SOUTH_EAST -> SOUTH_WEST;
            case SOUTH_WEST -> NORTH_WEST;
        };
    }
}
