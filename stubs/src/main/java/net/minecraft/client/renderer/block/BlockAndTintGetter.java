// Stand-in for Minecraft 26.1's BlockAndTintGetter, with NeoForge's model data lookup.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.neoforged.neoforge.model.data.ModelData;

public interface BlockAndTintGetter extends BlockGetter {
    ModelData getModelData(BlockPos pos);
}
