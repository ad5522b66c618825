// Stand-in for NeoForge's CustomBlockOutlineRenderer.
package net.neoforged.neoforge.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;

@FunctionalInterface
public interface CustomBlockOutlineRenderer {
    boolean render(BlockOutlineRenderState outlineState, MultiBufferSource.BufferSource bufferSource, PoseStack poseStack,
                   boolean isHighContrast, LevelRenderState levelRenderState);
}
