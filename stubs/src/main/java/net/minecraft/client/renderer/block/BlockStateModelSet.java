// Stand-in for Minecraft 26.1's BlockStateModelSet: the baked model of each block state.
package net.minecraft.client.renderer.block;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateModelSet {
    private final Map<BlockState, BlockStateModel> models;
    private final Function<BlockState, BlockStateModel> missing;

    public BlockStateModelSet(Map<BlockState, BlockStateModel> models, Function<BlockState, BlockStateModel> missing) {
        this.models = models;
        this.missing = missing;
    }

    public BlockStateModel get(BlockState state) {
        return models.computeIfAbsent(state, missing);
    }

    public Material.Baked getParticleMaterial(BlockState state, BlockAndTintGetter level, BlockPos pos) {
        return get(state).particleMaterial();
    }
}
