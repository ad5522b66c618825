// Stand-in for Minecraft 26.1's SubmitNodeCollector.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.block.MovingBlockRenderState;

public interface SubmitNodeCollector {
    void submitMovingBlock(PoseStack poseStack, MovingBlockRenderState state);
}
