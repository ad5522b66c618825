// Stand-in for Minecraft 26.1's ClientLevel, with NeoForge's model data manager: a block entity's model
// data is read again only where it asked for a refresh.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.model.data.ModelData;

public class ClientLevel extends Level implements BlockAndTintGetter {
    private final Map<BlockPos, ModelData> modelData = new HashMap<>();
    private final Set<BlockPos> refresh = new HashSet<>();
    /** The block states whose break particles this client played. */
    public final List<BlockState> destroyEffects = new ArrayList<>();

    @Override
    public boolean isClientSide() { return true; }

    /** A destroyed block's level event: its break sound and particles. */
    @Override
    public void levelEvent(@Nullable Player player, int type, BlockPos pos, int data) {
        // Ignores other event types; the real ClientLevel handles all of them.
        if (type != LevelEvent.PARTICLES_DESTROY_BLOCK) return;
        BlockState state = Block.stateById(data);
        if (!state.isAir()) {
            SoundType soundType = state.getSoundType();
            playSound(player, pos, soundType.getBreakSound(), SoundSource.BLOCKS, (soundType.getVolume() + 1.0F) / 2.0F, soundType.getPitch() * 0.8F);
        }
        destroyEffects.add(state);
    }

    @Override
    public void requestModelDataRefresh(BlockPos pos) {
        refresh.add(pos);
    }

    @Override
    public ModelData getModelData(BlockPos pos) {
        if (refresh.remove(pos)) {
            BlockEntity be = getBlockEntity(pos);
            modelData.put(pos, be != null ? be.getModelData() : ModelData.EMPTY);
        }
        return modelData.getOrDefault(pos, ModelData.EMPTY);
    }
}
