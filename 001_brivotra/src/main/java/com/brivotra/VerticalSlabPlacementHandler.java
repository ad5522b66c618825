package com.brivotra;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class VerticalSlabPlacementHandler {

    /**
     * Called on the server after a vertical slab block is placed in the world.
     * Reads the block entity and sets material from the ItemStack component.
     */
    public static void onPlace(Level level, BlockPos pos, BlockState state, ItemStack stack) {
        // Material is written only on the server; the client returns without touching the block
        // entity.
        if (level.isClientSide()) return;

        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof VerticalSlabBlockEntity slabBE) {
            String baseBlock = getMaterialFromStack(stack);

            if (state.getBlock() instanceof VerticalSlabBlock) {
                // DOUBLE means a second slab was merged into this position.
                boolean isDouble = state.getValue(VerticalSlabBlock.DOUBLE);
                if (isDouble) {
                    // Double slab: keep the existing block1 and only set
                    // block2 if it's still empty.
                    if (slabBE.getBlock2().isEmpty()) {
                        // Only an empty block2 is filled, so a repeated call keeps the second
                        // material already set.
                        slabBE.setBlock2(baseBlock);
                    }
                } else {
                    // Single slab.
                    slabBE.setBlock1(baseBlock);
                    // Clearing block2 keeps a single slab from carrying a stale second material.
                    slabBE.setBlock2("");
                }
            } else if (state.getBlock() instanceof VerticalSlabCornerBlock) {
                slabBE.setBlock1(baseBlock);
                // Corners always hold one material, so block2 is cleared.
                slabBE.setBlock2("");
            }
        }
    }

    public static String getMaterialFromStack(ItemStack stack) {
        if (stack.getItem() instanceof VerticalSlabItem) {
            return VerticalSlabItem.getMaterial(stack);
        } else if (stack.getItem() instanceof VerticalSlabCornerItem) {
            return VerticalSlabCornerItem.getMaterial(stack);
        }
        // Any other item yields DEFAULT, so callers always get a non-null id.
        return SlabMaterialComponent.DEFAULT; // fallback
    }
}
