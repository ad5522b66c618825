/*
 * Tests vertical slabs for another mod's blocks across two launches in the same game directory.
 * The first launch finds a qualifying block, writes its id to a JSON config and writes a resource
 * pack with blockstate, item and model files, but registers nothing. The second launch reads those
 * files and registers a block and item under the vertical_slabs namespace. That slab then places,
 * drops and gets recipes like a built-in one. Skipped names and an unreadable config must register
 * nothing.
 */
package com.brivotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

/** Slabs for other mods' blocks, discovered on one launch and registered on the next. */
class ModdedSlabsTest extends ModTest {
    /**
     * The namespace of the base block is dropped: othermod:marble maps to
     * vertical_slabs:marble_vertical_slab.
     */
    static final Identifier MARBLE_SLAB = Identifier.fromNamespaceAndPath("vertical_slabs", "marble_vertical_slab");

    Path config() {
        // gameDir is a fresh JUnit temporary directory per test, so each test starts without this
        // file.
        return gameDir.resolve("config/vertical_slabs_modded.json");
    }

    @Test
    void discoveredSlabsRegisterOnTheNextLaunch() throws IOException {
        // Registers othermod:marble together with othermod:marble_slab.
        Consumer<RegisterEvent> otherMod = RecipesTest.otherMod("marble", "marble_slab");
        launch(otherMod);
        // The config lists the discovered block id as a quoted JSON string.
        assertTrue(Files.readString(config()).contains("\"othermod:marble\""));
        Path pack = gameDir.resolve("resourcepacks/vertical_slabs_modded");
        for (String file : new String[]{"pack.mcmeta", "assets/vertical_slabs/blockstates/marble_vertical_slab.json",
                "assets/vertical_slabs/items/marble_vertical_slab.json", "assets/vertical_slabs/models/item/marble_vertical_slab.json"}) {
            assertTrue(Files.exists(pack.resolve(file)), file);
        }
        // After the first launch the files exist, but the registry still lacks the slab.
        assertFalse(BuiltInRegistries.BLOCK.containsKey(MARBLE_SLAB));

        // Launching again with the same directory reads the files written by the first launch.
        launch(otherMod);
        assertInstanceOf(VerticalSlabBlock.class, BuiltInRegistries.BLOCK.get(MARBLE_SLAB).orElseThrow().value());
        Item item = BuiltInRegistries.ITEM.get(MARBLE_SLAB).orElseThrow().value();
        assertEquals("othermod:marble", VerticalSlabItem.getMaterial(new ItemStack(item)));

        // It places and drops like any slab
        placeOnStone(new ItemStack(item), Direction.NORTH, 0.1, 0.5);
        // Placed at the left edge zone of the north face, as a plain slab would be; the material
        // comes from the registered item.
        assertEquals("othermod:marble", slabEntity(STONE.relative(Direction.NORTH)).getBlock1());
        // The dropped stack keeps the base id as its material.
        player.gameMode.destroyBlock(STONE.relative(Direction.NORTH));
        assertEquals("othermod:marble", VerticalSlabItem.getMaterial(level.items.get(0).getItem()));

        // Recipe ids for these slabs use the slab path plus _from_stonecutting or _from_crafting,
        // unlike the supported bases' ids.
        assertTrue(ModLoader.loadRecipes().containsKey(Identifier.fromNamespaceAndPath("vertical_slabs", "marble_vertical_slab_from_stonecutting")));
        assertTrue(ModLoader.loadRecipes().containsKey(Identifier.fromNamespaceAndPath("vertical_slabs", "marble_vertical_slab_from_crafting")));
    }

    @Test
    void blacklistedAndCoveredNamesAreSkipped() throws IOException {
        // Each of the three base names comes with a matching slab, yet none of them is discovered.
        Consumer<RegisterEvent> otherMod = RecipesTest.otherMod("marble_pillar", "marble_pillar_slab", "stone", "stone_slab",
                "chiseled_marble", "chiseled_marble_slab");
        launch(otherMod);
        // When nothing is discovered, no config file is written.
        assertFalse(Files.exists(config()));

        // A config naming them anyway loads none of them
        Path blockstates = gameDir.resolve("resourcepacks/vertical_slabs_modded/assets/vertical_slabs/blockstates");
        Files.createDirectories(blockstates);
        Files.createDirectories(config().getParent());
        // A hand-written config in the {"modded_slabs": [...]} format, with blockstate files
        // beside it, mimics an earlier discovery of these names.
        Files.writeString(config(), "{\"modded_slabs\":[\"othermod:chiseled_marble\",\"othermod:stone\"]}");
        for (String name : new String[]{"chiseled_marble", "stone"}) {
            Files.writeString(blockstates.resolve(name + "_vertical_slab.json"), "{}");
        }
        launch(otherMod);
        assertFalse(BuiltInRegistries.BLOCK.containsKey(Identifier.fromNamespaceAndPath("vertical_slabs", "chiseled_marble_vertical_slab")));
        assertFalse(BuiltInRegistries.BLOCK.containsKey(Identifier.fromNamespaceAndPath("vertical_slabs", "stone_vertical_slab")));
    }

    /**
     * Text that is not JSON must not stop the launch: the mod's own vertical_slab still registers
     * and othermod:marble gets no slab.
     */
    @Test
    void unreadableConfigLoadsNothing() throws IOException {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "not json");
        launch(RecipesTest.otherMod("marble"));
        assertTrue(BuiltInRegistries.BLOCK.containsKey(Identifier.fromNamespaceAndPath("vertical_slabs", "vertical_slab")));
        assertFalse(BuiltInRegistries.BLOCK.containsKey(MARBLE_SLAB));
    }
}
