// Stand-in for Minecraft 26.1's Blocks: air, stone and the vanilla bases the mod supports, each with its
// hardness, sound type and map colour; the data-pack step binds minecraft:planks.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class Blocks {
    /**
     * Each row gives an id, a hardness and the names of a SoundType field and a MapColor field.
     * Only these blocks exist, unlike Minecraft's full set.
     */
    private static final String TABLE = """
            stone 1.5 STONE STONE
            oak_planks 2 WOOD WOOD
            spruce_planks 2 WOOD PODZOL
            birch_planks 2 WOOD SAND
            jungle_planks 2 WOOD DIRT
            acacia_planks 2 WOOD COLOR_ORANGE
            dark_oak_planks 2 WOOD COLOR_BROWN
            mangrove_planks 2 WOOD COLOR_RED
            bamboo_planks 2 BAMBOO_WOOD SAND
            cherry_planks 2 CHERRY_WOOD TERRACOTTA_WHITE
            cobblestone 2 STONE STONE
            mossy_cobblestone 2 STONE STONE
            smooth_stone 2 STONE STONE
            stone_bricks 1.5 STONE STONE
            mossy_stone_bricks 1.5 STONE STONE
            andesite 1.5 STONE STONE
            polished_andesite 1.5 STONE STONE
            diorite 1.5 STONE QUARTZ
            polished_diorite 1.5 STONE QUARTZ
            granite 1.5 STONE DIRT
            polished_granite 1.5 STONE DIRT
            sandstone 0.8 STONE SAND
            smooth_sandstone 2 STONE SAND
            cut_sandstone 0.8 STONE SAND
            red_sandstone 0.8 STONE COLOR_ORANGE
            smooth_red_sandstone 2 STONE COLOR_ORANGE
            cut_red_sandstone 0.8 STONE COLOR_ORANGE
            bricks 2 STONE COLOR_RED
            mud_bricks 1.5 MUD_BRICKS TERRACOTTA_LIGHT_GRAY
            nether_bricks 2 NETHER_BRICKS NETHER
            red_nether_bricks 2 NETHER_BRICKS NETHER
            quartz_block 0.8 STONE QUARTZ
            smooth_quartz 2 STONE QUARTZ
            blackstone 1.5 STONE COLOR_BLACK
            polished_blackstone 2 STONE COLOR_BLACK
            polished_blackstone_bricks 1.5 STONE COLOR_BLACK
            end_stone_bricks 3 STONE SAND
            purpur_block 1.5 STONE COLOR_PURPLE
            prismarine 1.5 STONE COLOR_CYAN
            prismarine_bricks 1.5 STONE DIAMOND
            dark_prismarine 1.5 STONE DIAMOND
            cut_copper 3 COPPER COLOR_ORANGE
            exposed_cut_copper 3 COPPER TERRACOTTA_LIGHT_GRAY
            weathered_cut_copper 3 COPPER WARPED_STEM
            oxidized_cut_copper 3 COPPER WARPED_NYLIUM
            waxed_cut_copper 3 COPPER COLOR_ORANGE
            waxed_exposed_cut_copper 3 COPPER TERRACOTTA_LIGHT_GRAY
            waxed_weathered_cut_copper 3 COPPER WARPED_STEM
            waxed_oxidized_cut_copper 3 COPPER WARPED_NYLIUM
            cobbled_deepslate 3.5 DEEPSLATE DEEPSLATE
            polished_deepslate 3.5 POLISHED_DEEPSLATE DEEPSLATE
            deepslate_bricks 3.5 DEEPSLATE_BRICKS DEEPSLATE
            deepslate_tiles 3.5 DEEPSLATE_TILES DEEPSLATE
            crimson_planks 2 NETHER_WOOD CRIMSON_STEM
            warped_planks 2 NETHER_WOOD WARPED_STEM
            tuff 1.5 TUFF TERRACOTTA_CYAN
            polished_tuff 1.5 POLISHED_TUFF TERRACOTTA_CYAN
            tuff_bricks 1.5 TUFF_BRICKS TERRACOTTA_CYAN
            chiseled_tuff 1.5 TUFF TERRACOTTA_CYAN
            chiseled_tuff_bricks 1.5 TUFF_BRICKS TERRACOTTA_CYAN
            pale_oak_planks 2 WOOD QUARTZ
            resin_bricks 1.5 RESIN_BRICKS COLOR_ORANGE
            """;

    public static final Block AIR = new Block(BlockBehaviour.Properties.of().setId(key("air")).air());
    private static final List<Block> VANILLA = new ArrayList<>(List.of(AIR));
    /**
     * Stone is the table's first row; no other table block has its own constant, unlike Minecraft.
     */
    public static final Block STONE = parse();

    private static Block parse() {
        for (String line : TABLE.strip().split("\n")) {
            String[] f = line.trim().split(" ");
            try {
                VANILLA.add(new Block(BlockBehaviour.Properties.of().setId(key(f[0])).strength(Float.parseFloat(f[1]))
                        .sound((SoundType) SoundType.class.getField(f[2]).get(null))
                        .mapColor((MapColor) MapColor.class.getField(f[3]).get(null))));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(line, e);
            }
        }
        return VANILLA.get(1);
    }

    private static ResourceKey<Block> key(String path) {
        return ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(path));
    }

    /**
     * Minecraft registers each block as its field is made; here none is registered until this
     * runs. minecraft:planks is bound from names ending in _planks, not loaded from a data pack.
     */
    public static void bootstrap() {
        for (Block block : VANILLA) BuiltInRegistries.BLOCK.register(block.properties().id().identifier(), block);
        BuiltInRegistries.BLOCK.bindTag(BlockTags.PLANKS,
                VANILLA.stream().filter(b -> b.properties().id().identifier().getPath().endsWith("_planks")).toList());
    }
}
