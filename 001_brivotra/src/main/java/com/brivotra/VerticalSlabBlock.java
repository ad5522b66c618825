/*
 * Implements a vertical slab block whose material lives in a block entity as a base block ID,
 * while the block state holds FACING, DOUBLE and CENTERED. getShape picks a half, centred or full
 * box from the state alone. Map color, break speed, sound, pick item and single-slab drops all
 * resolve the stored ID to a base block, with stone as the fallback. Placement either upgrades a
 * clicked single slab to DOUBLE, or turns the exact hit point into face coordinates, asks
 * VerticalSlabOverlayRenderer for a zone, and derives facing or centred mode from that zone and
 * the player's center-mode setting. setPlacedBy then passes the placed stack to
 * VerticalSlabPlacementHandler.
 */
package com.brivotra;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * One block serves every material, because the base block is read per position from the block
 * entity rather than stored in the state.
 */
public class VerticalSlabBlock extends Block implements EntityBlock {
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    /**
     * When true the cell is a full cube and canBeReplaced refuses any further merge.
     */
    public static final BooleanProperty DOUBLE = BooleanProperty.create("double");
    /**
     * Marks an 8-pixel-thick slab in the middle of the cell; such slabs are never merged into
     * doubles.
     */
    public static final BooleanProperty CENTERED = BooleanProperty.create("centered");

    // Collision shapes
    private static final VoxelShape NORTH_SHAPE = Block.box(0, 0, 0, 16, 16, 8);
    /**
     * Boxes are in sixteenths of a block, and each half covers the side named by FACING, so
     * NORTH_SHAPE spans z 0 to 8.
     */
    private static final VoxelShape SOUTH_SHAPE = Block.box(0, 0, 8, 16, 16, 16);
    private static final VoxelShape WEST_SHAPE = Block.box(0, 0, 0, 8, 16, 16);
    private static final VoxelShape EAST_SHAPE = Block.box(8, 0, 0, 16, 16, 16);

    // Centered EW: centered on X axis (4-12), spans all of Z
    private static final VoxelShape CENTER_EW_SHAPE = Block.box(4, 0, 0, 12, 16, 16);
    // Centered NS: centered on Z axis (4-12), spans all of X
    private static final VoxelShape CENTER_NS_SHAPE = Block.box(0, 0, 4, 16, 16, 12);

    public VerticalSlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New slabs default to a single, non-centred north half until getStateForPlacement chooses
        // otherwise.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(DOUBLE, false)
                .setValue(CENTERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, DOUBLE, CENTERED);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (state.getValue(DOUBLE)) {
            // A double slab is a full cube whatever FACING holds.
            return Shapes.block();
        }
        if (state.getValue(CENTERED)) {
            // Centered: FACING only selects the axis
            Direction facing = state.getValue(FACING);
            // For example, CENTERED with FACING EAST gives CENTER_EW_SHAPE, the x 4 to 12 strip.
            return (facing == Direction.NORTH || facing == Direction.SOUTH) ? CENTER_NS_SHAPE : CENTER_EW_SHAPE;
        }
        return switch (state.getValue(FACING)) {
            case NORTH -> NORTH_SHAPE;
            case SOUTH -> SOUTH_SHAPE;
            case WEST -> WEST_SHAPE;
            case EAST -> EAST_SHAPE;
            // FACING only holds horizontal directions, so this arm exists only to make the switch
            // over Direction exhaustive.
            default -> NORTH_SHAPE;
        };
    }

    /**
     * Returns the map color of the base block.
     */
    @Override
    public MapColor getMapColor(BlockState state, BlockGetter level, BlockPos pos, MapColor defaultColor) {
        // Without a slab block entity getBaseBlock returns stone, so the map shows stone's color.
        Block baseBlock = getBaseBlock(level, pos);
        return baseBlock.defaultBlockState().getMapColor(level, pos);
    }

    /**
     * Returns the break progress of the base block.
     */
    @Override
    public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        Block baseBlock = getBaseBlock(level, pos);
        // If the stored ID resolves to air, the slab's own block properties decide break speed
        // instead.
        if (baseBlock != Blocks.AIR) {
            return baseBlock.defaultBlockState().getDestroyProgress(player, level, pos);
        }
        return super.getDestroyProgress(state, player, level, pos);
    }

    /**
     * Returns the sound type of the base block, read from the block entity.
     * Falls back to the default sound type when no block entity is present.
     */
    @Override
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof VerticalSlabBlockEntity slabBE) {
            // The sound comes from the base block's default state, not from any state stored at
            // this position.
            Block baseBlock = resolveBlockStatic(slabBE.getBlock1());
            return baseBlock.defaultBlockState().getSoundType();
        }
        return super.getSoundType(state, level, pos, entity);
    }

    @Override
    public boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        // Already double — can't replace
        if (state.getValue(DOUBLE)) return false;
        // Centered slabs are not replaceable
        if (state.getValue(CENTERED)) return false;
        // Must be same slab type being placed
        if (!(context.getItemInHand().getItem() instanceof VerticalSlabItem)) return false;
        // Must be the opposite face so only the complementary half can be clicked
        Direction existingFacing = state.getValue(FACING);
        Direction clickedFace = context.getClickedFace();
        // A slab facing NORTH fills z 0 to 8, and its open inner face points SOUTH; only a click
        // on that face returns true.
        return clickedFace == existingFacing.getOpposite();
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // After canBeReplaced accepts, the clicked position is the existing slab itself, which the
        // check below relies on.
        BlockState existing = context.getLevel().getBlockState(context.getClickedPos());

        // Double-slab upgrade: only for non-centered single slabs
        if (existing.getBlock() instanceof VerticalSlabBlock
                && !existing.getValue(DOUBLE)
                && !existing.getValue(CENTERED)) {
            // Only DOUBLE changes; the existing FACING and CENTERED values are kept.
            return existing.setValue(DOUBLE, true);
        }

        // Compute zone + direction precisely from hit position
        Direction face = context.getClickedFace();
        Vec3 hitLoc = context.getClickLocation();
        // By default the reference block is the one behind the clicked face, the block that was
        // actually hit; if the hit block is replaceable, the click landed on it, so the clicked
        // position is used.
        BlockPos solidPos = context.getClickedPos().relative(face.getOpposite());
        if (existing.canBeReplaced(context)) {
            solidPos = context.getClickedPos();
        }

        // u and v run from 0 to 1 across the hit face. For example, a NORTH face at x 10 hit at x
        // 10.25 gives u = 11 - 10.25 = 0.75.
        float u = getPlacementU(face, solidPos, hitLoc);
        float v = getPlacementV(face, solidPos, hitLoc);
        VerticalSlabOverlayRenderer.SlabZone zone = VerticalSlabOverlayRenderer.getZone(u, v);

        if (zone == VerticalSlabOverlayRenderer.SlabZone.CENTER) {
            // Use player's center-mode preference
            int centerMode = PlacementModePayload.getCenterMode(context.getPlayer());
            // The stored mode index is capped at the last Mode, so an index past the end selects
            // the last mode.
            CenterSlabState.Mode mode = CenterSlabState.Mode.values()[
                    Math.min(centerMode, CenterSlabState.Mode.values().length - 1)];

            // FLAT_AGAINST: for side faces, place a regular slab against the clicked face
            if (mode == CenterSlabState.Mode.FLAT_AGAINST
                    && face != Direction.UP && face != Direction.DOWN) {
                // Clicking the east side of a block gives WEST, the half that touches the clicked
                // block.
                Direction flatDir = face.getOpposite();
                return this.defaultBlockState()
                        .setValue(FACING, flatDir)
                        .setValue(DOUBLE, false)
                        .setValue(CENTERED, false);
            }

            // Every mode except CENTERED_EW, including FLAT_AGAINST on a top or bottom face, gives
            // the north-south centred shape.
            Direction centerAxis = mode == CenterSlabState.Mode.CENTERED_EW
                    ? Direction.EAST : Direction.NORTH;
            return this.defaultBlockState()
                    .setValue(FACING, centerAxis)
                    .setValue(DOUBLE, false)
                    .setValue(CENTERED, true);
        }

        Direction slabDir = VerticalSlabOverlayRenderer.getSlabDirection(zone, face);
        if (slabDir == null) {
            // If the zone gives no direction, the player's view decides, so looking north yields a
            // SOUTH-facing half.
            slabDir = context.getHorizontalDirection().getOpposite();
        }
        return this.defaultBlockState()
                .setValue(FACING, slabDir)
                .setValue(DOUBLE, false)
                .setValue(CENTERED, false);
    }

    /**
     * Horizontal coordinate of the precise hit location within the clicked face.
     */
    private float getPlacementU(Direction face, BlockPos pos, Vec3 hitLoc) {
        // On top and bottom faces u is plain x; on NORTH and WEST faces it counts down from the
        // far edge.
        return switch (face) {
            case NORTH -> (float)(pos.getX() + 1 - hitLoc.x);
            case SOUTH -> (float)(hitLoc.x - pos.getX());
            case WEST  -> (float)(pos.getZ() + 1 - hitLoc.z);
            case EAST  -> (float)(hitLoc.z - pos.getZ());
            case UP, DOWN -> (float)(hitLoc.x - pos.getX());
        };
    }

    private float getPlacementV(Direction face, BlockPos pos, Vec3 hitLoc) {
        return switch (face) {
            // On side faces v is the hit height above the block's bottom.
            case NORTH, SOUTH, WEST, EAST -> (float)(hitLoc.y - pos.getY());
            // UP and DOWN share one formula: a hit at z + 0.25 gives v = 0.75.
            case UP   -> (float)(pos.getZ() + 1 - hitLoc.z);
            case DOWN -> (float)(pos.getZ() + 1 - hitLoc.z);
        };
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Only single slabs, broken on the server by a non-creative player, pop an item here;
        // double slabs and creative breaks skip this branch.
        if (!state.getValue(DOUBLE) && !level.isClientSide() && !player.isCreative()) {
            BlockEntity be = level.getBlockEntity(pos);
            if (be instanceof VerticalSlabBlockEntity slabBE) {
                // Drop a VerticalSlabItem with the correct material
                ItemStack drop =
                        VerticalSlabItem.createStack(slabBE.getBlock1(), 1);
                popResource(level, pos, drop);
            }
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    /**
     * Creates an ItemStack for a given block ID with the slab material component.
     */
    public static ItemStack createDropForBlock(String baseBlockId) {
        // The stack size is always 1.
        return VerticalSlabItem.createStack(baseBlockId, 1);
    }

    /**
     * Gets the base block from the block entity, or stone if there is none.
     */
    private Block getBaseBlock(BlockGetter level, BlockPos pos) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof VerticalSlabBlockEntity slabBE) {
            return resolveBlockStatic(slabBE.getBlock1());
        }
        // Stone stands in whenever the position has no slab block entity.
        return Blocks.STONE;
    }

    /**
     * Resolves a block ID string to a Block instance, falling back to stone
     * for missing, malformed or unknown IDs.
     */
    public static Block resolveBlockStatic(String blockId) {
        // A null or empty ID returns stone before any parsing is tried.
        if (blockId == null || blockId.isEmpty()) return Blocks.STONE;
        Identifier id = Identifier.tryParse(blockId);
        if (id == null) return Blocks.STONE;
        // The registry lookup yields an Optional, so an ID that parses but is not registered also
        // ends at stone.
        return BuiltInRegistries.BLOCK.get(id)
                .map(ref -> ref.value())
                .orElse(Blocks.STONE);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state,
                            @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        // The handler receives the placed stack, which carries the material component, only after
        // the base class has run its own placement logic.
        VerticalSlabPlacementHandler.onPlace(level, pos, state, stack);
    }

    @Override
    protected ItemStack getCloneItemStack(
            LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        // Use the block entity data to determine the correct material
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof VerticalSlabBlockEntity slabBE) {
            // The pick item takes its name from a translation key formatted with the base block's
            // name; includeData does not affect the result.
            ItemStack stack = VerticalSlabItem.createStack(slabBE.getBlock1(), 1);
            Block baseBlock = resolveBlockStatic(slabBE.getBlock1());
            stack.set(DataComponents.ITEM_NAME, Component.translatable(
                    "block.vertical_slabs.vertical_slab.named", baseBlock.getName()));
            return stack;
        }
        // With no block entity, the pick item falls back to the default material.
        return VerticalSlabItem.createStack(SlabMaterialComponent.DEFAULT, 1);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each slab position gets its own block entity to hold its material.
        return new VerticalSlabBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The block entity only ticks on the client
        if (level.isClientSide()) {
            // The cast assumes this block's entity type; on the server null is returned, so
            // nothing ticks there.
            return (lvl, pos, st, blockEntity) -> ((VerticalSlabBlockEntity) blockEntity).clientTick();
        }
        return null;
    }
}
