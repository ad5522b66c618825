// Stand-in for Minecraft 26.1's BlockEntity with NeoForge's model-data and update-packet hooks.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.model.data.ModelData;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    protected Level level;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        if (!type.isValid(state)) throw new IllegalStateException("Invalid block entity state " + state + " at " + pos);
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { this.blockState = state; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }

    public void setChanged() {}

    protected void saveAdditional(ValueOutput output) {}

    protected void loadAdditional(ValueInput input) {}

    /** Saves the block entity's data as the world does. */
    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag);
        return tag;
    }

    /** Loads saved data as the world does. */
    public final void loadWithComponents(ValueInput input) { loadAdditional(input); }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }

    /** The packet that block updates send to the clients; none by default. */
    public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }

    /** NeoForge: the client loads the data of the update packet (the connection is left out here). */
    public void onDataPacket(ValueInput input) { loadWithComponents(input); }

    /** NeoForge: data handed to the block's model. */
    public ModelData getModelData() { return ModelData.EMPTY; }

    /** NeoForge: asks the client level to read getModelData() again. */
    public void requestModelDataUpdate() {
        if (level != null && level.isClientSide()) level.requestModelDataRefresh(worldPosition);
    }
}
