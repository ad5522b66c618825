/*
 * Tests corner placement on the stone's north face. The hit point's u, v fall into one of nine
 * zones: corner zones give inside corners, edge zones give outside corners and the centre gives a
 * T-junction. A PlacementModePayload sent over the client connection changes which outside variant
 * and which T-junction direction are placed. Each placement is removed at once so the next one
 * lands in the same empty cell.
 */
package com.brivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** Corner pieces placed by the 3x3 zone of the hit face. */
class CornerPlacementTest extends ModTest {
    static final BlockPos POS = STONE.relative(Direction.NORTH);

    /** Places a corner on the stone's north face at u, v; returns "TYPE DIRECTION" and clears the cell. */
    String placed(double u, double v) {
        // The returned state is read before removal, so the string reflects what was placed.
        BlockState state = placeOnStone(VerticalSlabCornerItem.createStack(OAK, 1), Direction.NORTH, u, v);
        level.removeBlock(POS, false);
        return state.getValue(VerticalSlabCornerBlock.TYPE) + " " + state.getValue(VerticalSlabCornerBlock.DIRECTION);
    }

    @Test
    void placeCornerInCenterZone() {
        // The default T-junction is NORTH_WEST, as reset in the shared launch. Its shape is the
        // full north half plus a quarter-wide stem from its middle to the south face.
        BlockState state = placeOnStone(VerticalSlabCornerItem.createStack(OAK, 2), Direction.NORTH, 0.5, 0.5);

        assertEquals(CornerType.T_JUNCTION, state.getValue(VerticalSlabCornerBlock.TYPE));
        assertEquals(CornerDirection.NORTH_WEST, state.getValue(VerticalSlabCornerBlock.DIRECTION));
        assertEquals(OAK, slabEntity(POS).getBlock1());
        assertEquals(List.of(new AABB(0, 0, 0, 1, 1, 0.5), new AABB(0.25, 0, 0.5, 0.75, 1, 1)),
                state.getShape(level, POS).toAabbs());
    }

    @Test
    void zoneToPiece() {
        // Corner cells: inside corners
        assertEquals("INSIDE NORTH_WEST", placed(0.1, 0.9));
        // The opposite corner zone (u 0.9, v 0.1) gives the opposite inside corner.
        assertEquals("INSIDE SOUTH_EAST", placed(0.9, 0.1));
        // Edge cells: outside corners of the synced variant
        assertEquals("OUTSIDE NORTH_WEST", placed(0.5, 0.9));
        // The left-middle edge zone gives SOUTH_WEST under the default outside variant.
        assertEquals("OUTSIDE SOUTH_WEST", placed(0.1, 0.5));
        // With 1 and 2 as the last two values, the same edge zones switch to the other outside
        // corner and the centre turns to SOUTH_EAST.
        mc.getConnection().send(new PlacementModePayload(0, 1, 2));
        assertEquals("OUTSIDE NORTH_EAST", placed(0.5, 0.9));
        assertEquals("OUTSIDE SOUTH_EAST", placed(0.9, 0.5));
        // Centre: the T-junction of the synced rotation
        assertEquals("T_JUNCTION SOUTH_EAST", placed(0.5, 0.5));
    }

    @Test
    void cornerShapes() {
        BlockState state = VerticalSlabRegistry.VERTICAL_SLAB_CORNER.get().defaultBlockState();
        // The default corner is an L: the west half plus the north-east quarter.
        assertEquals(List.of(new AABB(0, 0, 0, 0.5, 1, 1), new AABB(0.5, 0, 0, 1, 1, 0.5)), state.getShape(level, POS).toAabbs());
        // An INSIDE corner is a single quarter column, here the south-east one.
        assertEquals(List.of(new AABB(0.5, 0, 0.5, 1, 1, 1)), state.setValue(VerticalSlabCornerBlock.TYPE, CornerType.INSIDE)
                .setValue(VerticalSlabCornerBlock.DIRECTION, CornerDirection.SOUTH_EAST).getShape(level, POS).toAabbs());
    }
}
