/*
 * Defines the block state model type for the dynamic vertical slab model. The unit codec decodes
 * it with no fields. Baking looks up the stone texture as a fallback sprite and hands it to
 * VerticalSlabDynamicModel.
 */
package com.brivotra;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.model.block.CustomUnbakedBlockStateModel;

/**
 * Custom unbaked model for the vertical slab block.
 * Bakes into a {@link VerticalSlabDynamicModel} with stone as the fallback material.
 */
public class VerticalSlabUnbakedModel implements CustomUnbakedBlockStateModel {

    public static final MapCodec<VerticalSlabUnbakedModel> CODEC =
            MapCodec.unit(VerticalSlabUnbakedModel::new);

    /**
     * Refers to the texture at block/stone, not to the stone block itself.
     */
    private static final Material FALLBACK_MATERIAL = new Material(
            Identifier.fromNamespaceAndPath("minecraft", "block/stone"));

    @Override
    public MapCodec<? extends CustomUnbakedBlockStateModel> codec() {
        return CODEC;
    }

    @Override
    public BlockStateModel bake(ModelBaker modelBakery) {
        // The second argument supplies a name that identifies this lookup, and the result is
        // passed as the only constructor argument of the dynamic model.
        Material.Baked fallback = modelBakery.materials().get(
                FALLBACK_MATERIAL, () -> "vertical_slabs:fallback");
        return new VerticalSlabDynamicModel(fallback);
    }

    @Override
    public void resolveDependencies(ResolvableModel.Resolver resolver) {
        // No static dependencies to resolve.
    }
}
