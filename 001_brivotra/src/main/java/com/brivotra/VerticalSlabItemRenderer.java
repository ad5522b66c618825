/*
 * Draws the vertical slab item as the full model of its material block, flattened to half depth on
 * Z. extractArgument pulls the material id from the stack's data component. submit resolves that
 * id to the block's default state, falling back to stone when unknown, and submits it as a moving
 * block lit at the player's position. The nested Unbaked type and CODEC let the game create the
 * renderer from item model data.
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
 * Custom {@link SpecialModelRenderer} that renders vertical slab items using
 * the model of their material block, squashed to half depth.
 *
 * <p>The argument is the material block ID extracted from the item stack.
 */
@OnlyIn(Dist.CLIENT)
public class VerticalSlabItemRenderer implements SpecialModelRenderer<String> {

    /**
     * The unit codec reads no fields, so every decoded entry produces an identical Unbaked.
     */
    public static final MapCodec<Unbaked> CODEC =
            MapCodec.unit(Unbaked::new);

    @Nullable
    @Override
    public String extractArgument(ItemStack stack) {
        SlabMaterialComponent comp =
                stack.get(VerticalSlabRegistry.MATERIAL.get());
        // A stack without the material component maps to DEFAULT, so the returned id is non-null
        // here whatever the stack holds.
        return comp != null
                ? comp.blockId() : SlabMaterialComponent.DEFAULT;
    }

    @Override
    public void submit(@Nullable String blockId, PoseStack poseStack,
                       SubmitNodeCollector collector, int lightCoords,
                       int overlayCoords, boolean hasFoil, int outlineColor) {
        // A null argument, which the interface allows, falls back to the same default as
        // extractArgument.
        if (blockId == null) blockId = SlabMaterialComponent.DEFAULT;
        BlockState baseState = resolveBlockState(blockId);

        // Build a minimal MovingBlockRenderState for the material block,
        // lit at the player's position when available.
        MovingBlockRenderState mrs = new MovingBlockRenderState();
        Minecraft mc = Minecraft.getInstance();
        // This position is used both for light sampling and as the model's random seed; without a
        // player it is the world origin.
        BlockPos lightPos = mc.player != null
                ? mc.player.blockPosition() : BlockPos.ZERO;
        mrs.blockPos = lightPos;
        mrs.randomSeedPos = lightPos;
        mrs.blockState = baseState;
        mrs.cardinalLighting = CardinalLighting.DEFAULT;
        // With no level loaded, as in menus, the light engine stays unset.
        if (mc.level != null) {
            mrs.lightEngine = mc.level.getLightEngine();
        }

        // The push and pop pair keeps the half-depth scale from leaking into the caller's pose.
        poseStack.pushPose();
        // Squash to 0.5 on Z — vertical slabs only occupy half the block.
        poseStack.scale(1.0f, 1.0f, 0.5f);
        collector.submitMovingBlock(poseStack, mrs);
        poseStack.popPose();
    }

    @Override
    public void getExtents(Consumer<Vector3fc> output) {
        // Full X/Y extent, Z squashed to match the flattening applied in submit().
        output.accept(new Vector3f(0.0f, 0.0f, 0.0f));
        // The box runs from (0,0,0) to (1,1,0.5), matching the block flattened to half depth.
        output.accept(new Vector3f(1.0f, 1.0f, 0.5f));
    }

    @OnlyIn(Dist.CLIENT)
    public static class Unbaked implements SpecialModelRenderer.Unbaked<String> {
        @Nullable
        @Override
        public SpecialModelRenderer<String> bake(SpecialModelRenderer.BakingContext context) {
            return new VerticalSlabItemRenderer();
        }

        @Override
        public MapCodec<? extends SpecialModelRenderer.Unbaked<String>> type() {
            return CODEC;
        }
    }

    private static BlockState resolveBlockState(String blockId) {
        Identifier id = Identifier.tryParse(blockId);
        // tryParse returns null for a malformed id, for example one with uppercase letters; a
        // malformed id and an unregistered one both fall back to stone.
        if (id == null) return Blocks.STONE.defaultBlockState();
        return BuiltInRegistries.BLOCK.get(id)
                .map(ref -> ref.value().defaultBlockState())
                .orElse(Blocks.STONE.defaultBlockState());
    }
}
