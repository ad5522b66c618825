/*
 * Registers one creative-mode tab whose contents come from SUPPORTED_BLOCKS. For each id, in list
 * order, the tab lists a vertical slab stack and then a corner stack, each with that id as
 * material. Both stacks come from the item classes' createStack helpers. As with any NeoForge
 * DeferredRegister, TABS creates the tab only once it is registered to the mod event bus, and the
 * holder resolves only after that.
 */
package com.brivotra;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The creative tab: a vertical slab and a corner of each supported base block.
 */
public class BrivoTraTab {

    /**
     * The order here is the order shown in the tab and the insertion order of
     * VerticalSlabRegistry's map. Its 62 ids give 124 tab entries. Each entry must be a full
     * namespaced block id, because it is passed unchanged as the material to createStack and
     * resolveBlockStatic. A duplicate id would show twice in the tab but would collapse to one
     * entry in the registry map.
     */
    public static final List<String> SUPPORTED_BLOCKS = List.of(
            "minecraft:oak_planks", "minecraft:spruce_planks", "minecraft:birch_planks", "minecraft:jungle_planks",
            "minecraft:acacia_planks", "minecraft:dark_oak_planks", "minecraft:mangrove_planks", "minecraft:bamboo_planks",
            "minecraft:cherry_planks", "minecraft:stone", "minecraft:cobblestone", "minecraft:mossy_cobblestone",
            "minecraft:smooth_stone", "minecraft:stone_bricks", "minecraft:mossy_stone_bricks", "minecraft:andesite",
            "minecraft:polished_andesite", "minecraft:diorite", "minecraft:polished_diorite", "minecraft:granite",
            "minecraft:polished_granite", "minecraft:sandstone", "minecraft:smooth_sandstone", "minecraft:cut_sandstone",
            "minecraft:red_sandstone", "minecraft:smooth_red_sandstone", "minecraft:cut_red_sandstone", "minecraft:bricks",
            "minecraft:mud_bricks", "minecraft:nether_bricks", "minecraft:red_nether_bricks", "minecraft:quartz_block",
            "minecraft:smooth_quartz", "minecraft:blackstone", "minecraft:polished_blackstone",
            "minecraft:polished_blackstone_bricks", "minecraft:end_stone_bricks", "minecraft:purpur_block",
            "minecraft:prismarine", "minecraft:prismarine_bricks", "minecraft:dark_prismarine", "minecraft:cut_copper",
            "minecraft:exposed_cut_copper", "minecraft:weathered_cut_copper", "minecraft:oxidized_cut_copper",
            "minecraft:waxed_cut_copper", "minecraft:waxed_exposed_cut_copper", "minecraft:waxed_weathered_cut_copper",
            "minecraft:waxed_oxidized_cut_copper", "minecraft:cobbled_deepslate", "minecraft:polished_deepslate",
            "minecraft:deepslate_bricks", "minecraft:deepslate_tiles", "minecraft:crimson_planks", "minecraft:warped_planks",
            "minecraft:tuff", "minecraft:polished_tuff", "minecraft:tuff_bricks", "minecraft:chiseled_tuff",
            "minecraft:chiseled_tuff_bricks", "minecraft:pale_oak_planks", "minecraft:resin_bricks");

    /**
     * Tabs registered here get ids in the mod's namespace, so the one below is the mod's
     * vertical_slabs tab.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, BrivoTraMod.MOD_ID);

    /**
     * The icon supplier is evaluated lazily, so createStack is not called while the tab is built,
     * only when the icon is first needed after the items exist. The title key must have a
     * translation, or the raw key is shown.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> VERTICAL_SLABS_TAB = TABS.register("vertical_slabs",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.vertical_slabs"))
                    .icon(() -> VerticalSlabItem.createStack("minecraft:oak_planks", 1))
                    .displayItems((parameters, output) -> {
                        // Stacks are built anew whenever the tab contents are rebuilt, so adding
                        // an id to SUPPORTED_BLOCKS is enough to list it. Each id yields a slab,
                        // then a corner, both of count 1, so each pair sits side by side.
                        for (String blockId : SUPPORTED_BLOCKS) {
                            output.accept(VerticalSlabItem.createStack(blockId, 1));
                            output.accept(VerticalSlabCornerItem.createStack(blockId, 1));
                        }
                    })
                    .build());
}
