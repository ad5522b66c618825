/*
 * Checks that starting the mod through ModLoader registers its content and its event listeners.
 * The client test reads the registries under the vertical_slabs namespace, then posts a recipe
 * event, a break event and an outline event on NeoForge's game bus and checks each answer. The
 * second test relaunches as a dedicated server and checks that the blocks, items, the
 * placement_mode payload and the recipes are still there.
 */
package com.brivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.ExtractBlockOutlineRenderStateEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

/** The host constructs BrivoTraMod and the mod's content and handlers are in place. */
class StartTest extends ModTest {

    /**
     * Builds an id in the mod's namespace: id("material") gives vertical_slabs:material.
     */
    static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("vertical_slabs", path);
    }

    @Test
    void startRegistersContentAndGameBusHandlers() {
        // Blocks and items must be instances of the mod's own classes; the block entity type, data
        // component and creative tab are checked by key alone.
        assertTrue(BuiltInRegistries.BLOCK.get(id("vertical_slab")).orElseThrow().value() instanceof VerticalSlabBlock);
        assertTrue(BuiltInRegistries.BLOCK.get(id("vertical_slab_corner")).orElseThrow().value() instanceof VerticalSlabCornerBlock);
        assertTrue(BuiltInRegistries.ITEM.get(id("vertical_slab")).orElseThrow().value() instanceof VerticalSlabItem);
        assertTrue(BuiltInRegistries.ITEM.get(id("vertical_slab_corner")).orElseThrow().value() instanceof VerticalSlabCornerItem);
        assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id("vertical_slab")));
        assertTrue(BuiltInRegistries.DATA_COMPONENT_TYPE.containsKey(id("material")));
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(id("vertical_slabs")));

        // VerticalSlabRecipes and ModdedSlabRecipes answer the recipe event
        ModifyRecipeJsonsEvent recipes = NeoForge.EVENT_BUS.post(new ModifyRecipeJsonsEvent(new HashMap<>()));
        // Starting from an empty map, the listeners must add at least one recipe.
        assertFalse(recipes.getRecipeJsons().isEmpty());

        // VerticalSlabEvents cancels the plain break of a double slab
        BlockState doubleSlab = VerticalSlabRegistry.VERTICAL_SLAB.get().defaultBlockState().setValue(VerticalSlabBlock.DOUBLE, true);
        // Flag 3 both updates neighbours and sends the change to clients, as a normal placement
        // would.
        level.setBlock(STONE.relative(Direction.NORTH), doubleSlab, 3);
        // A cancelled result shows a listener stopped the plain break of this double slab.
        assertTrue(NeoForge.EVENT_BUS.post(new BreakBlockEvent(level, STONE.relative(Direction.NORTH), doubleSlab, player)).isCanceled());

        // The outline listener adds the overlay when the player holds a slab
        clientLooksAt(VerticalSlabItem.createStack(OAK, 1), STONE, Direction.NORTH, 0.5, 0.5);
        // The event's position is the block the client aims at after clientLooksAt.
        ExtractBlockOutlineRenderStateEvent outline = NeoForge.EVENT_BUS.post(
                new ExtractBlockOutlineRenderStateEvent(new BlockOutlineRenderState(((BlockHitResult) mc.hitResult).getBlockPos())));
        // Exactly one custom renderer: the overlay, so any second listener adding one would fail
        // here.
        assertEquals(1, outline.getCustomRenderers().size());
    }

    @Test
    void dedicatedServerStartsWithoutTheClientClasses() {
        ModLoader.launch(gameDir, Dist.DEDICATED_SERVER, event -> {});
        assertTrue(BuiltInRegistries.BLOCK.containsKey(id("vertical_slab")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("vertical_slab_corner")));
        // Only the first to-server payload is checked; its id must be
        // vertical_slabs:placement_mode.
        assertEquals(id("placement_mode"), PayloadRegistrar.TO_SERVER.keySet().iterator().next().id());
        assertFalse(ModLoader.loadRecipes().isEmpty());
    }
}
