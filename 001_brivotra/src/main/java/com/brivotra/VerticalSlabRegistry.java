/*
 * Creates deferred registers for blocks, items, block entity types and data components in the
 * mod's namespace, plus the holders registered on them. Each item wraps its block's holder. The
 * one block entity type is built from every VerticalSlabBlock or VerticalSlabCornerBlock in the
 * block registry at the time the type is created. Separately, init() fills a map from each
 * supported id to its resolved base block, and getSlabBlocks returns that map.
 */
package com.brivotra;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the vertical slab and corner blocks, their items, the shared block entity type
 * and the material data component.
 */
public class VerticalSlabRegistry {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, BrivoTraMod.MOD_ID);
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, BrivoTraMod.MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, BrivoTraMod.MOD_ID);
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, BrivoTraMod.MOD_ID);

    /**
     * The name is repeated in blockProperties because the properties need their registry key set
     * before the block is constructed.
     */
    public static final DeferredHolder<Block, VerticalSlabBlock> VERTICAL_SLAB = BLOCKS.register("vertical_slab",
            () -> new VerticalSlabBlock(blockProperties("vertical_slab")));
    public static final DeferredHolder<Block, VerticalSlabCornerBlock> VERTICAL_SLAB_CORNER = BLOCKS.register("vertical_slab_corner",
            () -> new VerticalSlabCornerBlock(blockProperties("vertical_slab_corner")));

    /**
     * NeoForge registers blocks before items, so VERTICAL_SLAB.get() already resolves when this
     * supplier runs.
     */
    public static final DeferredHolder<Item, VerticalSlabItem> SLAB_ITEM = ITEMS.register("vertical_slab",
            () -> new VerticalSlabItem(VERTICAL_SLAB.get(), itemProperties("vertical_slab")));
    public static final DeferredHolder<Item, VerticalSlabCornerItem> CORNER_ITEM = ITEMS.register("vertical_slab_corner",
            () -> new VerticalSlabCornerItem(VERTICAL_SLAB_CORNER.get(), itemProperties("vertical_slab_corner")));

    // One block entity type for every vertical slab and corner block, modded ones included
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VerticalSlabBlockEntity>> VERTICAL_SLAB_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("vertical_slab", () -> new BlockEntityType<>(VerticalSlabBlockEntity::new, slabBlocks()));

    /**
     * persistent saves the material with the item stack, and networkSynchronized sends it to
     * clients along with the stack.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<SlabMaterialComponent>> MATERIAL =
            DATA_COMPONENTS.register("material", () -> DataComponentType.<SlabMaterialComponent>builder()
                    .persistent(SlabMaterialComponent.CODEC)
                    .networkSynchronized(SlabMaterialComponent.STREAM_CODEC)
                    .build());

    /**
     * Keys keep the order of SUPPORTED_BLOCKS. A duplicate id keeps its first position but takes
     * the later value. The map stays empty until init runs.
     */
    private static final Map<String, Block> SLAB_BLOCKS = new LinkedHashMap<>();

    /** Fills the supported base blocks, keyed by their block id. */
    public static void init() {
        // Clearing first means a repeated call rebuilds the map instead of keeping stale entries.
        SLAB_BLOCKS.clear();
        for (String blockId : BrivoTraTab.SUPPORTED_BLOCKS) {
            SLAB_BLOCKS.put(blockId, VerticalSlabBlock.resolveBlockStatic(blockId));
        }
    }

    /**
     * This is the live map, not a copy, so callers see later init calls and could change its
     * contents.
     */
    public static Map<String, Block> getSlabBlocks() {
        return SLAB_BLOCKS;
    }

    /**
     * strength sets both hardness and blast resistance to 1.5. noOcclusion stops the block from
     * hiding neighbouring faces, since pieces do not fill the cube. noLootTable is why the corner
     * pops its own item when broken.
     */
    private static BlockBehaviour.Properties blockProperties(String name) {
        return BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(BrivoTraMod.MOD_ID, name)))
                .strength(1.5f).noOcclusion().noLootTable();
    }

    private static Item.Properties itemProperties(String name) {
        return new Item.Properties()
                .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(BrivoTraMod.MOD_ID, name)));
    }

    /**
     * Scans the whole block registry when the block entity type's supplier runs. Only blocks of
     * these two classes already registered by then, from this mod or any other, are valid for the
     * type.
     */
    private static Set<Block> slabBlocks() {
        return StreamSupport.stream(BuiltInRegistries.BLOCK.spliterator(), false)
                .filter(block -> block instanceof VerticalSlabBlock || block instanceof VerticalSlabCornerBlock)
                .collect(Collectors.toSet());
    }
}
