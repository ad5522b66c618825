// Stand-in for Minecraft 26.1's LevelRenderer: the block outline step, block entity renderers, and the
// chunk renderer's collection of a block's model parts.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.CustomBlockOutlineRenderer;
import net.neoforged.neoforge.client.event.ExtractBlockOutlineRenderStateEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LevelRenderer {
    public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> blockEntityRenderers = new HashMap<>();
    private final LevelRenderState levelRenderState = new LevelRenderState();

    /** Extracts the outline of the hit block, then runs the custom renderers; true when one drew. */
    public boolean renderBlockOutline(MultiBufferSource.BufferSource buffers, PoseStack poseStack) {
        Minecraft mc = Minecraft.getInstance();
        if (!(mc.hitResult instanceof BlockHitResult hit) || hit.getType() == HitResult.Type.MISS) return false;
        ExtractBlockOutlineRenderStateEvent event = NeoForge.EVENT_BUS.post(
                new ExtractBlockOutlineRenderStateEvent(new BlockOutlineRenderState(hit.getBlockPos())));
        boolean drawn = false;
        for (CustomBlockOutlineRenderer renderer : event.getCustomRenderers()) {
            drawn |= renderer.render(event.getRenderState(), buffers, poseStack, false, levelRenderState);
        }
        return drawn;
    }

    /** Extracts and submits every client block entity that has a registered renderer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void submitBlockEntities(SubmitNodeCollector collector) {
        Minecraft mc = Minecraft.getInstance();
        Vec3 cam = mc.gameRenderer.getMainCamera().position();
        for (BlockEntity be : mc.level.blockEntities().values()) {
            BlockEntityRendererProvider provider = blockEntityRenderers.get(be.getType());
            if (provider == null) continue;
            // Builds a new renderer per block entity on every call; the game creates renderers
            // once on resource reload.
            BlockEntityRenderer renderer = provider.create(new BlockEntityRendererProvider.Context());
            BlockEntityRenderState state = (BlockEntityRenderState) renderer.createRenderState();
            // Partial tick is fixed at 1, and no crumbling overlay is passed.
            renderer.extractRenderState(be, state, 1.0f, cam, null);
            PoseStack poseStack = new PoseStack();
            BlockPos pos = be.getBlockPos();
            poseStack.translate(pos.getX() - cam.x, pos.getY() - cam.y, pos.getZ() - cam.z);
            renderer.submit(state, poseStack, collector, levelRenderState.cameraRenderState);
        }
    }

    /** The model parts the chunk renderer draws for the client block at pos. */
    public List<BlockStateModelPart> collectParts(BlockPos pos) {
        Minecraft mc = Minecraft.getInstance();
        BlockState state = mc.level.getBlockState(pos);
        List<BlockStateModelPart> parts = new ArrayList<>();
        // The seed is fixed at 42, where the game seeds from the block state and position.
        mc.getModelManager().getBlockStateModelSet().get(state).collectParts(mc.level, pos, state, RandomSource.create(42), parts);
        return parts;
    }
}
