/*
 * Checks that shift+scroll with a slab or corner in hand changes the placement modes on the client
 * and that the server then places with them. Each scroll aims the client at a spot on the stone's
 * north face and posts a scroll through the MouseHandler, whose result says whether a listener
 * consumed it. The tests read the client copies in CenterSlabState and CornerPlacementState, the
 * per-player server values in PlacementModePayload, and the connection's sent count.
 */
package com.brivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Shift+scroll modes reach the server, and logging out drops them. */
class ScrollModeTest extends ModTest {

    /**
     * Runs before every test, so scrolls count as shift+scroll unless a test clears the key.
     */
    @BeforeEach
    void sneak() {
        mc.player.setShiftKeyDown(true);
    }

    /** Scrolls while the client holds the stack over the stone's north face at u, v. */
    boolean scroll(ItemStack stack, double u, double v) {
        clientLooksAt(stack, STONE, Direction.NORTH, u, v);
        // One wheel step; true when a listener cancelled the scrolling event instead of letting it
        // reach the hotbar.
        return mc.mouseHandler.onScroll(1);
    }

    @Test
    void scrollOverCenterChangesTheServerPlacement() {
        ItemStack slab = VerticalSlabItem.createStack(OAK, 1);
        // From CENTERED_NS, one step over the centre gives CENTERED_EW, and the next centre
        // placement is centred and faces east.
        assertTrue(scroll(slab, 0.5, 0.5));
        assertEquals(CenterSlabState.Mode.CENTERED_EW, CenterSlabState.getMode());
        BlockState state = placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.NORTH, 0.5, 0.5);
        assertTrue(state.getValue(VerticalSlabBlock.CENTERED));
        assertEquals(Direction.EAST, state.getValue(VerticalSlabBlock.FACING));

        // Clears the slab just placed so the next placement finds the cell free.
        level.removeBlock(STONE.relative(Direction.NORTH), false);
        assertTrue(scroll(slab, 0.5, 0.5));
        state = placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.NORTH, 0.5, 0.5);
        assertFalse(state.getValue(VerticalSlabBlock.CENTERED));
        assertEquals(Direction.SOUTH, state.getValue(VerticalSlabBlock.FACING));
    }

    @Test
    void scrollWithCornerFlipsOuterVariantAndTurnsTJunction() {
        ItemStack corner = VerticalSlabCornerItem.createStack(OAK, 1);
        // v 0.9 at the bottom middle flips the outer variant; the centre scroll after it turns the
        // T rotation, and both values reach the server for this player.
        assertTrue(scroll(corner, 0.5, 0.9));
        assertTrue(scroll(corner, 0.5, 0.5));
        assertEquals(1, CornerPlacementState.getOuterVariant());
        assertEquals(1, PlacementModePayload.getOuterVariant(player));
        assertEquals(1, PlacementModePayload.getTRotation(player));

        BlockState state = placeOnStone(VerticalSlabCornerItem.createStack(OAK, 1), Direction.NORTH, 0.5, 0.5);
        assertEquals(CornerDirection.NORTH_EAST, state.getValue(VerticalSlabCornerBlock.DIRECTION));
    }

    @Test
    void scrollPassesWithoutShiftItemOrModeZone() {
        ItemStack slab = VerticalSlabItem.createStack(OAK, 1);
        mc.player.setShiftKeyDown(false);
        // Without shift the scroll passes, as it does below with an empty hand and over the edge
        // zone u 0.1 or the corner zone u 0.1, v 0.9.
        assertFalse(scroll(slab, 0.5, 0.5));
        mc.player.setShiftKeyDown(true);
        assertFalse(scroll(ItemStack.EMPTY, 0.5, 0.5));
        assertFalse(scroll(slab, 0.1, 0.5));
        assertFalse(scroll(VerticalSlabCornerItem.createStack(OAK, 1), 0.1, 0.9));

        // None of those scrolls changed a client mode or sent anything to the server.
        assertEquals(CenterSlabState.Mode.CENTERED_NS, CenterSlabState.getMode());
        assertEquals(0, CornerPlacementState.getOuterVariant());
        assertEquals(0, mc.getConnection().sent);
    }

    @Test
    void loggingOutDropsTheStoredMode() {
        assertTrue(scroll(VerticalSlabItem.createStack(OAK, 1), 0.5, 0.5));
        // One step leaves 1 as this player's centre mode on the server, and logOut resets it to 0.
        assertEquals(1, PlacementModePayload.getCenterMode(ModLoader.serverPlayer));
        ModLoader.logOut();
        assertEquals(0, PlacementModePayload.getCenterMode(ModLoader.serverPlayer));
    }
}
