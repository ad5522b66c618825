// Stand-in for Minecraft 26.1's ClientLevel, with NeoForge's model data manager: a block entity's model
// data is read again only where it asked for a refresh.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.model.data.ModelData;

public class ClientLevel extends Level implements BlockAndTintGetter {
    private final Map<BlockPos, ModelData> modelData = new HashMap<>();
    private final Set<BlockPos> refresh = new HashSet<>();

    @Override
    public boolean isClientSide() { return true; }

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
