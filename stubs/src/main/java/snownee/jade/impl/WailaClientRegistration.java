// Stand-in for Jade's client registration: keeps block component providers per block class and builds
// the tooltip of a block, whose object name starts as the block's own and a provider may replace.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.JadeIds;
import snownee.jade.api.config.IPluginConfig;

public class WailaClientRegistration implements IWailaClientRegistration {
    private final List<Map.Entry<Class<? extends Block>, IBlockComponentProvider>> providers = new ArrayList<>();

    @Override
    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> blockClass) {
        providers.add(Map.entry(blockClass, provider));
    }

    /** The tooltip lines of the block at pos, by tag. */
    public Map<Identifier, Component> tooltip(Level level, BlockPos pos) {
        Block block = level.getBlockState(pos).getBlock();
        BlockEntity be = level.getBlockEntity(pos);
        Map<Identifier, Component> lines = new HashMap<>();
        lines.put(JadeIds.CORE_OBJECT_NAME, block.getName());
        ITooltip tooltip = lines::put;
        BlockAccessor accessor = new BlockAccessor() {
            @Override public Block getBlock() { return block; }
            @Override public BlockEntity getBlockEntity() { return be; }
        };
        providers.stream().filter(e -> e.getKey().isInstance(block)).map(Map.Entry::getValue)
                .sorted(Comparator.comparingInt(IBlockComponentProvider::getDefaultPriority))
                .forEach(p -> p.appendTooltip(tooltip, accessor, new IPluginConfig() {}));
        return lines;
    }
}
