/*
 * Wraps a fixed list of baked quads and a particle material as one renderable model part.
 */
package com.brivotra;

import java.util.List;

import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;

import org.jspecify.annotations.Nullable;

public class SlabModelPart implements BlockStateModelPart {

    private final List<BakedQuad> quads;
    private final Material.Baked particleMaterial;

    public SlabModelPart(List<BakedQuad> quads, Material.Baked particleMaterial) {
        this.quads = quads;
        this.particleMaterial = particleMaterial;
    }

    @Override
    public List<BakedQuad> getQuads(@Nullable Direction direction) {
        // All quads are returned only for the null, unculled query, so no face is hidden by a
        // neighbouring block; each side query gets an empty list.
        if (direction == null) return quads;
        return List.of();
    }

    @Override public boolean useAmbientOcclusion() { return true; }
    @Override public Material.Baked particleMaterial() { return particleMaterial; }

    @Override
    public int materialFlags() {
        // ORs the material flags of every quad together; an empty list gives 0.
        int flags = 0;
        for (BakedQuad quad : quads) {
            flags |= quad.materialInfo().flags();
        }
        return flags;
    }
}
