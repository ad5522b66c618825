// Stand-in for Minecraft 26.1's BlockEntityRenderState.
package net.minecraft.client.renderer.blockentity.state;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityRenderState {
    public BlockPos blockPos = BlockPos.ZERO;
    public BlockState blockState;
    public BlockEntityType<?> blockEntityType;
    @Nullable
    public ModelFeatureRenderer.CrumblingOverlay breakProgress;

    /**
     * Minecraft's extractBase also fills light coordinates from the level; this stub copies no
     * light.
     */
    public static void extractBase(BlockEntity be, BlockEntityRenderState state, @Nullable ModelFeatureRenderer.CrumblingOverlay crumbling) {
        state.blockPos = be.getBlockPos();
        state.blockState = be.getBlockState();
        state.blockEntityType = be.getType();
        state.breakProgress = crumbling;
    }
}
