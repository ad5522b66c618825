// Stand-in for Minecraft 26.1's ServerLevel: block updates reach the client level with the block entity's update packet.
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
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

    /** The one player here is the client's: a level event it caused doesn't go back to it. */
    @Override
    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
        if (client != null && player == null) client.levelEvent(null, type, pos, data);
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (client == null) return;
        if (client.getBlockState(pos) != getBlockState(pos)) client.setBlock(pos, getBlockState(pos), 0);
        BlockEntity be = getBlockEntity(pos);
        // Only the block entity's update packet goes with a block update; the update tag travels with a chunk
        if (be == null || !(be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet)) return;
        BlockEntity clientBe = client.getBlockEntity(packet.getPos());
        if (clientBe != null && clientBe.getType() == packet.getType()) clientBe.onDataPacket(packet.getTag());
    }
}
