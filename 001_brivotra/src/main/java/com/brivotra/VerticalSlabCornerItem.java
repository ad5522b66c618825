/*
 * Defines the item for a corner slab, which stores its base block ID in the MATERIAL data
 * component. createStack stamps that component, getMaterial reads it back or falls back to
 * SlabMaterialComponent.DEFAULT, and getName resolves the ID to a registered block to build a
 * translated name around it, using stone when the ID does not parse or is not registered.
 */
package com.brivotra;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class VerticalSlabCornerItem extends BlockItem {
    public VerticalSlabCornerItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    public static String getMaterial(ItemStack stack) {
        var comp = stack.get(VerticalSlabRegistry.MATERIAL.get());
        // A stack without the component is treated as the default material.
        if (comp != null) return comp.blockId();
        return SlabMaterialComponent.DEFAULT;
    }

    public static ItemStack createStack(String baseBlockId, int count) {
        ItemStack stack = new ItemStack(VerticalSlabRegistry.CORNER_ITEM.get(), count);
        // Every stack built here gets the material component set, so getMaterial finds it.
        stack.set(VerticalSlabRegistry.MATERIAL.get(), new SlabMaterialComponent(baseBlockId));
        return stack;
    }

    @Override
    public Component getName(ItemStack stack) {
        String blockId = getMaterial(stack);
        Block baseBlock = resolveBlock(blockId);
        Component baseName = baseBlock.getName();
        // The base block's own name is passed as the argument to the translation key.
        return Component.translatable("block.vertical_slabs.vertical_slab_corner.named", baseName);
    }

    private Block resolveBlock(String blockId) {
        Identifier id = Identifier.tryParse(blockId);
        // An ID that fails to parse, or one that parses but is not registered, names the item
        // after stone.
        if (id == null) return Blocks.STONE;
        return BuiltInRegistries.BLOCK.get(id)
                .map(ref -> ref.value())
                .orElse(Blocks.STONE);
    }
}
