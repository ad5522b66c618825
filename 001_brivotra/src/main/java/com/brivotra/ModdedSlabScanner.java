/*
 * Finds slab blocks from other mods, works out each one's full parent block by naming rules, and
 * records the parents in a JSON config plus a generated resource pack; a vertical slab block and
 * item are registered for each listed parent on a later launch. loadConfig has to run first
 * because it sets configDir and resourcePackDir, which both writers resolve against.
 * registerFromConfig fills REGISTERED_MODDED during block registration. scanAndWriteConfig walks
 * the block registry, so it finds nothing until blocks are registered; it skips whatever is
 * already registered or in VerticalSlabRegistry, rewrites the config and assets, and sets
 * needsRestart.
 */
package com.brivotra;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModdedSlabScanner {
    private static final Logger LOGGER = LoggerFactory.getLogger("BrivoTra");
    /**
     * Pretty printing keeps the written config readable by hand; the same instance also parses it.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Both paths stay null until loadConfig has run.
     */
    private static Path configDir;
    private static Path resourcePackDir;

    /**
     * Parent ids whose slab block was registered this session, in registration order;
     * getRegisteredModded hands out this list itself.
     */
    private static final List<String> REGISTERED_MODDED = new ArrayList<>();
    /**
     * Set only by scanAndWriteConfig after it finds new parents, and never reset.
     */
    private static boolean needsRestart = false;

    /**
     * Matched as substrings of the local path, so "stone_pillar" is skipped because it contains
     * "pillar".
     */
    private static final Set<String> BLACKLIST_PATTERNS = Set.of(
        "guardian", "infected", "rotshroom", "shelf", "framed",
        "roof", "reinforced", "crystal_quartz", "chiseled", "pillar",
        "fungyss", "soulless"
    );

    /**
     * Returns the listed parent ids that survive the blacklist, the vanilla-path check and the
     * blockstate-file check. A missing file, a missing "modded_slabs" array or any exception gives
     * an empty list.
     */
    public static List<String> loadConfig(Path gameDir) {
        configDir = gameDir.resolve("config");
        resourcePackDir = gameDir.resolve("resourcepacks").resolve("vertical_slabs_modded");

        Path configFile = configDir.resolve("vertical_slabs_modded.json");
        if (!Files.exists(configFile)) {
            return List.of();
        }

        try {
            String content = Files.readString(configFile);
            // Any parse failure, including a non-string element in the array, reaches the catch
            // and yields an empty list rather than a partial one.
            JsonObject json = GSON.fromJson(content, JsonObject.class);
            JsonArray blocks = json.getAsJsonArray("modded_slabs");
            if (blocks == null) return List.of();

            List<String> result = new ArrayList<>();

            // Collect vanilla block paths so we can filter by local path
            Set<String> vanillaPaths = new HashSet<>();
            for (String vanillaId : VerticalSlabRegistry.getSlabBlocks().keySet()) {
                // Ids without a colon are used whole as their path.
                String vPath = vanillaId.contains(":") ? vanillaId.split(":")[1] : vanillaId;
                vanillaPaths.add(vPath);
            }

            for (JsonElement element : blocks) {
                String blockId = element.getAsString();
                // For example, "othermod:oak_planks" becomes "oak_planks", which is skipped below
                // if VerticalSlabRegistry has a key with that path in any namespace.
                String bPath = blockId.contains(":") ? blockId.split(":")[1] : blockId;

                boolean blacklisted = false;
                for (String pattern : BLACKLIST_PATTERNS) {
                    if (bPath.contains(pattern)) {
                        blacklisted = true;
                        break;
                    }
                }
                if (blacklisted) continue;

                // Skip if a vanilla block with the same local path name is already handled
                if (vanillaPaths.contains(bPath)) continue;

                String slabName = bPath + "_vertical_slab";
                Path blockstateFile = resourcePackDir.resolve("assets/vertical_slabs/blockstates/" + slabName + ".json");
                // A listed block is registered only if its generated blockstate file still exists
                // in the resource pack.
                if (Files.exists(blockstateFile)) {
                    result.add(blockId);
                }
            }

            LOGGER.info("Vertical Slabs: Loaded {} modded slabs from config", result.size());
            return result;
        } catch (Exception e) {
            LOGGER.warn("Vertical Slabs: Failed to read config", e);
            return List.of();
        }
    }

    /**
     * Collects new parents in registry iteration order, then writes the merged config and the
     * assets for just the new ones.
     */
    public static void scanAndWriteConfig() {
        // Collect IDs that already have vertical slabs
        Set<String> alreadyKnown = new HashSet<>(VerticalSlabRegistry.getSlabBlocks().keySet());
        alreadyKnown.addAll(REGISTERED_MODDED);

        // Local paths of known IDs, so same-named blocks from other namespaces are skipped
        Set<String> knownPaths = new HashSet<>();
        for (String id : alreadyKnown) {
            String p = id.contains(":") ? id.split(":")[1] : id;
            knownPaths.add(p);
        }

        List<String> discovered = new ArrayList<>();

        BuiltInRegistries.BLOCK.forEach(block -> {
            Identifier blockId = BuiltInRegistries.BLOCK.getKey(block);
            String namespace = blockId.getNamespace();
            String path = blockId.getPath();

            // Vanilla blocks are skipped; only other namespaces are scanned.
            if (namespace.equals("minecraft")) return;
            if (!path.endsWith("_slab")) return;

            // Derive parent block using naming convention
            String parentId = deriveParentBlock(namespace, path);
            // Null means none of the naming rules in deriveParentBlock matched an existing block.
            if (parentId == null) return;

            // Skip if already registered for this exact parent ID
            if (alreadyKnown.contains(parentId)) return;

            Identifier parentIdent = Identifier.tryParse(parentId);
            // tryParse returns null for a malformed id.
            if (parentIdent == null || !BuiltInRegistries.BLOCK.containsKey(parentIdent)) return;

            String parentPath = parentId.split(":")[1];

            // Skip blacklisted parent path names
            for (String pattern : BLACKLIST_PATTERNS) {
                // Any blacklisted substring in the parent's path drops this slab.
                if (parentPath.contains(pattern)) return;
            }

            // Skip if a known block already covers this local path
            if (knownPaths.contains(parentPath)) return;

            // Updating both sets during the walk means a later slab that maps to the same parent
            // or the same path is skipped. For example, if "a:oak_slab" and "b:oak_slab" both
            // resolve to "…:oak", only the one visited first is kept.
            discovered.add(parentId);
            alreadyKnown.add(parentId);
            knownPaths.add(parentPath);
        });

        if (discovered.isEmpty()) {
            LOGGER.info("Vertical Slabs: No new modded slabs discovered this launch.");
            return;
        }

        // The config gets the full list of registered and new ids, not just the new ones.
        List<String> allModded = new ArrayList<>(REGISTERED_MODDED);
        allModded.addAll(discovered);

        // The config is written before the assets, and each writer logs and swallows its own
        // IOException.
        writeConfig(allModded);
        writeResourceFiles(discovered);

        needsRestart = true;
        LOGGER.info("Vertical Slabs: Discovered {} new modded slabs. Restart to activate them.", discovered.size());
    }

    /**
     * Creates the config directory if needed, then replaces the whole file with the ids as a JSON
     * array in the order given.
     */
    private static void writeConfig(List<String> allModded) {
        try {
            Files.createDirectories(configDir);
            JsonObject json = new JsonObject();
            JsonArray array = new JsonArray();
            for (String id : allModded) {
                array.add(id);
            }
            json.add("modded_slabs", array);
            Files.writeString(configDir.resolve("vertical_slabs_modded.json"), GSON.toJson(json));
        } catch (IOException e) {
            LOGGER.error("Vertical Slabs: Failed to write config", e);
        }
    }

    /**
     * Shared files are written only if they are absent, so edits to them survive. Per-slab files
     * are rewritten on each call.
     */
    private static void writeResourceFiles(List<String> newSlabs) {
        try {
            Path assetsDir = resourcePackDir.resolve("assets/vertical_slabs");
            Files.createDirectories(assetsDir.resolve("blockstates"));
            Files.createDirectories(assetsDir.resolve("models/item"));
            Files.createDirectories(assetsDir.resolve("models/block"));
            Files.createDirectories(assetsDir.resolve("items"));

            // Write pack.mcmeta
            Path packMcmeta = resourcePackDir.resolve("pack.mcmeta");
            // The pack format number is written as it stands.
            if (!Files.exists(packMcmeta)) {
                Files.writeString(packMcmeta,
                    "{\"pack\":{\"description\":\"Vertical Slabs Modded Resources\",\"pack_format\":71}}");
            }

            // Write shared model files if not present
            Path baseModel = assetsDir.resolve("models/block/vertical_slab_base.json");
            // The base model has a particle texture and no elements, so the block's baked model
            // draws no geometry. For these non-VERTICAL_SLAB blocks the geometry comes from
            // VerticalSlabRenderer.
            if (!Files.exists(baseModel)) {
                Files.writeString(baseModel, "{\"textures\":{\"particle\":\"minecraft:block/stone\"}}");
            }

            Path halfModel = assetsDir.resolve("models/block/vertical_slab_half.json");
            // One element covers z 0 to 8, the north half. The east, west, up and down faces take
            // only half of the texture's UV, so the texture is cropped and not squashed; for
            // example, the east face spans z 0 to 8 and uses UV columns 0 to 8.
            if (!Files.exists(halfModel)) {
                Files.writeString(halfModel,
                    "{\"parent\":\"minecraft:block/block\",\"textures\":{\"all\":\"minecraft:block/stone\",\"particle\":\"minecraft:block/stone\"}," +
                    "\"elements\":[{\"from\":[0,0,0],\"to\":[16,16,8],\"faces\":{" +
                    "\"north\":{\"texture\":\"#all\"}," +
                    "\"south\":{\"texture\":\"#all\"}," +
                    "\"east\":{\"texture\":\"#all\",\"uv\":[0,0,8,16]}," +
                    "\"west\":{\"texture\":\"#all\",\"uv\":[8,0,16,16]}," +
                    "\"up\":{\"texture\":\"#all\",\"uv\":[0,0,16,8]}," +
                    "\"down\":{\"texture\":\"#all\",\"uv\":[0,8,16,16]}" +
                    "}}]}");
            }

            // All 16 combinations of centered (2), double (2) and facing (4) point to the same
            // base model, so a state change never changes the baked block model.
            String blockstateTemplate = "{\"variants\":{" +
                "\"centered=false,double=false,facing=north\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=false,double=false,facing=south\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=false,double=false,facing=west\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=false,double=false,facing=east\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=false,double=true,facing=north\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=false,double=true,facing=south\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=false,double=true,facing=west\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=false,double=true,facing=east\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=true,double=false,facing=north\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=true,double=false,facing=south\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=true,double=false,facing=west\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=true,double=false,facing=east\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=true,double=true,facing=north\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=true,double=true,facing=south\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=true,double=true,facing=west\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}," +
                "\"centered=true,double=true,facing=east\":{\"model\":\"vertical_slabs:block/vertical_slab_base\"}" +
                "}}";

            for (String parentId : newSlabs) {
                String namespace = parentId.split(":")[0];
                String parentPath = parentId.split(":")[1];
                String slabName = parentPath + "_vertical_slab";
                // Assumes the parent's texture sits at namespace:block/path, for example
                // "foo:bar_bricks" gives "foo:block/bar_bricks"; the item model uses it for both
                // "all" and "particle".
                String texturePath = namespace + ":block/" + parentPath;

                Files.writeString(assetsDir.resolve("blockstates/" + slabName + ".json"), blockstateTemplate);

                String itemModel = "{\"parent\":\"vertical_slabs:block/vertical_slab_half\"," +
                    "\"textures\":{\"all\":\"" + texturePath + "\",\"particle\":\"" + texturePath + "\"}}";
                Files.writeString(assetsDir.resolve("models/item/" + slabName + ".json"), itemModel);

                // The item definition points at the item model written just above.
                String itemDef = "{\"model\":{\"type\":\"minecraft:model\",\"model\":\"vertical_slabs:item/" + slabName + "\"}}";
                Files.writeString(assetsDir.resolve("items/" + slabName + ".json"), itemDef);
            }

            LOGGER.info("Vertical Slabs: Wrote resource files for {} modded slabs to resourcepacks/vertical_slabs_modded", newSlabs.size());
        } catch (IOException e) {
            LOGGER.error("Vertical Slabs: Failed to write resource files", e);
        }
    }

    /**
     * Acts only on BLOCK and ITEM registry events and ignores the rest. The item branch looks up
     * blocks in BuiltInRegistries, so it skips any slab whose block was not registered first.
     */
    public static void registerFromConfig(List<String> moddedBlocks, RegisterEvent event) {
        if (event.getRegistryKey().equals(Registries.BLOCK)) {
            for (String parentId : moddedBlocks) {
                String parentPath = parentId.split(":")[1];
                String slabName = parentPath + "_vertical_slab";
                Identifier slabId = Identifier.fromNamespaceAndPath("vertical_slabs", slabName);

                VerticalSlabBlock slabBlock = new VerticalSlabBlock(
                    BlockBehaviour.Properties.of()
                        .setId(ResourceKey.create(Registries.BLOCK, slabId))
                        .strength(1.5f).noOcclusion().noLootTable()
                );

                event.register(Registries.BLOCK, slabId, () -> slabBlock);
                // This is the only place REGISTERED_MODDED grows, and it is filled only on the
                // block event.
                REGISTERED_MODDED.add(parentId);
            }
        } else if (event.getRegistryKey().equals(Registries.ITEM)) {
            for (String parentId : moddedBlocks) {
                String parentPath = parentId.split(":")[1];
                String slabName = parentPath + "_vertical_slab";
                Identifier slabId = Identifier.fromNamespaceAndPath("vertical_slabs", slabName);

                // The lookup yields an Optional holder; a missing block becomes null and is
                // skipped.
                Block slabBlock = BuiltInRegistries.BLOCK.get(slabId).map(ref -> ref.value()).orElse(null);
                if (slabBlock == null) continue;

                // The item is also given the parent id.
                VerticalSlabItem slabItem = new VerticalSlabItem(
                    slabBlock,
                    new Item.Properties().setId(ResourceKey.create(Registries.ITEM, slabId)),
                    parentId
                );
                event.register(Registries.ITEM, slabId, () -> slabItem);
            }
        }
    }

    public static boolean needsRestart() {
        return needsRestart;
    }

    /**
     * Returns the live list, not a copy, so callers see later additions.
     */
    public static List<String> getRegisteredModded() {
        return REGISTERED_MODDED;
    }

    /**
     * Tries four candidate ids in a fixed order, always in the slab's own namespace, and returns
     * the first that exists. For example, "foo:andesite_brick_slab" gives the base
     * "andesite_brick" and tries "foo:andesite_brick", then "foo:andesite_bricks", then
     * "foo:andesite_brick_block", then "foo:andesite_brick_planks".
     */
    private static String deriveParentBlock(String namespace, String slabPath) {
        // The caller has already checked that the path ends in "_slab", so cutting five characters
        // is safe.
        String basePath = slabPath.substring(0, slabPath.length() - 5); // remove "_slab"

        // Direct: <name>_slab -> <name>
        String direct = namespace + ":" + basePath;
        if (blockExists(direct)) return direct;

        // Plural block name: <name>_slab -> <name>s
        String withS = namespace + ":" + basePath + "s";
        if (blockExists(withS)) return withS;

        // Block suffix: <name>_slab -> <name>_block
        String withBlock = namespace + ":" + basePath + "_block";
        if (blockExists(withBlock)) return withBlock;

        // Planks variant
        String withPlanks = namespace + ":" + basePath + "_planks";
        if (blockExists(withPlanks)) return withPlanks;

        return null;
    }

    /**
     * Returns false both for an id that fails to parse and for one that is not in the block
     * registry.
     */
    private static boolean blockExists(String id) {
        Identifier ident = Identifier.tryParse(id);
        if (ident == null) return false;
        return BuiltInRegistries.BLOCK.get(ident).isPresent();
    }
}
