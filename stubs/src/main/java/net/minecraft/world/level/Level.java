// Stand-in for Minecraft 26.1's Level: block states and block entities by position; what a renderer or
// the sound engine would play is recorded in lists the host can read.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelReader {
    private final Map<BlockPos, BlockState> states = new LinkedHashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final LevelLightEngine lightEngine = new LevelLightEngine();
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {};

    public final List<ItemEntity> items = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public abstract boolean isClientSide();

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Nullable
    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Sets a state; a block entity is kept for the same block, made anew for another, removed for none. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (state.isAir()) states.remove(pos);
        else states.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old.getBlock() == state.getBlock()) {
            be.setBlockState(state);
        } else {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                if (created != null) {
                    created.setLevel(this);
                    blockEntities.put(pos, created);
                }
            }
        }
        if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(pos, old, state, flags);
        // Always true here; Minecraft returns false when the state is unchanged.
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        // isMoving and any fluid are ignored; Minecraft leaves the fluid's block and adds a moved
        // flag.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /**
     * Empty here; in Minecraft this sends the change to clients or queues a rerender.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    /** The nearest block whose shape the ray meets, or a miss. */
    public BlockHitResult clip(ClipContext context) {
        // This scans every stored state instead of stepping along the ray. It also ignores the
        // context's block, fluid and entity modes.
        BlockHitResult best = null;
        for (Map.Entry<BlockPos, BlockState> entry : states.entrySet()) {
            BlockHitResult hit = entry.getValue().getShape(this, entry.getKey()).clip(context.getFrom(), context.getTo(), entry.getKey());
            if (hit != null && (best == null
                    || hit.getLocation().distanceToSqr(context.getFrom()) < best.getLocation().distanceToSqr(context.getFrom()))) {
                best = hit;
            }
        }
        Vec3 to = context.getTo();
        // A miss always faces up here; Minecraft uses the side nearest the ray's reverse
        // direction.
        return best != null ? best : BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only the event is recorded; position, source, volume, pitch and player are ignored and
        // nothing is played.
        sounds.add(sound);
    }

    /** An effect that the clients play; the source player, if any, is left out. */
    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {}

    public void levelEvent(int type, BlockPos pos, int data) {
        levelEvent(null, type, pos, data);
    }

    public boolean addFreshEntity(Entity entity) {
        // Only dropped items are kept; any other entity is discarded, though true is still
        // returned.
        if (entity instanceof ItemEntity item) items.add(item);
        return true;
    }

    /**
     * Every position gives plains here.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return Holder.direct(Biome.PLAINS); }

    public LevelLightEngine getLightEngine() { return lightEngine; }

    public HolderLookup.Provider registryAccess() { return registries; }

    /** NeoForge's model data manager: marks a position whose model data is read again. */
    public void requestModelDataRefresh(BlockPos pos) {}

    /** Runs the tickers of the block entities, as a game tick does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            var ticker = be.getBlockState().getTicker(this, (BlockEntityType) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
        }
    }

    public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }
}
