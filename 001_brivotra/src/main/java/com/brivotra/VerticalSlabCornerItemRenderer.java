/*
 * Draws the corner slab item on the client. extractArgument pulls the material ID from the stack's
 * MATERIAL component, and submit resolves it to the base block's default state and submits that
 * block twice through differently scaled poses: a half-width slab along x plus a quarter block
 * beside it, forming an L. Lighting is taken from the player's position when a player exists.
 * Unbaked is the codec-backed factory that bakes a fresh renderer.
 */
package com.brivotra;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

/**
 * GUI and hand renderer for the corner slab item.
 * Renders the base block as two scaled pieces that together form an L shape.
 */
@OnlyIn(Dist.CLIENT)
public class VerticalSlabCornerItemRenderer implements SpecialModelRenderer<String> {

    /**
     * A unit codec, so the model definition carries no configuration fields.
     */
    public static final MapCodec<Unbaked> CODEC = MapCodec.unit(Unbaked::new);

    @Override
    public @Nullable String extractArgument(ItemStack stack) {
        var comp = stack.get(VerticalSlabRegistry.MATERIAL.get());
        if (comp != null) return comp.blockId();
        // This uses the same fallback as VerticalSlabCornerItem.getMaterial, so the item name and
        // the drawn material agree.
        return SlabMaterialComponent.DEFAULT;
    }

    @Override
    public void submit(@Nullable String blockId, PoseStack poseStack,
                       SubmitNodeCollector collector, int lightCoords,
                       int overlayCoords, boolean hasFoil, int outlineColor) {
        // A null argument is drawn as the default material.
        if (blockId == null) blockId = SlabMaterialComponent.DEFAULT;
        BlockState baseState = resolveBlockState(blockId);

        var mrs = new MovingBlockRenderState();
        var mc = Minecraft.getInstance();
        // Light is sampled at the player's block, or at the origin when no player exists.
        BlockPos lightPos =
                mc.player != null ? mc.player.blockPosition() : BlockPos.ZERO;
        mrs.blockPos = lightPos;
        mrs.randomSeedPos = lightPos;
        mrs.blockState = baseState;
        mrs.cardinalLighting = CardinalLighting.DEFAULT;
        // The light engine is only attached while a level is loaded.
        if (mc.level != null) mrs.lightEngine =
                mc.level.getLightEngine();

        // Left half: x 0→0.5, full depth
        poseStack.pushPose();
        // Halving x squeezes the unit cube into x 0 to 0.5 at full height and depth.
        poseStack.scale(0.5f, 1.0f, 1.0f);
        collector.submitMovingBlock(poseStack, mrs);
        // Popping the pose undoes the first scale, so the second piece starts from the caller's
        // pose.
        poseStack.popPose();

        // Right quarter: x 0.5→1.0, z 0→0.5
        poseStack.pushPose();
        // Translating before scaling keeps the offset in whole-block units, so this piece spans x
        // 0.5 to 1 and z 0 to 0.5; reversing the order would shrink the offset to 0.25.
        poseStack.translate(0.5, 0.0, 0.0);
        poseStack.scale(0.5f, 1.0f, 0.5f);
        collector.submitMovingBlock(poseStack, mrs);
        poseStack.popPose();
    }

    public void getExtents(Consumer<Vector3fc> output) {
        // Both pieces fit inside the unit cube, so these two corners bound the whole L.
        output.accept(new Vector3f(0.0f, 0.0f, 0.0f));
        output.accept(new Vector3f(1.0f, 1.0f, 1.0f));
    }

    private static BlockState resolveBlockState(String blockId) {
        Identifier id = Identifier.tryParse(blockId);
        // Malformed IDs render as stone, as do parsed IDs that are not registered.
        if (id == null) return Blocks.STONE.defaultBlockState();
        return BuiltInRegistries.BLOCK.get(id)
                .map(ref -> ref.value().defaultBlockState())
                .orElse(Blocks.STONE.defaultBlockState());
    }

    @OnlyIn(Dist.CLIENT)
    public static class Unbaked implements SpecialModelRenderer.Unbaked<String> {
        @Override
        public @Nullable SpecialModelRenderer<String> bake(SpecialModelRenderer.BakingContext context) {
            // The renderer holds no state, so each bake returns a fresh instance.
            return new VerticalSlabCornerItemRenderer();
        }

        @Override
        public MapCodec<? extends SpecialModelRenderer.Unbaked<String>> type() {
            return CODEC;
        }
    }
}
