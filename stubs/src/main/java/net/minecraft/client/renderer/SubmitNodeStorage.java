// Stand-in for Minecraft 26.1's SubmitNodeStorage: keeps each submitted block with a copy of its pose.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.MovingBlockRenderState;

import org.joml.Matrix4f;

public class SubmitNodeStorage implements SubmitNodeCollector {
    public record MovingBlockSubmit(Matrix4f pose, MovingBlockRenderState state) {}

    public final List<MovingBlockSubmit> movingBlocks = new ArrayList<>();

    @Override
    public void submitMovingBlock(PoseStack poseStack, MovingBlockRenderState state) {
        movingBlocks.add(new MovingBlockSubmit(new Matrix4f(poseStack.last().pose()), state));
    }
}
