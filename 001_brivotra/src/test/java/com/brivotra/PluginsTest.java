/*
 * Tests the JEI subtype reading and the Jade tooltip through hooks exposed by ModLoader. Stacks
 * must be told apart by material, and placed slabs and corners must be named after their material.
 */
package com.brivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import mezz.jei.api.ingredients.subtypes.UidContext;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

import snownee.jade.api.JadeIds;

import org.junit.jupiter.api.Test;

/** The JEI and Jade plug-ins. */
class PluginsTest extends ModTest {

    String subtype(ItemStack stack) {
        // The subtype string JEI uses to tell ingredient stacks apart.
        return ModLoader.jei.getSubtypeInfo(stack, UidContext.Ingredient);
    }

    String jadeName(BlockPos pos) {
        // The name line Jade shows for the block at pos, read on the client level.
        return ModLoader.jade.tooltip(mc.level, pos).get(JadeIds.CORE_OBJECT_NAME).getString();
    }

    @Test
    void jeiTellsMaterialsApart() {
        assertEquals(OAK, subtype(VerticalSlabItem.createStack(OAK, 1)));
        assertNotEquals(subtype(VerticalSlabItem.createStack(OAK, 1)), subtype(VerticalSlabItem.createStack(COBBLE, 1)));
        // A plain stack with no material set reports minecraft:stone.
        assertEquals("minecraft:stone", subtype(new ItemStack(VerticalSlabRegistry.SLAB_ITEM.get())));
        assertEquals(COBBLE, subtype(VerticalSlabCornerItem.createStack(COBBLE, 1)));
        assertEquals("minecraft:stone", subtype(new ItemStack(VerticalSlabRegistry.CORNER_ITEM.get())));
    }

    @Test
    void jadeNamesSlabAndCornerAfterTheirMaterial() {
        placeOnStone(VerticalSlabItem.createStack(OAK, 1), Direction.NORTH, 0.1, 0.5);
        // The corner goes on the stone's south face at its centre.
        placeOnStone(VerticalSlabCornerItem.createStack(COBBLE, 1), Direction.SOUTH, 0.5, 0.5);
        assertEquals("Oak Planks Vertical Slab", jadeName(STONE.relative(Direction.NORTH)));
        assertEquals("Cobblestone Vertical Slab Corner", jadeName(STONE.relative(Direction.SOUTH)));
        // A vanilla block keeps its own name.
        assertEquals("Stone", jadeName(STONE));
    }
}
