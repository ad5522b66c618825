// Stand-in for NeoForge's CustomUnbakedBlockStateModel: a blockstate model decoded by a registered type.
package net.neoforged.neoforge.client.model.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;

public interface CustomUnbakedBlockStateModel extends ResolvableModel {
    MapCodec<? extends CustomUnbakedBlockStateModel> codec();

    BlockStateModel bake(ModelBaker baker);
}
