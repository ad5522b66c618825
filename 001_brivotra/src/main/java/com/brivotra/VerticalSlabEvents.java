package com.brivotra;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

/**
 * Event handlers for the Vertical Slabs mod.
 */
public class VerticalSlabEvents {

    /**
     * Breaks only one half of a double vertical slab:
     * - targeting the facing half removes block1 and leaves block2 as a single slab turned to the opposite facing
     * - targeting the back half removes block2 and leaves block1 as a single slab with the same facing
     */
    @SubscribeEvent
    public static void onBlockBreak(BreakBlockEvent event) {
        // The cast assumes the event's level is always a Level.
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        // If this is a vertical slab, check if it's double
        if (!(state.getBlock() instanceof VerticalSlabBlock)) return;
        // Single slabs keep the default break behaviour.
        if (!state.getValue(VerticalSlabBlock.DOUBLE)) return;

        // Cancel the default break
        event.setCanceled(true);

        // Only run game logic on the server side
        if (level.isClientSide()) return;

        // The break is cancelled on both sides before the client returns, so the client never
        // removes the whole block itself.
        Player player = event.getPlayer();
        BlockEntity be = level.getBlockEntity(pos);
        // Without the expected block entity the break stays cancelled, and the block is left
        // unchanged.
        if (!(be instanceof VerticalSlabBlockEntity slabBE)) return;

        Direction facing = state.getValue(VerticalSlabBlock.FACING);

        // Determine which half the player is targeting based on accurate raycast + facing direction
        boolean hitFacingSide = isPlayerLookingAtFacingSide(player, pos, facing);
        
        String removedBlockId;

        if (hitFacingSide) {
            // Removing the facing half (block1)
            removedBlockId = slabBE.getBlock1();
            // The kept id is read before setBlock replaces the state.
            String kept = slabBE.getBlock2();

            // Place single slab with the kept block, flipped 180°
            level.setBlock(pos, state
                .setValue(VerticalSlabBlock.DOUBLE, false)
                .setValue(VerticalSlabBlock.FACING, facing.getOpposite()), Block.UPDATE_ALL);

            // The block entity is looked up again after setBlock rather than reusing slabBE.
            BlockEntity newBE = level.getBlockEntity(pos);
            if (newBE instanceof VerticalSlabBlockEntity newSlabBE) {
                newSlabBE.setBlock1(kept);
                // Single slabs keep block2 empty. The model only reads block2 for double slabs.
                newSlabBE.setBlock2("");
            }
        } else {
            // Removing the back half (block2)
            removedBlockId = slabBE.getBlock2();

            // Place single slab with the facing block, same orientation
            level.setBlock(pos, state
                .setValue(VerticalSlabBlock.DOUBLE, false), Block.UPDATE_ALL);

            BlockEntity newBE = level.getBlockEntity(pos);
            if (newBE instanceof VerticalSlabBlockEntity newSlabBE) {
                newSlabBE.setBlock1(slabBE.getBlock1());
                newSlabBE.setBlock2("");
            }
        }

        // Play break particles + sound on the clients
        BlockState removedState = VerticalSlabBlock.resolveBlockStatic(removedBlockId).defaultBlockState();
        // The particles use the default state of the removed material.
        level.levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, pos, Block.getId(removedState));

        // Drop the removed block as an item (unless creative)
        if (!player.isCreative()) {
            // An unresolvable id can yield an empty stack, and then nothing is dropped.
            ItemStack drop = VerticalSlabBlock.createDropForBlock(removedBlockId);
            if (!drop.isEmpty()) {
                Block.popResource(level, pos, drop);
            }
        }
    }

    /** A player who logs out comes back with the default placement modes. */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        PlacementModePayload.removePlayer(event.getEntity().getUUID());
    }

    private static boolean isPlayerLookingAtFacingSide(Player player, BlockPos pos, Direction facing) {
        // A fixed 5-block reach is used, not the player's reach attribute.
        double reach = 5.0;
        Vec3 eyePos = player.getEyePosition(1.0F);
        Vec3 lookVec = player.getLookAngle();
        Vec3 reach3D = eyePos.add(lookVec.scale(reach));
        
        // Perform ray trace to find exact hit location
        BlockHitResult hit = player.level().clip(
            new ClipContext(eyePos, reach3D, 
                ClipContext.Block.OUTLINE, 
                ClipContext.Fluid.NONE, player));
                
        // The hit must land on this block. The local offsets run from 0 to 1. For example, a NORTH
        // slab at z=10 hit at z=10.3 gives localZ 0.3, which counts as the facing half.
        if (hit.getType() == HitResult.Type.BLOCK && 
            hit.getBlockPos().equals(pos)) {
            Vec3 hitLoc = hit.getLocation();
            double localX = hitLoc.x - pos.getX();
            double localZ = hitLoc.z - pos.getZ();
            
            return switch (facing) {
                // Exactly 0.5 counts as the south or east half, matching the model, where those
                // halves span 8..16.
                case NORTH -> localZ < 0.5;
                case SOUTH -> localZ >= 0.5;
                case WEST  -> localX < 0.5;
                case EAST  -> localX >= 0.5;
                // Non-horizontal facings always count as the facing half.
                default    -> true;
            };
        }
        
        // Fallback: If ray trace fails for some reason, fallback to player facing direction
        return player.getDirection() == facing;
    }
}
