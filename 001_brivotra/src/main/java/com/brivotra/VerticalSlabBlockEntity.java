package com.brivotra;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.model.data.ModelData;
import net.neoforged.neoforge.model.data.ModelProperty;

/**
 * Holds the materials of a vertical slab or corner: block1 is the (facing) half,
 * block2 the back half of a double slab. Both are block ids, "" when unset.
 */
public class VerticalSlabBlockEntity extends BlockEntity {

    public static final ModelProperty<String> BLOCK1_PROPERTY = new ModelProperty<>();
    public static final ModelProperty<String> BLOCK2_PROPERTY = new ModelProperty<>();

    private String block1 = "";
    private String block2 = "";

    // Materials at the last model-data refresh (client side)
    private String modelBlock1;
    private String modelBlock2;

    public VerticalSlabBlockEntity(BlockPos pos, BlockState state) {
        super(VerticalSlabRegistry.VERTICAL_SLAB_BLOCK_ENTITY.get(), pos, state);
    }

    public String getBlock1() { return block1; }

    public String getBlock2() { return block2; }

    public void setBlock1(String blockId) {
        this.block1 = blockId;
        changed();
    }

    public void setBlock2(String blockId) {
        this.block2 = blockId;
        changed();
    }

    /** Marks the block entity dirty and sends its update packet to the clients. */
    private void changed() {
        setChanged();
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putString("block1", block1);
        output.putString("block2", block2);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        block1 = input.getStringOr("block1", "");
        block2 = input.getStringOr("block2", "");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public ModelData getModelData() {
        return ModelData.builder()
                .with(BLOCK1_PROPERTY, block1)
                .with(BLOCK2_PROPERTY, block2)
                .build();
    }

    /** Requests a model-data refresh when the materials changed since the last one. */
    public void clientTick() {
        if (!block1.equals(modelBlock1) || !block2.equals(modelBlock2)) {
            modelBlock1 = block1;
            modelBlock2 = block2;
            requestModelDataUpdate();
        }
    }
}
