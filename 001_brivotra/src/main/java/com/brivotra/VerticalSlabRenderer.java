/*
 * Draws vertical slabs made for other mods' parent blocks by rendering each stored full block
 * squashed to half depth. extractRenderState reads facing, double and centered from the block
 * state and builds a MovingBlockRenderState for the first block and, for a double slab, the
 * second. submit then scales each one into its half of the block space, or into the middle for
 * centered slabs. Ids that are missing or unknown are drawn as stone.
 */
package com.brivotra;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class VerticalSlabRenderer implements BlockEntityRenderer<VerticalSlabBlockEntity, VerticalSlabRenderState> {

    public VerticalSlabRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public VerticalSlabRenderState createRenderState() {
        return new VerticalSlabRenderState();
    }

    @Override
    public void extractRenderState(VerticalSlabBlockEntity be, VerticalSlabRenderState state, float partialTick, Vec3 cameraPos, ModelFeatureRenderer.CrumblingOverlay crumbling) {
        BlockEntityRenderState.extractBase(be, state, crumbling);
        // The dynamic model draws the mod's own slab and every corner: this draws the slabs made for other mods' blocks
        Block block = be.getBlockState().getBlock();
        if (!(block instanceof VerticalSlabBlock) || block == VerticalSlabRegistry.VERTICAL_SLAB.get()) return;
        state.facing = be.getBlockState().getValue(VerticalSlabBlock.FACING);
        state.isDouble = be.getBlockState().getValue(VerticalSlabBlock.DOUBLE);
        state.isCentered = be.getBlockState().getValue(VerticalSlabBlock.CENTERED);

        Level level = be.getLevel();
        BlockPos pos = be.getBlockPos();

        // The block entity stores block ids as strings; resolveBlock turns each into a Block.
        Block base1 = resolveBlock(be.getBlock1());
        // The default state is used, so the parent's own state properties are not carried over.
        state.block1RenderState = buildMovingState(level, pos, base1.defaultBlockState());

        if (state.isDouble) {
            Block base2 = resolveBlock(be.getBlock2());
            state.block2RenderState = buildMovingState(level, pos, base2.defaultBlockState());
        } else {
            // Clearing this stops submit from drawing an old second half if this state object is
            // reused.
            state.block2RenderState = null;
        }
    }

    private MovingBlockRenderState buildMovingState(Level level, BlockPos pos, BlockState blockState) {
        MovingBlockRenderState mrs = new MovingBlockRenderState();
        mrs.blockPos = pos;
        mrs.randomSeedPos = pos;
        mrs.blockState = blockState;
        // With no level, the biome and lighting fields are left unset.
        if (level != null) {
            mrs.biome = level.getBiome(pos);
            mrs.cardinalLighting = CardinalLighting.DEFAULT;
            mrs.lightEngine = level.getLightEngine();
        }
        return mrs;
    }

    @Override
    public void submit(VerticalSlabRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // Centered takes precedence, and only block1 is drawn even when the slab is double.
        if (state.isCentered && state.block1RenderState != null) {
            renderCentered(poseStack, collector, state.block1RenderState, state.facing);
            return;
        }

        if (state.block1RenderState != null) {
            renderHalf(poseStack, collector, state.block1RenderState, state.facing);
        }

        if (state.isDouble && state.block2RenderState != null) {
            // The opposite facing places the second block in the other half.
            renderHalf(poseStack, collector, state.block2RenderState, state.facing.getOpposite());
        }
    }

    private void renderCentered(PoseStack poseStack, SubmitNodeCollector collector, MovingBlockRenderState movingState, Direction facing) {
        poseStack.pushPose();
        // The translation comes before the scale, so depth 0 to 1 maps to 0.25 to 0.75. For
        // example, z equal to 1 becomes 0.5 × 1 + 0.25 = 0.75.
        if (facing == Direction.NORTH || facing == Direction.SOUTH) {
            poseStack.translate(0, 0, 0.25);
            poseStack.scale(1f, 1f, 0.5f);
        } else {
            poseStack.translate(0.25, 0, 0);
            poseStack.scale(0.5f, 1f, 1f);
        }
        collector.submitMovingBlock(poseStack, movingState);
        poseStack.popPose();
    }

    private void renderHalf(PoseStack poseStack, SubmitNodeCollector collector, MovingBlockRenderState movingState, Direction facing) {
        poseStack.pushPose();
        // NORTH fills z 0 to 0.5 and SOUTH fills z 0.5 to 1; WEST and EAST do the same on x. UP
        // and DOWN draw the block at full size.
        switch (facing) {
            case NORTH -> poseStack.scale(1f, 1f, 0.5f);
            case SOUTH -> {
                poseStack.translate(0, 0, 0.5);
                poseStack.scale(1f, 1f, 0.5f);
            }
            case WEST -> poseStack.scale(0.5f, 1f, 1f);
            case EAST -> {
                poseStack.translate(0.5, 0, 0);
                poseStack.scale(0.5f, 1f, 1f);
            }
            default -> {}
        }
        collector.submitMovingBlock(poseStack, movingState);
        poseStack.popPose();
    }

    /**
     * A null, empty, unparsable or unregistered id falls back to stone.
     */
    private Block resolveBlock(String blockId) {
        if (blockId == null || blockId.isEmpty()) return Blocks.STONE;
        Identifier id = Identifier.tryParse(blockId);
        if (id == null) return Blocks.STONE;
        return BuiltInRegistries.BLOCK.get(id).map(ref -> ref.value()).orElse(Blocks.STONE);
    }
}
