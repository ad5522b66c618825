package com.brivotra;

import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Boots the mod in the stand-in host before each test, with a stone block at STONE to click on
 * and the player standing south of it, looking north.
 */
abstract class ModTest {
    /**
     * Stone at y 64; the slab cells tested sit beside it.
     */
    static final BlockPos STONE = new BlockPos(0, 64, 0);
    static final String OAK = "minecraft:oak_planks";
    static final String COBBLE = "minecraft:cobblestone";

    @TempDir
    Path gameDir;
    ServerLevel level;
    ServerPlayer player;
    Minecraft mc;

    @BeforeEach
    void launch() {
        launch(event -> {});
    }

    /** Launches with another mod that registers on each RegisterEvent. */
    void launch(Consumer<RegisterEvent> otherMod) {
        ModLoader.launch(gameDir, otherMod);
        level = ModLoader.serverLevel;
        player = ModLoader.serverPlayer;
        mc = Minecraft.getInstance();
        // The client-side placement states are statics: back to their defaults
        while (CenterSlabState.getMode() != CenterSlabState.Mode.CENTERED_NS) CenterSlabState.toggle();
        while (CornerPlacementState.getOuterVariant() != 0) CornerPlacementState.scrollOuter();
        while (CornerPlacementState.getTJunctionDirection() != CornerDirection.NORTH_WEST) CornerPlacementState.scrollCenter();
        level.setBlock(STONE, Blocks.STONE.defaultBlockState(), 3);
        // Player at z 4.5, south of the stone. A yaw of 180 faces north, toward the stone's south
        // face.
        player.setPos(0.5, 64, 4.5);
        player.setYRot(180);
    }

    /** The point of a face at face coordinates u, v, the inverse of the overlay's getUStatic/getVStatic. */
    static Vec3 onFace(BlockPos pos, Direction face, double u, double v) {
        double x = pos.getX(), y = pos.getY(), z = pos.getZ();
        return switch (face) {
            // Seen from outside the north face, u = 0 is the east edge. For UP and DOWN, v = 0 is
            // the south edge.
            case NORTH -> new Vec3(x + 1 - u, y + v, z);
            case SOUTH -> new Vec3(x + u, y + v, z + 1);
            case WEST -> new Vec3(x, y + v, z + 1 - u);
            case EAST -> new Vec3(x + 1, y + v, z + u);
            case UP -> new Vec3(x + u, y + 1, z + 1 - v);
            case DOWN -> new Vec3(x + u, y, z + 1 - v);
        };
    }

    static BlockHitResult hit(BlockPos pos, Direction face, double u, double v) {
        // The hit is never inside the block.
        return new BlockHitResult(onFace(pos, face, u, v), face, pos, false);
    }

    /** The server player uses the stack on a face of pos, as the game does on a right click. */
    InteractionResult use(ItemStack stack, BlockPos pos, Direction face, double u, double v) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Goes through the game mode so placement and stack consumption follow the normal
        // right-click path.
        return player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, hit(pos, face, u, v));
    }

    /** Places a slab of the material on the stone's north face and returns the state placed north of it. */
    BlockState placeOnStone(ItemStack stack, Direction face, double u, double v) {
        // Returns the state of the cell next to the stone across the given face, whatever ended up
        // there.
        use(stack, STONE, face, u, v);
        return level.getBlockState(STONE.relative(face));
    }

    VerticalSlabBlockEntity slabEntity(BlockPos pos) {
        // The cast fails if pos holds no slab block entity.
        return (VerticalSlabBlockEntity) level.getBlockEntity(pos);
    }

    /** The client holds the stack and looks at a face of pos at u, v. */
    void clientLooksAt(ItemStack stack, BlockPos pos, Direction face, double u, double v) {
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        mc.hitResult = hit(pos, face, u, v);
    }
}
