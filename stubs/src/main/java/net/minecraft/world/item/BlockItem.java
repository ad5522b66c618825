// Stand-in for Minecraft 26.1's BlockItem: places its block as the game does.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() { return block; }

    @Override
    public String getDescriptionId() { return block.getDescriptionId(); }

    @Override
    public InteractionResult useOn(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(context);
        if (state == null) return InteractionResult.FAIL;
        Level level = context.getLevel();
        // Unlike Minecraft's placement, no place sound is played and no game event is emitted.
        level.setBlock(context.getClickedPos(), state, 11);
        BlockState placed = level.getBlockState(context.getClickedPos());
        ItemStack stack = context.getItemInHand();
        if (placed.is(state.getBlock())) placed.getBlock().setPlacedBy(level, context.getClickedPos(), placed, context.getPlayer(), stack);
        if (context.getPlayer() == null || !context.getPlayer().isCreative()) stack.shrink(1);
        return InteractionResult.SUCCESS;
    }
}
