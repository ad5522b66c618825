// Stand-in for Minecraft 26.1's BlockBehaviour: the overridable block behaviour and its Properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.isAir() ? Shapes.empty() : Shapes.block();
    }

    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        return properties.isReplaceable();
    }

    /** Break progress per tick with bare hands: speed 1 over the hardness, over 30 ticks. */
    protected float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        float hardness = state.getDestroySpeed();
        return hardness < 0 ? 0 : 1.0f / hardness / 30.0f;
    }

    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        return ItemStack.EMPTY;
    }

    public static class Properties {
        private ResourceKey<Block> id;
        private float destroyTime;
        private SoundType soundType = SoundType.STONE;
        private MapColor mapColor = MapColor.NONE;
        private boolean canOcclude = true;
        private boolean replaceable;
        private boolean air;

        public static Properties of() { return new Properties(); }

        public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
        public Properties strength(float strength) { this.destroyTime = strength; return this; }
        public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
        public Properties mapColor(MapColor mapColor) { this.mapColor = mapColor; return this; }
        public Properties noOcclusion() { this.canOcclude = false; return this; }
        public Properties noLootTable() { return this; }
        public Properties replaceable() { this.replaceable = true; return this; }
        public Properties air() { this.air = true; this.replaceable = true; this.canOcclude = false; return this; }

        public ResourceKey<Block> id() { return id; }
        public float destroyTime() { return destroyTime; }
        public SoundType soundType() { return soundType; }
        public MapColor mapColor() { return mapColor; }
        public boolean canOcclude() { return canOcclude; }
        public boolean isReplaceable() { return replaceable; }
        public boolean isAir() { return air; }
    }
}
