/*
 * Tests breaking vertical slabs and corners through the server player's game mode. Each test
 * checks the block state left behind, the materials in the block entity, the dropped items, and
 * the break sounds and destroy effects recorded by the client level. The slab helper writes a
 * state and its two materials into one cell. breakFrom aims the player at a chosen face of that
 * cell, so the side the player breaks from decides which half of a double slab goes. Further tests
 * cover pick-block stacks, the map colour, sound and break speed that follow the material, and the
 * shape of each state.
 */
package com.brivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Breaking half a double slab, drops, pick block, and the block following its material. */
class BreakAndPickTest extends ModTest {
    /**
     * The cell north of the stone at (0, 64, 0), so (0, 64, -1); every test here works on this one
     * cell.
     */
    static final BlockPos POS = STONE.relative(Direction.NORTH);

    /**
     * Returns the state as built, not as read back from the level, so later reads see the material
     * only through the level and position.
     */
    BlockState slab(Direction facing, boolean isDouble, String block1, String block2) {
        BlockState state = VerticalSlabRegistry.VERTICAL_SLAB.get().defaultBlockState()
                .setValue(VerticalSlabBlock.FACING, facing).setValue(VerticalSlabBlock.DOUBLE, isDouble);
        // Flag 3 updates neighbours and clients; the block entity exists only after this call, so
        // the setters below must come after it.
        level.setBlock(POS, state, 3);
        // Each setter marks the entity changed and, on the server, sends a block update to
        // clients.
        slabEntity(POS).setBlock1(block1);
        slabEntity(POS).setBlock2(block2);
        return state;
    }

    /** The player stands three blocks away on the given side and breaks the block, looking at it. */
    void breakFrom(Direction side) {
        // The centre of the chosen face; for EAST this is (1, 64.5, -0.5).
        Vec3 face = onFace(POS, side, 0.5, 0.5);
        // Steps 2.5 further out along the side, so the player is 3 blocks from the cell centre;
        // for EAST the player is at x 3.5, z -0.5, at the cell's floor height.
        player.setPos(face.x + 2.5 * side.getStepX(), POS.getY(), face.z + 2.5 * side.getStepZ());
        player.lookAt(face);
        player.gameMode.destroyBlock(POS);
    }

    String droppedMaterial() {
        // Exactly one item entity must exist; the second assertion in each caller relies on index
        // 0 being that drop.
        assertEquals(1, level.items.size());
        return VerticalSlabItem.getMaterial(level.items.get(0).getItem());
    }

    /**
     * OAK is the facing half on the east side and COBBLE the back half.
     */
    @Test
    void breakingTheFacingHalfLeavesTheBackHalfTurned() {
        slab(Direction.EAST, true, OAK, COBBLE);
        breakFrom(Direction.EAST);

        BlockState state = level.getBlockState(POS);
        // The back half stays as a single slab turned to face WEST; its material moves from block2
        // into block1, and block2 is cleared to "".
        assertFalse(state.getValue(VerticalSlabBlock.DOUBLE));
        assertEquals(Direction.WEST, state.getValue(VerticalSlabBlock.FACING));
        assertEquals(COBBLE, slabEntity(POS).getBlock1());
        assertEquals("", slabEntity(POS).getBlock2());
        assertEquals(OAK, droppedMaterial());
        // Sound and particles follow the broken half's material (oak), not the one that stays.
        assertEquals(List.of(SoundType.WOOD.getBreakSound()), mc.level.sounds);
        assertEquals(List.of(VerticalSlabBlock.resolveBlockStatic(OAK).defaultBlockState()), mc.level.destroyEffects);
    }

    /**
     * Looking from the west hits the back half, so COBBLE drops and the oak facing half keeps its
     * EAST facing.
     */
    @Test
    void breakingTheBackHalfKeepsTheFacingHalf() {
        slab(Direction.EAST, true, OAK, COBBLE);
        breakFrom(Direction.WEST);

        BlockState state = level.getBlockState(POS);
        assertFalse(state.getValue(VerticalSlabBlock.DOUBLE));
        assertEquals(Direction.EAST, state.getValue(VerticalSlabBlock.FACING));
        assertEquals(OAK, slabEntity(POS).getBlock1());
        assertEquals(COBBLE, droppedMaterial());
        assertEquals(List.of(SoundType.STONE.getBreakSound()), mc.level.sounds);
    }

    /**
     * The slab part checks a single slab, and the corner part checks that a corner drops a corner
     * item, not a slab item.
     */
    @Test
    void breakingSingleSlabOrCornerDropsItsItem() {
        slab(Direction.NORTH, false, OAK, "");
        breakFrom(Direction.SOUTH);
        assertTrue(level.getBlockState(POS).isAir());
        assertEquals(OAK, droppedMaterial());

        // Cleared so the size check at the end counts only the corner's drop.
        level.items.clear();
        level.setBlock(POS, VerticalSlabRegistry.VERTICAL_SLAB_CORNER.get().defaultBlockState(), 3);
        slabEntity(POS).setBlock1(COBBLE);
        breakFrom(Direction.SOUTH);
        assertTrue(level.getBlockState(POS).isAir());
        assertTrue(level.items.get(0).getItem().getItem() instanceof VerticalSlabCornerItem);
        assertEquals(COBBLE, VerticalSlabCornerItem.getMaterial(level.items.get(0).getItem()));
        assertEquals(1, level.items.size());
    }

    /**
     * The first break removes one half of the double slab and the second removes the rest; neither
     * break leaves an item.
     */
    @Test
    void creativeBreaksDropNothing() {
        player.setCreative(true);
        slab(Direction.EAST, true, OAK, COBBLE);
        breakFrom(Direction.EAST);
        breakFrom(Direction.EAST);
        assertTrue(level.getBlockState(POS).isAir());
        assertTrue(level.items.isEmpty());
    }

    @Test
    void pickBlockGivesNamedStackOfTheMaterial() {
        slab(Direction.NORTH, false, OAK, "");
        // The true flag asks for the stack with its data, which carries the material and a name
        // built from it.
        ItemStack pick = level.getBlockState(POS).getCloneItemStack(POS, level, true);
        assertEquals(OAK, VerticalSlabItem.getMaterial(pick));
        assertEquals("Oak Planks Vertical Slab", pick.getHoverName().getString());

        level.setBlock(POS, VerticalSlabRegistry.VERTICAL_SLAB_CORNER.get().defaultBlockState(), 3);
        slabEntity(POS).setBlock1(COBBLE);
        pick = level.getBlockState(POS).getCloneItemStack(POS, level, true);
        assertTrue(pick.getItem() instanceof VerticalSlabCornerItem);
        assertEquals("Cobblestone Vertical Slab Corner", pick.getHoverName().getString());
    }

    /**
     * Map colour, sound type and break progress are read from the block entity's material at the
     * given position.
     */
    @Test
    void blockFollowsItsMaterial() {
        BlockState state = slab(Direction.NORTH, false, OAK, "");
        BlockState oak = VerticalSlabBlock.resolveBlockStatic(OAK).defaultBlockState();
        assertEquals(MapColor.WOOD, state.getMapColor(level, POS));
        assertEquals(SoundType.WOOD, state.getSoundType(level, POS, player));
        assertEquals(oak.getDestroyProgress(player, level, POS), state.getDestroyProgress(player, level, POS));

        // No block entity: stone
        BlockPos empty = POS.relative(Direction.UP);
        // The same state at a cell with no block entity falls back to stone values.
        assertEquals(MapColor.STONE, state.getMapColor(level, empty));
        assertEquals(SoundType.STONE, state.getSoundType(level, empty, player));
    }

    /**
     * The default state fills the z 0 to 0.5 half and EAST fills the x 0.5 to 1 half. CENTERED
     * keeps the half thickness but insets it by 0.25 from both sides across the facing axis, and
     * DOUBLE fills the whole cube.
     */
    @Test
    void shapePerState() {
        BlockState state = VerticalSlabRegistry.VERTICAL_SLAB.get().defaultBlockState();
        assertEquals(List.of(new AABB(0, 0, 0, 1, 1, 0.5)), state.getShape(level, POS).toAabbs());
        assertEquals(List.of(new AABB(0.5, 0, 0, 1, 1, 1)),
                state.setValue(VerticalSlabBlock.FACING, Direction.EAST).getShape(level, POS).toAabbs());
        assertEquals(List.of(new AABB(0, 0, 0.25, 1, 1, 0.75)),
                state.setValue(VerticalSlabBlock.CENTERED, true).getShape(level, POS).toAabbs());
        assertEquals(List.of(new AABB(0.25, 0, 0, 0.75, 1, 1)), state.setValue(VerticalSlabBlock.CENTERED, true)
                .setValue(VerticalSlabBlock.FACING, Direction.WEST).getShape(level, POS).toAabbs());
        assertEquals(List.of(new AABB(0, 0, 0, 1, 1, 1)),
                state.setValue(VerticalSlabBlock.DOUBLE, true).getShape(level, POS).toAabbs());
    }
}
