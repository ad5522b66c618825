/*
 * Tests the recipes generated when recipes load. Each supported base gets four recipes,
 * stonecutting and crafting for both slab and corner, each with the base id as the result's
 * material. Blocks registered by another mod get recipes only when they meet the rules. otherMod
 * builds that other mod's registration callback, and ModdedSlabsTest reuses it.
 */
package com.brivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

/** Generated recipes for the supported bases and for other mods' matching blocks. */
class RecipesTest extends ModTest {

    /** Another mod, "othermod", registering solid blocks of the given names and a glass without occlusion. */
    static Consumer<RegisterEvent> otherMod(String... paths) {
        // Registers each path as a block of strength 2 under othermod; any path starting with
        // "glass", glass_slab included, gets no occlusion.
        return event -> {
            for (String path : paths) {
                Identifier id = Identifier.fromNamespaceAndPath("othermod", path);
                BlockBehaviour.Properties properties = BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id)).strength(2);
                event.register(Registries.BLOCK, id, () -> new Block(path.startsWith("glass") ? properties.noOcclusion() : properties));
            }
        };
    }

    static Identifier recipe(String blockId, String kind) {
        // For example, minecraft:oak_planks and vs_crafting give
        // vertical_slabs:minecraft_oak_planks_vs_crafting.
        return Identifier.fromNamespaceAndPath("vertical_slabs", blockId.replace(":", "_") + "_" + kind);
    }

    @Test
    void recipesForEachSupportedBase() {
        Map<Identifier, JsonElement> recipes = ModLoader.loadRecipes();
        // Four recipes for each of the 62 bases gives 248.
        assertEquals(4 * 62, recipes.size());
        for (String blockId : BrivoTraTab.SUPPORTED_BLOCKS) {
            for (String kind : List.of("vs_stonecutting", "vc_stonecutting", "vs_crafting", "vc_crafting")) {
                JsonObject result = recipes.get(recipe(blockId, kind)).getAsJsonObject().getAsJsonObject("result");
                assertEquals(blockId, result.getAsJsonObject("components").get("vertical_slabs:material").getAsString());
            }
        }
        // Corner crafting uses an L of five base blocks and yields 4 corners.
        JsonObject corners = recipes.get(recipe(OAK, "vc_crafting")).getAsJsonObject();
        assertEquals("vertical_slabs:vertical_slab_corner", corners.getAsJsonObject("result").get("id").getAsString());
        assertEquals(4, corners.getAsJsonObject("result").get("count").getAsInt());
        assertEquals("[\"#  \",\"#  \",\"###\"]", corners.get("pattern").toString());
        // Slab crafting yields 2 slabs.
        assertEquals(2, recipes.get(recipe(OAK, "vs_crafting")).getAsJsonObject().getAsJsonObject("result").get("count").getAsInt());
    }

    @Test
    void otherModsBlocksThatMeetTheRules() {
        // Launches again with the other mod; this replaces the level and player set up before the
        // test.
        launch(otherMod("marble", "marble_slab", "ruby_block", "gadget", "marble_pillar", "marble_pillar_slab", "glass", "glass_slab"));
        Block ruby = BuiltInRegistries.BLOCK.get(Identifier.fromNamespaceAndPath("othermod", "ruby_block")).orElseThrow().value();
        // ruby_block has no slab, so it can qualify only through the c:storage_blocks tag bound
        // here.
        BuiltInRegistries.BLOCK.bindTag(BlockTags.create(Identifier.fromNamespaceAndPath("c", "storage_blocks")), List.of(ruby));
        Map<Identifier, JsonElement> recipes = ModLoader.loadRecipes();

        assertTrue(recipes.containsKey(recipe("othermod:marble", "vs_stonecutting")));
        assertTrue(recipes.containsKey(recipe("othermod:ruby_block", "vc_crafting")));
        // gadget has neither a slab nor the tag; marble_slab is itself a slab. marble_pillar and
        // glass are skipped although each has a matching slab.
        for (String skipped : List.of("gadget", "marble_slab", "marble_pillar", "glass")) {
            assertFalse(recipes.containsKey(recipe("othermod:" + skipped, "vs_stonecutting")), skipped);
        }
        assertFalse(recipes.containsKey(recipe("minecraft:air", "vs_stonecutting")));
        // The 62 supported bases plus marble and ruby_block give 64 bases and 256 recipes.
        assertEquals(4 * 64, recipes.size());
    }
}
