/*
 * Checks the vertical slab mod's client drawing against recording renderers: the placement outline
 * overlay, the per-position dynamic block model, the item renderers and the block entity renderer.
 * Each test sets up the world or the client's aim with ModTest helpers, then reads back what was
 * captured. That is line and quad vertices in the buffers field, model quads from collectParts, or
 * moving-block submits with copies of their pose matrices. The buffers field is replaced before
 * each later outline in a test, so lineCorners sees just that outline's vertices. Results are
 * checked as x,z corners or boxes in world or block-local coordinates.
 */
package com.brivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.junit.jupiter.api.Test;

/** Placement overlay, dynamic block model, item renderers and block entity renderer. */
class RenderingTest extends ModTest {
    /**
     * The cell in front of the stone's north face; placeOnStone with Direction.NORTH puts its slab
     * here, as the block entity lookups at POS show.
     */
    static final BlockPos POS = STONE.relative(Direction.NORTH);
    /**
     * Compared exactly against each line vertex's colour array: PREVIEW picks out the outline of
     * where the held item would place, HIGHLIGHT the hovered placement zone.
     */
    static final float[] PREVIEW = {0, 1, 0.5f, 0.8f};
    static final float[] HIGHLIGHT = {0, 1, 1, 1};

    MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();

    /**
     * Aims the client with the stack at face u, v of pos, then asks the level renderer for the
     * outline; the tests expect true while a slab item is held and false with an empty hand.
     */
    boolean outline(ItemStack stack, BlockPos pos, Direction face, double u, double v) {
        clientLooksAt(stack, pos, face, u, v);
        return mc.levelRenderer.renderBlockOutline(buffers, new PoseStack());
    }

    /** The x,z corners of the lines drawn in the given colour, within the given y range. */
    Set<String> lineCorners(float[] color) {
        // A set, so a corner shared by several lines counts once, including a box's top and bottom
        // since y is dropped; comparing with Set.of ignores the TreeSet's order.
        Set<String> corners = new TreeSet<>();
        for (MultiBufferSource.Vertex vertex : buffers.vertices(RenderTypes.LINES)) {
            // Rounding to hundredths absorbs float error and turns -0.0 into 0.0: x 0.49999 gives
            // Math.round(49.999) = 50, then 0.5f, then "0.5", so keys match strings like
            // "0.5,-1.0".
            if (Arrays.equals(vertex.color, color)) corners.add(Math.round(vertex.x * 100) / 100f + "," + Math.round(vertex.z * 100) / 100f);
        }
        return corners;
    }

    @Test
    void overlayDrawsZonesAndPreviewsTheSlab() {
        // u 0.1 is near the left edge of the north face, which picks the left zone.
        assertTrue(outline(VerticalSlabItem.createStack(OAK, 1), STONE, Direction.NORTH, 0.1, 0.5));
        // The hovered left zone is highlighted; the east half of the next cell is previewed
        assertFalse(lineCorners(HIGHLIGHT).isEmpty());
        // x 0.5 to 1 and z -1 to 0 are the east half of the cell north of the stone, east being
        // positive x and north negative z.
        assertEquals(Set.of("0.5,-1.0", "1.0,-1.0", "0.5,0.0", "1.0,0.0"), lineCorners(PREVIEW));
        // The overlay also writes to the debug-quads buffer; only that something is there gets
        // checked.
        assertFalse(buffers.vertices(RenderTypes.debugQuads()).isEmpty());
    }

    @Test
    void overlayBranches() {
        // Centre zone, centred north-south
        assertTrue(outline(VerticalSlabItem.createStack(OAK, 1), STONE, Direction.NORTH, 0.5, 0.5));
        // A colour of its own, not PREVIEW: the box runs the full width in x and from z -0.75 to
        // -0.25, the middle half of the north cell's depth; containsAll leaves room for other
        // corners in that colour.
        assertTrue(lineCorners(new float[]{0, 1, 0.5f, 1}).containsAll(Set.of("0.0,-0.75", "1.0,-0.25")));

        // Corner: the 3x3 grid and the T-junction piece of the centre cell
        buffers = new MultiBufferSource.BufferSource();
        assertTrue(outline(VerticalSlabCornerItem.createStack(OAK, 1), STONE, Direction.NORTH, 0.5, 0.5));
        // Two boxes: the cell's north half (x 0 to 1, z -1 to -0.5) and a piece x 0.25 to 0.75
        // running from z -0.5 to the stone at z 0, which together make the T.
        assertEquals(Set.of("0.0,-1.0", "1.0,-1.0", "0.0,-0.5", "1.0,-0.5", "0.25,-0.5", "0.75,-0.5", "0.25,0.0", "0.75,0.0"),
                lineCorners(PREVIEW));

        // The open face of a single slab: its free half
        placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.NORTH, 0.1, 0.5);
        buffers = new MultiBufferSource.BufferSource();
        assertTrue(outline(VerticalSlabItem.createStack(OAK, 1), POS, Direction.WEST, 0.5, 0.5));
        // x 0 to 0.5 is highlighted: the west half that the slab just placed in the east half of
        // POS leaves free.
        assertEquals(Set.of("0.0,-1.0", "0.5,-1.0", "0.0,0.0", "0.5,0.0"), lineCorners(HIGHLIGHT));

        // Holding neither: nothing
        buffers = new MultiBufferSource.BufferSource();
        // The false result comes with no line vertices at all, checked next.
        assertFalse(outline(ItemStack.EMPTY, STONE, Direction.NORTH, 0.5, 0.5));
        assertTrue(buffers.vertices(RenderTypes.LINES).isEmpty());
    }

    /**
     * Fails unless exactly one model part is collected at pos; getQuads(null) asks for the quads
     * not bound to a culling face, where these tests expect every quad.
     */
    List<BakedQuad> quads(BlockPos pos) {
        List<BlockStateModelPart> parts = mc.levelRenderer.collectParts(pos);
        assertEquals(1, parts.size());
        return parts.get(0).getQuads(null);
    }

    /**
     * Tests all four corners of every quad against the x,z bounds in block-local units, leaving y
     * unchecked; an east half passes with minX 0.5 and maxX 1.
     */
    static void assertInBox(List<BakedQuad> quads, float minX, float minZ, float maxX, float maxZ) {
        for (BakedQuad quad : quads) {
            for (Vector3fc p : List.of(quad.position0(), quad.position1(), quad.position2(), quad.position3())) {
                assertTrue(p.x() >= minX && p.x() <= maxX && p.z() >= minZ && p.z() <= maxZ, "outside the box: " + p);
            }
        }
    }

    void assertSprite(List<BakedQuad> quads, String material) {
        // The material id gets "block/" after its namespace, so "minecraft:stone" names the sprite
        // "minecraft:block/stone".
        TextureAtlasSprite sprite = mc.getModelManager().sprite(Identifier.tryParse(material.replace(":", ":block/")));
        for (BakedQuad quad : quads) {
            assertEquals(sprite, quad.materialInfo().material().sprite());
            float u = UVPair.unpackU(quad.packedUV0()), v = UVPair.unpackV(quad.packedUV0());
            // The first corner's UV must fall inside the sprite's rectangle on the atlas; the
            // other three corners go unchecked.
            assertTrue(u >= sprite.u0() && u <= sprite.u1() && v >= sprite.v0() && v <= sprite.v1());
        }
    }

    @Test
    void dynamicModelBuildsSlabWithMaterialSprite() {
        BlockState state = placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.NORTH, 0.1, 0.5);
        assertInstanceOf(VerticalSlabDynamicModel.class, mc.getModelManager().getBlockStateModelSet().get(state));

        // The update packet brought the material; the model reads it once the block entity ticked
        assertEquals(OAK, ((VerticalSlabBlockEntity) mc.level.getBlockEntity(POS)).getBlock1());
        // Before the client block entities tick, the model still shows the stone sprite although
        // the block entity already holds OAK.
        assertSprite(quads(POS), "minecraft:stone");
        mc.level.tickBlockEntities();
        List<BakedQuad> quads = quads(POS);
        // Six quads: the six faces of one box.
        assertEquals(6, quads.size());
        assertSprite(quads, OAK);
        assertInBox(quads, 0.5f, 0, 1, 1);
    }

    @Test
    void dynamicModelBranches() {
        placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.NORTH, 0.1, 0.5);
        use(VerticalSlabItem.createStack(COBBLE, 1), POS, Direction.WEST, 0.5, 0.5);
        placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.UP, 0.5, 0.5);
        placeOnStone(VerticalSlabCornerItem.createStack(COBBLE, 1), Direction.SOUTH, 0.1, 0.9);
        mc.level.tickBlockEntities();

        // Double: each half with its own material
        List<BakedQuad> quads = quads(POS);
        // Twelve quads are two boxes of six, first the oak half placed first, then the cobblestone
        // half added to it.
        assertEquals(12, quads.size());
        assertSprite(quads.subList(0, 6), OAK);
        assertInBox(quads.subList(0, 6), 0.5f, 0, 1, 1);
        assertSprite(quads.subList(6, 12), COBBLE);
        assertInBox(quads.subList(6, 12), 0, 0, 0.5f, 1);
        // Centred north-south
        assertInBox(quads(STONE.relative(Direction.UP)), 0, 0.25f, 1, 0.75f);
        // Corner: an inside corner (north-west) of cobblestone
        quads = quads(STONE.relative(Direction.SOUTH));
        assertEquals(6, quads.size());
        assertSprite(quads, COBBLE);
        // Six quads inside x and z 0 to 0.5: one box filling the north-west quarter of the cell.
        assertInBox(quads, 0, 0, 0.5f, 0.5f);
    }

    @Test
    void materialsSurviveSavingAndLoading() {
        placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.NORTH, 0.1, 0.5);
        use(VerticalSlabItem.createStack(COBBLE, 1), POS, Direction.WEST, 0.5, 0.5);
        // A fresh entity at the same position and state, loaded from the server entity's saved
        // data, must come back with the first-placed material as block 1 and the added one as
        // block 2.
        VerticalSlabBlockEntity loaded = new VerticalSlabBlockEntity(POS, level.getBlockState(POS));
        loaded.loadWithComponents(slabEntity(POS).saveWithoutMetadata(level.registryAccess()));
        assertEquals(OAK, loaded.getBlock1());
        assertEquals(COBBLE, loaded.getBlock2());
    }

    /**
     * Maps a point of the unit block through the submit's copied pose matrix, giving where that
     * corner of the drawn block lands.
     */
    static Vector3f transformed(SubmitNodeStorage.MovingBlockSubmit submit, float x, float y, float z) {
        return submit.pose().transformPosition(new Vector3f(x, y, z));
    }

    @Test
    void itemRenderersSubmitTheMaterialBlock() {
        SubmitNodeStorage collector = new SubmitNodeStorage();
        assertTrue(mc.getModelManager().submitItem(VerticalSlabItem.createStack(OAK, 1), new PoseStack(), collector));
        assertEquals(1, collector.movingBlocks.size());
        assertEquals(VerticalSlabBlock.resolveBlockStatic(OAK).defaultBlockState(), collector.movingBlocks.get(0).state().blockState);
        // The unit block's far corner (1,1,1) lands at (1,1,0.5), so the drawn material block ends
        // at half depth in z.
        assertEquals(new Vector3f(1, 1, 0.5f), transformed(collector.movingBlocks.get(0), 1, 1, 1));

        // The corner: a half and a quarter that make an L
        collector = new SubmitNodeStorage();
        assertTrue(mc.getModelManager().submitItem(VerticalSlabCornerItem.createStack(COBBLE, 1), new PoseStack(), collector));
        assertEquals(2, collector.movingBlocks.size());
        assertEquals(new Vector3f(0.5f, 1, 1), transformed(collector.movingBlocks.get(0), 1, 1, 1));
        assertEquals(new Vector3f(0.5f, 0, 0), transformed(collector.movingBlocks.get(1), 0, 0, 0));
        // The first piece's far corner lands at (0.5,1,1), the second spans (0.5,0,0) to
        // (1,1,0.5); a piece ending at x 0.5 plus a quarter beside it at z 0 to 0.5 make the L.
        assertEquals(new Vector3f(1, 1, 0.5f), transformed(collector.movingBlocks.get(1), 1, 1, 1));
    }

    @Test
    void blockEntityRendererDrawsEachHalfWithItsMaterial() {
        // Slabs made for another mod's block, on the launch after the one that found it
        launch(RecipesTest.otherMod("marble", "marble_slab"));
        launch(RecipesTest.otherMod("marble", "marble_slab"));
        // orElseThrow fails the test if the second launch did not register the generated marble
        // slab item.
        Item marble = BuiltInRegistries.ITEM.get(ModdedSlabsTest.MARBLE_SLAB).orElseThrow().value();
        placeOnStone(new ItemStack(marble), Direction.NORTH, 0.1, 0.5);
        use(VerticalSlabItem.createStack(COBBLE, 1), POS, Direction.WEST, 0.5, 0.5);
        placeOnStone(new ItemStack(marble), Direction.UP, 0.5, 0.5);
        // The mod's own slab and a corner, which the dynamic model draws, are in view too
        placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.EAST, 0.5, 0.5);
        placeOnStone(VerticalSlabCornerItem.createStack(COBBLE, 1), Direction.SOUTH, 0.1, 0.9);
        SubmitNodeStorage collector = new SubmitNodeStorage();
        mc.levelRenderer.submitBlockEntities(collector);

        // Three submits: the marble half, the cobblestone half beside it, and the centred marble
        // slab; the oak slab and the corner add none.
        assertEquals(3, collector.movingBlocks.size());
        SubmitNodeStorage.MovingBlockSubmit facing = collector.movingBlocks.get(0), back = collector.movingBlocks.get(1);
        assertEquals(VerticalSlabBlock.resolveBlockStatic("othermod:marble").defaultBlockState(), facing.state().blockState);
        // The marble half's origin lands at (0.5, 64, -1): from x 0.5 in the cell north of the
        // stone, the east half, floor at y 64.
        assertEquals(new Vector3f(0.5f, 64, -1), transformed(facing, 0, 0, 0));
        assertEquals(VerticalSlabBlock.resolveBlockStatic(COBBLE).defaultBlockState(), back.state().blockState);
        // The cobblestone half's far corner lands at (0.5, 65, 0): it ends at x 0.5, the west
        // half.
        assertEquals(new Vector3f(0.5f, 65, 0), transformed(back, 1, 1, 1));
        // The centred one is drawn in the middle of its cell
        assertEquals(new Vector3f(0, 65, 0.25f), transformed(collector.movingBlocks.get(2), 0, 0, 0));
        // With the line above, the box spans x 0 to 1, y 65 to 66 and z 0.25 to 0.75, the same
        // centred box the dynamic model uses.
        assertEquals(new Vector3f(1, 66, 0.75f), transformed(collector.movingBlocks.get(2), 1, 1, 1));
    }
}
