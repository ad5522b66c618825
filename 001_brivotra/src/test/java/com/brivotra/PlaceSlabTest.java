/*
 * Tests slab placement by the zone of the hit face and by the synced centre mode, and turning a
 * single slab into a double one. The facing is the side of the new cell that the hit point lies
 * nearest. The centre zone follows the mode sent in a PlacementModePayload. A slab is merged only
 * when the open face of a plain single slab is clicked; in every other case the new slab goes to
 * the next cell.
 */
package com.brivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** Placing a slab by zone and mode, and making a double slab. */
class PlaceSlabTest extends ModTest {

    /** Places on a stone face, reads the facing and centred flag, then clears the cell. */
    String placed(Direction face, double u, double v) {
        // The slab lands in the cell next to the stone on the clicked face; it is removed after
        // reading so each call starts from an empty cell.
        BlockState state = placeOnStone(VerticalSlabItem.createStack(OAK, 1), face, u, v);
        level.removeBlock(STONE.relative(face), false);
        return state.getValue(VerticalSlabBlock.FACING) + (state.getValue(VerticalSlabBlock.CENTERED) ? " centered" : "");
    }

    void syncCenterMode(CenterSlabState.Mode mode) {
        // Only the first value, the mode's ordinal, is chosen here; the other two are sent as 0.
        mc.getConnection().send(new PlacementModePayload(mode.ordinal(), 0, 0));
    }

    @Test
    void placeSlabInEdgeZoneOfSideFace() {
        ItemStack stack = VerticalSlabItem.createStack(OAK, 2);
        // On the north face u 0.1 lies at world x 0.9, the east side of the cell, so the slab
        // faces EAST.
        BlockState state = placeOnStone(stack, Direction.NORTH, 0.1, 0.5);

        assertTrue(state.getBlock() instanceof VerticalSlabBlock);
        assertEquals(Direction.EAST, state.getValue(VerticalSlabBlock.FACING));
        assertFalse(state.getValue(VerticalSlabBlock.DOUBLE));
        assertFalse(state.getValue(VerticalSlabBlock.CENTERED));
        assertEquals(OAK, slabEntity(STONE.relative(Direction.NORTH)).getBlock1());
        // Survival placement takes one from the stack of two.
        assertEquals(1, stack.getCount());
    }

    @Test
    void zonesPerKindOfFace() {
        // Side face: left and right set the facing; top and bottom fall back to the player's direction
        assertEquals("WEST", placed(Direction.NORTH, 0.9, 0.5));
        // The top edge zone of a side face uses the player's direction; the player faces north,
        // which gives SOUTH.
        assertEquals("SOUTH", placed(Direction.NORTH, 0.5, 0.9));
        // On the east face u 0.1 is z + 0.1, the north side.
        assertEquals("NORTH", placed(Direction.EAST, 0.1, 0.5));
        // Top and bottom faces: all four edge zones set it
        assertEquals("WEST", placed(Direction.UP, 0.1, 0.5));
        assertEquals("EAST", placed(Direction.UP, 0.9, 0.5));
        // On the top face v 0.9 maps to z 0.1, the north side.
        assertEquals("NORTH", placed(Direction.UP, 0.5, 0.9));
        // On the bottom face v 0.1 maps to z 0.9, the south side.
        assertEquals("SOUTH", placed(Direction.DOWN, 0.5, 0.1));
    }

    @Test
    void centerZoneFollowsTheSyncedMode() {
        // The default mode CENTERED_NS gives a centred slab facing NORTH.
        assertEquals("NORTH centered", placed(Direction.NORTH, 0.5, 0.5));
        syncCenterMode(CenterSlabState.Mode.CENTERED_EW);
        assertEquals("EAST centered", placed(Direction.UP, 0.5, 0.5));
        syncCenterMode(CenterSlabState.Mode.FLAT_AGAINST);
        // FLAT_AGAINST on a side face lays the slab against the clicked block, which lies south of
        // the new cell, and does not centre it. On the top face it still gives a centred NORTH
        // slab.
        assertEquals("SOUTH", placed(Direction.NORTH, 0.5, 0.5));
        assertEquals("NORTH centered", placed(Direction.UP, 0.5, 0.5));
    }

    @Test
    void creativePlacementKeepsTheStack() {
        player.setCreative(true);
        ItemStack stack = VerticalSlabItem.createStack(OAK, 1);
        placeOnStone(stack, Direction.NORTH, 0.1, 0.5);
        // In creative mode the stack count does not drop.
        assertEquals(1, stack.getCount());
    }

    @Test
    void slabOnOpenFaceOfSingleSlabMakesDoubleSlab() {
        BlockPos pos = STONE.relative(Direction.NORTH);
        placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.NORTH, 0.1, 0.5);
        // The first slab faces EAST, so its west face is the open side; clicking it merges the new
        // material into block2.
        use(VerticalSlabItem.createStack(COBBLE, 1), pos, Direction.WEST, 0.5, 0.5);

        BlockState state = level.getBlockState(pos);
        assertTrue(state.getValue(VerticalSlabBlock.DOUBLE));
        assertEquals(Direction.EAST, state.getValue(VerticalSlabBlock.FACING));
        assertEquals(OAK, slabEntity(pos).getBlock1());
        assertEquals(COBBLE, slabEntity(pos).getBlock2());
    }

    @Test
    void centeredDoubleOrOtherFaceDoNotMerge() {
        BlockPos pos = STONE.relative(Direction.NORTH);
        // Another face of a single slab: the next cell gets the new slab
        placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.NORTH, 0.1, 0.5);
        // The east face is the slab's own flat side, so the cobblestone slab goes into the next
        // cell east.
        use(VerticalSlabItem.createStack(COBBLE, 1), pos, Direction.EAST, 0.5, 0.5);
        assertFalse(level.getBlockState(pos).getValue(VerticalSlabBlock.DOUBLE));
        assertEquals(COBBLE, slabEntity(pos.relative(Direction.EAST)).getBlock1());

        // A double slab is not replaced
        level.removeBlock(pos.relative(Direction.EAST), false);
        // The first use merges into a double slab. The second hits the full double slab and places
        // in the cell to its west.
        use(VerticalSlabItem.createStack(COBBLE, 1), pos, Direction.WEST, 0.5, 0.5);
        use(VerticalSlabItem.createStack(OAK, 1), pos, Direction.WEST, 0.5, 0.5);
        assertEquals(COBBLE, slabEntity(pos).getBlock2());
        assertEquals(OAK, slabEntity(pos.relative(Direction.WEST)).getBlock1());

        // A centred slab is not replaced either
        BlockPos centered = STONE.relative(Direction.UP);
        // The centre of the top face under CENTERED_NS gives a centred slab.
        placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.UP, 0.5, 0.5);
        // Even an edge zone on the centred slab's face places in the neighbouring cell instead of
        // merging.
        use(VerticalSlabItem.createStack(COBBLE, 1), centered, Direction.SOUTH, 0.1, 0.5);
        assertFalse(level.getBlockState(centered).getValue(VerticalSlabBlock.DOUBLE));
        assertTrue(level.getBlockState(centered).getValue(VerticalSlabBlock.CENTERED));
        assertEquals(COBBLE, slabEntity(centered.relative(Direction.SOUTH)).getBlock1());
    }
}
