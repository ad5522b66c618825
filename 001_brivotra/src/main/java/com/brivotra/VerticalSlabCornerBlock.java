/*
 * Defines a one-block corner piece whose shape is chosen by two blockstate properties and whose
 * material is held in the shared VerticalSlabBlockEntity. On placement,
 * VerticalSlabOverlayRenderer projects the click point into face coordinates u and v, and
 * CornerPlacementState maps them to a zone. The zone, and for some zones the player, selects the
 * type and direction. setPlacedBy then hands the placed stack to
 * VerticalSlabPlacementHandler.onPlace. Drops, pick-block and ticking all go through that block
 * entity, and the drop and pick-block items take their material from block1.
 */
package com.brivotra;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Corner piece of vertical slabs. The 3x3 zone of the clicked face picks the piece,
 * exactly as the placement overlay previews it.
 */
public class VerticalSlabCornerBlock extends Block implements EntityBlock {
    /**
     * The two properties give 4 x 4 = 16 states. getShape switches over both enums with no
     * default, so a new constant fails to compile until it gets a shape.
     */
    public static final EnumProperty<CornerType> TYPE = EnumProperty.create("type", CornerType.class);
    public static final EnumProperty<CornerDirection> DIRECTION = EnumProperty.create("direction", CornerDirection.class);

    /**
     * getStateForPlacement always overwrites both values, so this default matters only for states
     * made without it.
     */
    public VerticalSlabCornerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(TYPE, CornerType.OUTSIDE)
                .setValue(DIRECTION, CornerDirection.NORTH_WEST));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(TYPE, DIRECTION);
    }

    /** The boxes that VerticalSlabDynamicModel builds for each piece. */
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Coordinates are in sixteenths, and every box spans the full height, so each piece is a
        // plan-view shape. OUTSIDE is an L over three quarters: NORTH_WEST is the west half (x
        // 0..8) plus the north-east quarter (x 8..16, z 0..8), leaving south-east open. Keep these
        // boxes in step with the drawn model, because this shape also drives the outline and
        // collision.
        CornerDirection dir = state.getValue(DIRECTION);
        return switch (state.getValue(TYPE)) {
            case OUTSIDE -> switch (dir) {
                case NORTH_WEST -> Shapes.or(Block.box(0, 0, 0, 8, 16, 16), Block.box(8, 0, 0, 16, 16, 8));
                case NORTH_EAST -> Shapes.or(Block.box(8, 0, 0, 16, 16, 16), Block.box(0, 0, 0, 8, 16, 8));
                case SOUTH_EAST -> Shapes.or(Block.box(8, 0, 0, 16, 16, 16), Block.box(0, 0, 8, 8, 16, 16));
                case SOUTH_WEST -> Shapes.or(Block.box(0, 0, 0, 8, 16, 16), Block.box(8, 0, 8, 16, 16, 16));
            };
            // INSIDE is the single quarter its direction names, e.g. NORTH_WEST is x 0..8, z 0..8.
            case INSIDE -> switch (dir) {
                case NORTH_WEST -> Block.box(0, 0, 0, 8, 16, 8);
                case NORTH_EAST -> Block.box(8, 0, 0, 16, 16, 8);
                case SOUTH_EAST -> Block.box(8, 0, 8, 16, 16, 16);
                case SOUTH_WEST -> Block.box(0, 0, 8, 8, 16, 16);
            };
            // CENTER joins two 8-wide centred bars. NORTH_WEST is a bar from the north edge to z
            // 12 (x 4..12) plus an arm to the west edge (x 0..4, z 4..12).
            case CENTER -> switch (dir) {
                case NORTH_WEST -> Shapes.or(Block.box(4, 0, 0, 12, 16, 12), Block.box(0, 0, 4, 4, 16, 12));
                case NORTH_EAST -> Shapes.or(Block.box(4, 0, 0, 12, 16, 12), Block.box(12, 0, 4, 16, 16, 12));
                case SOUTH_EAST -> Shapes.or(Block.box(4, 0, 4, 12, 16, 16), Block.box(12, 0, 4, 16, 16, 12));
                case SOUTH_WEST -> Shapes.or(Block.box(4, 0, 4, 12, 16, 16), Block.box(0, 0, 4, 4, 16, 12));
            };
            // T_JUNCTION is a half block plus a centred stem running to the opposite edge. The
            // half turns clockwise with the direction: NORTH_WEST gives the north half, NORTH_EAST
            // the east, SOUTH_EAST the south, and SOUTH_WEST the west.
            case T_JUNCTION -> switch (dir) {
                case NORTH_WEST -> Shapes.or(Block.box(0, 0, 0, 16, 16, 8), Block.box(4, 0, 8, 12, 16, 16));
                case NORTH_EAST -> Shapes.or(Block.box(8, 0, 0, 16, 16, 16), Block.box(0, 0, 4, 8, 16, 12));
                case SOUTH_EAST -> Shapes.or(Block.box(0, 0, 8, 16, 16, 16), Block.box(4, 0, 0, 12, 16, 8));
                case SOUTH_WEST -> Shapes.or(Block.box(0, 0, 0, 8, 16, 16), Block.box(8, 0, 4, 16, 16, 12));
            };
        };
    }

    /**
     * The zone is computed by the same static helpers the overlay uses, so the placed piece
     * matches the preview for the same face, position and hit point.
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Zone of the hit face, computed as the overlay computes it
        Direction face = context.getClickedFace();
        Vec3 hitLoc = context.getClickLocation();
        float u = VerticalSlabOverlayRenderer.getUStatic(face, context.getClickedPos(), hitLoc);
        float v = VerticalSlabOverlayRenderer.getVStatic(face, context.getClickedPos(), hitLoc);
        CornerPlacementState.CornerZone zone = CornerPlacementState.getCornerZone(u, v);

        // Corner zones give INSIDE, with a direction taken from the zone alone. Edge zones give
        // OUTSIDE and the centre gives T_JUNCTION, and both of these also take the player, so
        // their direction can depend on the player. getPlayer() is nullable in a BlockPlaceContext
        // and is passed on as is. The switch has no default, so every CornerZone must be listed.
        return switch (zone) {
            case NORTH_WEST, NORTH_EAST, SOUTH_WEST, SOUTH_EAST -> this.defaultBlockState()
                    .setValue(TYPE, CornerType.INSIDE)
                    .setValue(DIRECTION, CornerPlacementState.getInsideCornerDirection(zone));
            case NORTH, WEST, EAST, SOUTH -> this.defaultBlockState()
                    .setValue(TYPE, CornerType.OUTSIDE)
                    .setValue(DIRECTION, CornerPlacementState.getOuterCornerDirectionForServer(zone, context.getPlayer()));
            case CENTER -> this.defaultBlockState()
                    .setValue(TYPE, CornerType.T_JUNCTION)
                    .setValue(DIRECTION, CornerPlacementState.getTJunctionDirectionForServer(context.getPlayer()));
        };
    }

    /**
     * super runs first, then onPlace gets the placed stack. This class itself never sets block1 or
     * block2.
     */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state,
                            @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        VerticalSlabPlacementHandler.onPlace(level, pos, state, stack);
    }

    /**
     * This check runs before super, while the block entity still exists. The block has no loot
     * table, so this popResource is its survival drop. Creative players and the client get
     * nothing.
     */
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.isClientSide() && !player.isCreative()
                && level.getBlockEntity(pos) instanceof VerticalSlabBlockEntity slabBE) {
            // Drop a corner item with the correct material
            popResource(level, pos, VerticalSlabCornerItem.createStack(slabBE.getBlock1(), 1));
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    /**
     * If no VerticalSlabBlockEntity is found, the material falls back to
     * SlabMaterialComponent.DEFAULT. The item name takes the base block's name as its argument,
     * e.g. a stone-bricks corner gets the stone-bricks name inserted. includeData is ignored.
     */
    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        String material = level.getBlockEntity(pos) instanceof VerticalSlabBlockEntity slabBE
                ? slabBE.getBlock1() : SlabMaterialComponent.DEFAULT;
        ItemStack stack = VerticalSlabCornerItem.createStack(material, 1);
        stack.set(DataComponents.ITEM_NAME, Component.translatable(
                "block.vertical_slabs.vertical_slab_corner.named", VerticalSlabBlock.resolveBlockStatic(material).getName()));
        return stack;
    }

    /**
     * This is the same block entity class as the slab's. The registry's one type accepts corner
     * blocks too.
     */
    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new VerticalSlabBlockEntity(pos, state);
    }

    /**
     * Delegating works because both blocks share VERTICAL_SLAB_BLOCK_ENTITY. The corner's own
     * state and type are passed on.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The same client-side ticker as the slab's
        return VerticalSlabRegistry.VERTICAL_SLAB.get().getTicker(level, state, type);
    }
}
