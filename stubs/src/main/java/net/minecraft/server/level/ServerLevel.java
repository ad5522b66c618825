// Stand-in for Minecraft 26.1's ServerLevel: block updates reach the client level with the block entity's update tag.
package net.minecraft.server.level;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final ClientLevel client;

    public ServerLevel(ClientLevel client) {
        this.client = client;
    }

    @Override
    public boolean isClientSide() { return false; }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (client == null) return;
        if (client.getBlockState(pos) != getBlockState(pos)) client.setBlock(pos, getBlockState(pos), 0);
        BlockEntity be = getBlockEntity(pos);
        BlockEntity clientBe = client.getBlockEntity(pos);
        if (be != null && clientBe != null) clientBe.handleUpdateTag(be.getUpdateTag(registryAccess()), client.registryAccess());
    }
}
