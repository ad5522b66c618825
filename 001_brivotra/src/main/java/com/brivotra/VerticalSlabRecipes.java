/*
 * Adds four generated recipes for each material block to the recipe JSON map: stonecutting and
 * shaped crafting for both the vertical slab and the corner item, each result stamped with the
 * material component. The blocks come from the hardcoded supported list plus every non-vanilla
 * block that passes the name, render and tag filters. Each recipe is written as a JSON string and
 * parsed with Gson. Its id is derived from the block id, so each block's recipes get their own
 * ids.
 */
package com.brivotra;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;

/**
 * Dynamically generates stonecutting and shaped crafting recipes at runtime
 * for the supported blocks and for matching solid modded blocks.
 */
public class VerticalSlabRecipes {

    @SubscribeEvent
    public static void onModifyRecipes(ModifyRecipeJsonsEvent event) {
        // Recipes are written straight into this map, so putting an id that already exists
        // replaces that recipe.
        Map<Identifier, JsonElement> recipes = event.getRecipeJsons();

        // Add recipes for the hardcoded list
        for (String blockId : BrivoTraTab.SUPPORTED_BLOCKS) {
            addRecipesForBlock(recipes, blockId);
        }

        // Add recipes for modded blocks that match criteria
        TagKey<Block> storageBlocksTag = BlockTags.create(Identifier.fromNamespaceAndPath("c", "storage_blocks"));
        TagKey<Block> planksTag = BlockTags.create(Identifier.fromNamespaceAndPath("minecraft", "planks"));
        TagKey<Block> woolTag = BlockTags.create(Identifier.fromNamespaceAndPath("minecraft", "wool"));

        // Every registered block is visited each time the event fires, so the modded set follows
        // whichever mods are loaded.
        BuiltInRegistries.BLOCK.forEach(block -> {
            Identifier id = BuiltInRegistries.BLOCK.getKey(block);
            
            // Skip vanilla
            if (id.getNamespace().equals("minecraft")) return;
            
            String fullId = id.toString();
            // Skip if already in hardcoded list
            if (BrivoTraTab.SUPPORTED_BLOCKS.contains(fullId)) return;
            
            // Skip if it's already a slab
            String path = id.getPath();
            if (path.endsWith("_slab")) return;
            
            // EXCEPTIONS
            if (path.contains("log") || path.contains("wood") || path.contains("stem") || 
                path.contains("crate") || path.contains("pillar") || path.contains("basalt") || 
                path.contains("hyphae")) return;

            // Criteria: Must be solidRender
            if (!block.defaultBlockState().isSolidRender()) return;

            // A block qualifies if it meets any one of four criteria: a sibling block named path +
            // "_slab" in the same namespace, or membership in c:storage_blocks, minecraft:planks
            // or minecraft:wool. For example, examplemod:marble_bricks matches when
            // examplemod:marble_bricks_slab is registered.
            boolean matches = false;
            BlockState state = block.defaultBlockState();

            // Criteria: Has a matching _slab block registered
            Identifier slabId = Identifier.fromNamespaceAndPath(id.getNamespace(), path + "_slab");
            // Only registration is checked, not whether that id really is a slab block.
            if (BuiltInRegistries.BLOCK.containsKey(slabId)) {
                matches = true;
            }

            // Criteria: Is in c:storage_blocks tag
            if (state.is(storageBlocksTag)) matches = true;

            // Criteria: Is in minecraft:planks tag
            if (state.is(planksTag)) matches = true;
            
            // Criteria: Is in minecraft:wool tag
            if (state.is(woolTag)) matches = true;

            if (matches) {
                addRecipesForBlock(recipes, fullId);
            }
        });
    }

    private static void addRecipesForBlock(Map<Identifier, JsonElement> recipes, String blockId) {
        // Replacing the colon keeps the id usable as a path; minecraft:stone gives
        // vertical_slabs:minecraft_stone_vs_stonecutting and three sibling ids with the other
        // suffixes.
        String safePath = blockId.replace(":", "_");
        // Stonecutting turns one block into 2 items of either shape.
        recipes.put(Identifier.fromNamespaceAndPath("vertical_slabs", safePath + "_vs_stonecutting"), 
                makeStonecuttingRecipe(blockId, "vertical_slabs:vertical_slab", 2));
        recipes.put(Identifier.fromNamespaceAndPath("vertical_slabs", safePath + "_vc_stonecutting"), 
                makeStonecuttingRecipe(blockId, "vertical_slabs:vertical_slab_corner", 2));
        recipes.put(Identifier.fromNamespaceAndPath("vertical_slabs", safePath + "_vs_crafting"), 
                makeShapedSlabRecipe(blockId));
        recipes.put(Identifier.fromNamespaceAndPath("vertical_slabs", safePath + "_vc_crafting"), 
                makeShapedCornerRecipe(blockId));
    }

    private static JsonElement makeStonecuttingRecipe(String inputBlock, String outputItem, int count) {
        // The block id is spliced into the JSON text without escaping, so it must be a plain
        // namespaced id; the same id serves as the ingredient and as the material component value.
        String json = """
                {"type":"minecraft:stonecutting","ingredient":"%s","result":{"id":"%s","count":%d,"components":{"vertical_slabs:material":"%s"}}}
                """.formatted(inputBlock, outputItem, count, inputBlock);
        // parseString throws on malformed JSON, which would stop the rest of the event handler.
        return JsonParser.parseString(json);
    }

    /**
     * Three blocks in a column give 2 vertical slabs.
     */
    private static JsonElement makeShapedSlabRecipe(String inputBlock) {
        // 1x3 column pattern, yields 2 vertical slabs
        String json = """
                {"type":"minecraft:crafting_shaped","category":"building","pattern":["#","#","#"],"key":{"#":"%s"},"result":{"id":"vertical_slabs:vertical_slab","count":2,"components":{"vertical_slabs:material":"%s"}}}
                """.formatted(inputBlock, inputBlock);
        return JsonParser.parseString(json);
    }

    /**
     * Five blocks in an L shape give 4 corners.
     */
    private static JsonElement makeShapedCornerRecipe(String inputBlock) {
        // '#  '
        // '#  '
        // '###'
        String json = """
                {"type":"minecraft:crafting_shaped","category":"building","pattern":["#  ","#  ","###"],"key":{"#":"%s"},"result":{"id":"vertical_slabs:vertical_slab_corner","count":4,"components":{"vertical_slabs:material":"%s"}}}
                """.formatted(inputBlock, inputBlock);
        return JsonParser.parseString(json);
    }
}
