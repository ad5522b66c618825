/*
 * Adds a stonecutting recipe and a shaped crafting recipe for each modded parent block that
 * ModdedSlabScanner registered a vertical slab for. The recipes are built as JSON text and
 * inserted into the event's map of recipe JSON.
 */
package com.brivotra;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;

public class ModdedSlabRecipes {

    @SubscribeEvent
    public static void onModifyRecipes(ModifyRecipeJsonsEvent event) {
        Map<Identifier, JsonElement> recipes = event.getRecipeJsons();

        for (String parentId : ModdedSlabScanner.getRegisteredModded()) {
            // Only the part after the colon is kept, so "foo:bar_bricks" gives the slab id
            // "vertical_slabs:bar_bricks_vertical_slab".
            String parentPath = parentId.split(":")[1];
            String slabName = parentPath + "_vertical_slab";
            String slabId = "vertical_slabs:" + slabName;

            // Stonecutter: parent -> 2x slab
            String stonecutterJson = "{"
                    + "\"type\":\"minecraft:stonecutting\","
                    + "\"ingredient\":\"" + parentId + "\","
                    + "\"result\":{\"id\":\"" + slabId + "\",\"count\":2}"
                    + "}";
            Identifier stonecutterId = Identifier.fromNamespaceAndPath("vertical_slabs", slabName + "_from_stonecutting");
            // Map.put replaces any recipe already stored under this id.
            recipes.put(stonecutterId, JsonParser.parseString(stonecutterJson));

            // Crafting: 3x parent vertically -> 6x slab
            String craftingJson = "{"
                    + "\"type\":\"minecraft:crafting_shaped\","
                    + "\"category\":\"building\","
                    + "\"pattern\":[\"#\",\"#\",\"#\"],"
                    + "\"key\":{\"#\":\"" + parentId + "\"},"
                    + "\"result\":{\"id\":\"" + slabId + "\",\"count\":6}"
                    + "}";
            Identifier craftingId = Identifier.fromNamespaceAndPath("vertical_slabs", slabName + "_from_crafting");
            recipes.put(craftingId, JsonParser.parseString(craftingJson));
        }
    }
}
