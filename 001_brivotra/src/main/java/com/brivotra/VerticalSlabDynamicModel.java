/*
 * Builds the render geometry for vertical slab and corner blocks from material IDs held in the
 * block entity's ModelData. collectParts reads the first material ID, resolves it to a block
 * state, takes that model's particle sprite, and then chooses a quad builder by block class. Slabs
 * are shaped by the DOUBLE, CENTERED and FACING properties, and corners by TYPE and DIRECTION.
 * Boxes are given to SlabQuadBuilder.buildBox as min and max corners in 0–16 pixel units.
 * createGeometryKey bundles the state and both material IDs, and particleMaterial with a level and
 * position repeats the same material lookup that collectParts uses.
 */
package com.brivotra;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.DynamicBlockStateModel;
import net.neoforged.neoforge.model.data.ModelData;

import org.jspecify.annotations.Nullable;

/**
 * Dynamic model for vertical slab blocks.
 * Reads material block IDs from the block entity's ModelData (not block custom data),
 * resolves their models from Minecraft, and builds geometry with SlabQuadBuilder.
 */
public class VerticalSlabDynamicModel implements DynamicBlockStateModel {
    /**
     * Returned by the no-argument particleMaterial(), where no level or position is available to
     * look up the slab's material.
     */
    private final Material.Baked fallbackMaterial;
    
    public VerticalSlabDynamicModel(Material.Baked fallbackMaterial) {
        this.fallbackMaterial = fallbackMaterial;
    }
    
    public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState blockState,
                              RandomSource random, List<BlockStateModelPart> parts) {
        // Read material data from block entity's ModelData
        ModelData data = level.getModelData(pos);
        // Can be null or empty before the block entity's data reaches the client, which is why the
        // DEFAULT substitution follows.
        String block1Id = data.get(VerticalSlabBlockEntity.BLOCK1_PROPERTY);
        
        // Fallback if ModelData hasn't arrived yet (early render frames)
        if (block1Id == null || block1Id.isEmpty()) {
            block1Id = SlabMaterialComponent.DEFAULT;
        }
        
        // resolveBlockState never returns null: an unparsable or unregistered ID becomes stone, so
        // the model lookup below always has a state.
        BlockState baseState = resolveBlockState(block1Id);
        
        // Get sprites for UV mapping
        BlockStateModelSet modelSet = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
        BlockStateModel baseModel = modelSet.get(baseState);
        // Only the base model's particle sprite is kept, so every face of every box is textured
        // with this one sprite rather than the base model's per-face textures.
        TextureAtlasSprite sprite = baseModel.particleMaterial().sprite();
        
        // Build quads
        List<BakedQuad> quads;
        // Slab blocks are checked before corner blocks; any other block gets a full 16×16×16 cube
        // with the block1 sprite.
        if (blockState.getBlock() instanceof VerticalSlabBlock) {
            quads = buildSlabQuads(blockState, sprite, data, level, pos);
        } else if (blockState.getBlock() instanceof VerticalSlabCornerBlock) {
            quads = buildCornerQuads(blockState, sprite);
        } else {
            // Fallback for unknown block types
            quads = SlabQuadBuilder.buildBox(0, 0, 0, 16, 16, 16, sprite);
        }
        
        Material.Baked particleMat = new Material.Baked(sprite, false);
        parts.add(new SlabModelPart(quads, particleMat));
    }
    
    private List<BakedQuad> buildSlabQuads(BlockState state, TextureAtlasSprite sprite,
                                            ModelData data, BlockAndTintGetter level, BlockPos pos) {
        // DOUBLE is tested before CENTERED, so a double slab ignores CENTERED entirely.
        boolean isDouble = state.getValue(VerticalSlabBlock.DOUBLE);
        boolean isCentered = state.getValue(VerticalSlabBlock.CENTERED);
        Direction facing = state.getValue(VerticalSlabBlock.FACING);
        
        if (isDouble) {
            // Double slab: two slabs with potentially different textures
            List<BakedQuad> quads = new ArrayList<>();
            
            // Part 1 (facing half) - uses block1 texture (already resolved via sprite)
            List<BakedQuad> half1 = switch (facing) {
                // Z runs from 0 on the north side to 16 on the south, so NORTH gives the 8-pixel
                // half at z 0–8, and EAST gives x 8–16.
                case NORTH -> SlabQuadBuilder.buildBox(0, 0, 0, 16, 16, 8, sprite);
                case SOUTH -> SlabQuadBuilder.buildBox(0, 0, 8, 16, 16, 16, sprite);
                case WEST  -> SlabQuadBuilder.buildBox(0, 0, 0, 8, 16, 16, sprite);
                case EAST  -> SlabQuadBuilder.buildBox(8, 0, 0, 16, 16, 16, sprite);
                default    -> SlabQuadBuilder.buildBox(0, 0, 0, 16, 16, 8, sprite);
            };
            quads.addAll(half1);
            
            // Part 2 (back half) - uses block2 texture
            String block2Id = data.get(VerticalSlabBlockEntity.BLOCK2_PROPERTY);
            // With no second material, both halves use block1's sprite, so the double slab looks
            // uniform.
            TextureAtlasSprite sprite2 = sprite; // fallback to same texture
            if (block2Id != null && !block2Id.isEmpty()) {
                BlockState base2State = resolveBlockState(block2Id);
                BlockStateModelSet modelSet2 = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
                BlockStateModel base2Model = modelSet2.get(base2State);
                sprite2 = base2Model.particleMaterial().sprite();
            }
            
            // Each case is the complement of half1 on the same axis; for example, EAST gives half1
            // x 8–16 and half2 x 0–8, so the two halves together fill the whole block.
            List<BakedQuad> half2 = switch (facing) {
                case NORTH -> SlabQuadBuilder.buildBox(0, 0, 8, 16, 16, 16, sprite2);
                case SOUTH -> SlabQuadBuilder.buildBox(0, 0, 0, 16, 16, 8, sprite2);
                case WEST  -> SlabQuadBuilder.buildBox(8, 0, 0, 16, 16, 16, sprite2);
                case EAST  -> SlabQuadBuilder.buildBox(0, 0, 0, 8, 16, 16, sprite2);
                default    -> SlabQuadBuilder.buildBox(0, 0, 8, 16, 16, 16, sprite2);
            };
            quads.addAll(half2);
            return quads;
        }
        
        // A centered slab is the same 8-pixel thickness, moved to span 4–12 on the facing axis so
        // it sits in the middle of the block.
        if (isCentered) {
            return switch (facing) {
                case NORTH, SOUTH -> SlabQuadBuilder.buildBox(0, 0, 4, 16, 16, 12, sprite);
                case WEST, EAST   -> SlabQuadBuilder.buildBox(4, 0, 0, 12, 16, 16, sprite);
                default           -> SlabQuadBuilder.buildBox(0, 0, 4, 16, 16, 12, sprite);
            };
        }
        
        // Normal slab: forward half based on FACING
        return switch (facing) {
            // These boxes match half1 of the double case, so a single slab and the facing half of
            // a double slab occupy the same space; keep both switches in step.
            case NORTH -> SlabQuadBuilder.buildBox(0, 0, 0, 16, 16, 8, sprite);
            case SOUTH -> SlabQuadBuilder.buildBox(0, 0, 8, 16, 16, 16, sprite);
            case WEST  -> SlabQuadBuilder.buildBox(0, 0, 0, 8, 16, 16, sprite);
            case EAST  -> SlabQuadBuilder.buildBox(8, 0, 0, 16, 16, 16, sprite);
            default    -> SlabQuadBuilder.buildBox(0, 0, 0, 16, 16, 8, sprite);
        };
    }
    
    private List<BakedQuad> buildCornerQuads(BlockState state, TextureAtlasSprite sprite) {
        CornerType type = state.getValue(VerticalSlabCornerBlock.TYPE);
        CornerDirection dir = state.getValue(VerticalSlabCornerBlock.DIRECTION);
        
        List<BakedQuad> quads = new ArrayList<>();
        
        // A TYPE or DIRECTION value with no case here adds no boxes, and the returned list is then
        // empty.
        switch (type) {
            case OUTSIDE -> {
                // L-shape: two boxes covering the outside corner
                switch (dir) {
                    case NORTH_WEST -> {
                        // NORTH_WEST outside: the full west half (x 0–8) plus the north-east
                        // quarter (x 8–16, z 0–8), an L covering three quarters of the footprint
                        // along the west and north edges.
                        quads.addAll(SlabQuadBuilder.buildBox(0, 0, 0, 8, 16, 16, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(8, 0, 0, 16, 16, 8, sprite));
                    }
                    case NORTH_EAST -> {
                        quads.addAll(SlabQuadBuilder.buildBox(8, 0, 0, 16, 16, 16, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(0, 0, 0, 8, 16, 8, sprite));
                    }
                    case SOUTH_EAST -> {
                        quads.addAll(SlabQuadBuilder.buildBox(8, 0, 0, 16, 16, 16, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(0, 0, 8, 8, 16, 16, sprite));
                    }
                    case SOUTH_WEST -> {
                        quads.addAll(SlabQuadBuilder.buildBox(0, 0, 0, 8, 16, 16, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(8, 0, 8, 16, 16, 16, sprite));
                    }
                }
            }
            case INSIDE -> {
                // Single box at the inner corner
                switch (dir) {
                    // Inside corners are one 8×8 quarter column; NORTH_WEST is x 0–8, z 0–8.
                    case NORTH_WEST -> quads.addAll(SlabQuadBuilder.buildBox(0, 0, 0, 8, 16, 8, sprite));
                    case NORTH_EAST -> quads.addAll(SlabQuadBuilder.buildBox(8, 0, 0, 16, 16, 8, sprite));
                    case SOUTH_EAST -> quads.addAll(SlabQuadBuilder.buildBox(8, 0, 8, 16, 16, 16, sprite));
                    case SOUTH_WEST -> quads.addAll(SlabQuadBuilder.buildBox(0, 0, 8, 8, 16, 16, sprite));
                }
            }
            case CENTER -> {
                // Main body + wing
                switch (dir) {
                    case NORTH_WEST -> {
                        // NORTH_WEST center: a body x 4–12, z 0–12 that runs from the north edge
                        // to 4 pixels short of the south, plus a 4-pixel wing x 0–4, z 4–12
                        // reaching the west edge.
                        quads.addAll(SlabQuadBuilder.buildBox(4, 0, 0, 12, 16, 12, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(0, 0, 4, 4, 16, 12, sprite));
                    }
                    case NORTH_EAST -> {
                        quads.addAll(SlabQuadBuilder.buildBox(4, 0, 0, 12, 16, 12, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(12, 0, 4, 16, 16, 12, sprite));
                    }
                    case SOUTH_EAST -> {
                        quads.addAll(SlabQuadBuilder.buildBox(4, 0, 4, 12, 16, 16, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(12, 0, 4, 16, 16, 12, sprite));
                    }
                    case SOUTH_WEST -> {
                        quads.addAll(SlabQuadBuilder.buildBox(4, 0, 4, 12, 16, 16, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(0, 0, 4, 4, 16, 12, sprite));
                    }
                }
            }
            case T_JUNCTION -> {
                // Trunk + perpendicular branch
                switch (dir) {
                    case NORTH_WEST -> {
                        // NORTH_WEST T-junction: a full-width trunk on the north half (z 0–8) plus
                        // an 8-wide branch (x 4–12) running from the trunk to the south edge.
                        quads.addAll(SlabQuadBuilder.buildBox(0, 0, 0, 16, 16, 8, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(4, 0, 8, 12, 16, 16, sprite));
                    }
                    case NORTH_EAST -> {
                        quads.addAll(SlabQuadBuilder.buildBox(8, 0, 0, 16, 16, 16, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(0, 0, 4, 8, 16, 12, sprite));
                    }
                    case SOUTH_EAST -> {
                        quads.addAll(SlabQuadBuilder.buildBox(0, 0, 8, 16, 16, 16, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(4, 0, 0, 12, 16, 8, sprite));
                    }
                    case SOUTH_WEST -> {
                        quads.addAll(SlabQuadBuilder.buildBox(0, 0, 0, 8, 16, 16, sprite));
                        quads.addAll(SlabQuadBuilder.buildBox(8, 0, 4, 16, 16, 12, sprite));
                    }
                }
            }
        }
        
        return quads;
    }
    
    @Override
    public Material.Baked particleMaterial() {
        return fallbackMaterial;
    }
    
    /**
     * Uses the same DEFAULT substitution as collectParts, but asks the model set for the particle
     * material with the level and position instead of taking the model's own particle sprite.
     */
    public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState blockState) {
        ModelData data = level.getModelData(pos);
        String block1Id = data.get(VerticalSlabBlockEntity.BLOCK1_PROPERTY);
        if (block1Id == null || block1Id.isEmpty()) {
            block1Id = SlabMaterialComponent.DEFAULT;
        }
        BlockState particleState = resolveBlockState(block1Id);
        BlockStateModelSet modelSet = Minecraft.getInstance().getModelManager().getBlockStateModelSet();
        return modelSet.getParticleMaterial(particleState, level, pos);
    }
    
    public int materialFlags() {
        return 0;
    }
    
    public @Nullable Object createGeometryKey(BlockAndTintGetter level, BlockPos pos,
                                               BlockState state, RandomSource random) {
        ModelData data = level.getModelData(pos);
        // Unlike collectParts, neither ID is replaced by DEFAULT here, so a missing ID is stored
        // as null in the key.
        String block1Id = data.get(VerticalSlabBlockEntity.BLOCK1_PROPERTY);
        String block2Id = data.get(VerticalSlabBlockEntity.BLOCK2_PROPERTY);
        
        // Record equality compares the state and both IDs, so two positions with the same state
        // and the same materials give equal keys.
        return new GeometryKey(state, block1Id, block2Id);
    }
    
    /**
     * Both failure paths, an unparsable ID and an ID with no registered block, give stone's
     * default state.
     */
    private static BlockState resolveBlockState(String blockId) {
        Identifier id = Identifier.tryParse(blockId);
        if (id == null) {
            return Blocks.STONE.defaultBlockState();
        }
        return BuiltInRegistries.BLOCK.get(id)
            .map(ref -> ref.value().defaultBlockState())
            .orElse(Blocks.STONE.defaultBlockState());
    }
    
    /**
     * A null block1Id or block2Id is allowed, since record equals and hashCode handle null
     * components.
     */
    private record GeometryKey(BlockState state, String block1Id, String block2Id) {}
}
