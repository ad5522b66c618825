// Stand-in for Minecraft 26.1's BlockPlaceContext, with the game's replace-clicked rule.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext {
    private final Player player;
    private final ItemStack stack;
    private final BlockHitResult hit;
    private final Level level;
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.stack = stack;
        this.hit = hit;
        // The level comes from the player, so a null player fails here even though getPlayer is
        // nullable; Minecraft takes the level separately and treats a missing player as facing
        // north.
        this.level = player.level();
        this.relativePos = hit.getBlockPos().relative(hit.getDirection());
        this.replaceClicked = level.getBlockState(hit.getBlockPos()).canBeReplaced(this);
    }

    public BlockPos getClickedPos() { return replaceClicked ? hit.getBlockPos() : relativePos; }

    public boolean canPlace() { return replaceClicked || level.getBlockState(getClickedPos()).canBeReplaced(this); }

    public Direction getClickedFace() { return hit.getDirection(); }

    public Vec3 getClickLocation() { return hit.getLocation(); }

    public Level getLevel() { return level; }

    @Nullable
    public Player getPlayer() { return player; }

    public ItemStack getItemInHand() { return stack; }

    public Direction getHorizontalDirection() { return player.getDirection(); }
}
