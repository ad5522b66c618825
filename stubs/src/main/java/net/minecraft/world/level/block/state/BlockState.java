// Stand-in for Minecraft 26.1's BlockState: property values of a block, forwarding to the block's behaviour.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<?, ?> definition;

    BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    Map<Property<?>, Comparable<?>> values() { return values; }

    public Block getBlock() { return owner; }

    public boolean is(Block block) { return owner == block; }

    public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.isInTag(tag, owner); }

    public boolean isAir() { return owner.properties().isAir(); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.getName() + " of " + owner);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property.getName() + " of " + owner);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return definition.find(changed);
    }

    /** The variant key of a blockstate file, properties sorted by name. */
    public String variantKey() {
        StringBuilder key = new StringBuilder();
        values.keySet().stream().sorted((a, b) -> a.getName().compareTo(b.getName())).forEach(p -> {
            if (key.length() > 0) key.append(',');
            key.append(p.getName()).append('=').append(nameOf(p));
        });
        return key.toString();
    }

    @SuppressWarnings("unchecked")
    private <T extends Comparable<T>> String nameOf(Property<T> property) {
        return property.getName((T) values.get(property));
    }

    public boolean isSolidRender() {
        return owner.properties().canOcclude() && !isAir()
                && owner.getShape(this, null, BlockPos.ZERO, CollisionContext.empty()).toAabbs().equals(Shapes.block().toAabbs());
    }

    public boolean canBeReplaced() { return owner.properties().isReplaceable(); }

    public boolean canBeReplaced(BlockPlaceContext context) { return owner.canBeReplaced(this, context); }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return owner.getShape(this, level, pos, CollisionContext.empty()); }

    public MapColor getMapColor(BlockGetter level, BlockPos pos) { return owner.getMapColor(this, level, pos, owner.properties().mapColor()); }

    public SoundType getSoundType() { return owner.properties().soundType(); }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) { return owner.getSoundType(this, level, pos, entity); }

    public float getDestroySpeed() { return owner.properties().destroyTime(); }

    public float getDestroyProgress(Player player, BlockGetter level, BlockPos pos) { return owner.getDestroyProgress(this, player, level, pos); }

    public ItemStack getCloneItemStack(BlockPos pos, LevelReader level, boolean includeData) { return owner.getCloneItemStack(level, pos, this, includeData); }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) {
        return owner instanceof EntityBlock entityBlock ? entityBlock.getTicker(level, this, type) : null;
    }

    @Override
    public String toString() { return owner + "[" + variantKey() + "]"; }
}
