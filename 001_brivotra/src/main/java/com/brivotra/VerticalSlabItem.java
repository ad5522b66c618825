package com.brivotra;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Block item for vertical slabs.
 * Stores the base block ID as a SlabMaterialComponent in the item's data components,
 * and builds the item name from a translation that takes the base block's name.
 */
public class VerticalSlabItem extends BlockItem {

    public VerticalSlabItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /** A per-material item whose default material is the given base block. */
    public VerticalSlabItem(Block block, Item.Properties properties, String baseBlockId) {
        // Every stack of this item starts with baseBlockId as its material component.
        this(block, properties.component(VerticalSlabRegistry.MATERIAL.get(), new SlabMaterialComponent(baseBlockId)));
    }

    // ---- Helper: get material block ID from an item stack ----
    public static String getMaterial(ItemStack stack) {
        SlabMaterialComponent comp = stack.get(VerticalSlabRegistry.MATERIAL.get());
        // A stack without the component reports the default material.
        return comp != null ? comp.blockId() : SlabMaterialComponent.DEFAULT;
    }

    public static ItemStack createStack(String baseBlockId, int count) {
        // This always builds SLAB_ITEM and sets the material explicitly on the stack.
        ItemStack stack = new ItemStack(VerticalSlabRegistry.SLAB_ITEM.get(), count);
        stack.set(VerticalSlabRegistry.MATERIAL.get(), new SlabMaterialComponent(baseBlockId));
        return stack;
    }

    @Override
    public Component getName(ItemStack stack) {
        String blockId = getMaterial(stack);
        Block baseBlock = resolveBlock(blockId);
        Component baseName = baseBlock.getName();

        // The translation receives the base block's name as its argument.
        return Component.translatable(
            "block.vertical_slabs.vertical_slab.named",
            baseName
        );
    }

    /**
     * This is the same fallback as the model: a malformed or unregistered id names the item after
     * stone.
     */
    private Block resolveBlock(String blockId) {
        Identifier id = Identifier.tryParse(blockId);
        if (id == null) return Blocks.STONE;
        return BuiltInRegistries.BLOCK.get(id)
            .map(ref -> ref.value())
            .orElse(Blocks.STONE);
    }
}
