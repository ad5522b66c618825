// Stand-in for Minecraft 26.1's ModelManager. A block with a blockstate file on the classpath gets the
// model its variant names: a registered custom type is decoded and baked, a plain "model" reference is an
// empty model; any other block gets a plain model whose particle sprite is named after it. Sprites take
// slots of one atlas. An item whose items/<name>.json names a registered special type is drawn by that renderer.
package net.minecraft.client.resources.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.block.CustomUnbakedBlockStateModel;

public class ModelManager {
    private static final int ATLAS_SIZE = 32;

    private final Map<Identifier, MapCodec<? extends CustomUnbakedBlockStateModel>> blockModelTypes;
    private final Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>> specialTypes;
    private final Map<Identifier, TextureAtlasSprite> sprites = new LinkedHashMap<>();
    private final Map<JsonObject, BlockStateModel> bakedVariants = new HashMap<>();
    private final BlockStateModelSet blockStateModelSet = new BlockStateModelSet(new HashMap<>(), this::bake);
    private final ModelBaker baker = () -> (material, name) -> new Material.Baked(sprite(material.texture()), false);

    public ModelManager(Map<Identifier, MapCodec<? extends CustomUnbakedBlockStateModel>> blockModelTypes,
                        Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>> specialTypes) {
        this.blockModelTypes = blockModelTypes;
        this.specialTypes = specialTypes;
    }

    public BlockStateModelSet getBlockStateModelSet() { return blockStateModelSet; }

    /** The atlas sprite of a texture, given the next free slot the first time it is asked for. */
    public TextureAtlasSprite sprite(Identifier texture) {
        // The game stitches textures into atlases sized to their images. Here each texture gets an
        // equal 1/32 square in request order, e.g. slot 33 spans u 1/32..2/32 and v 1/32..2/32.
        return sprites.computeIfAbsent(texture, t -> {
            int slot = sprites.size();
            float u0 = (slot % ATLAS_SIZE) / (float) ATLAS_SIZE, v0 = (slot / ATLAS_SIZE) / (float) ATLAS_SIZE;
            return new TextureAtlasSprite(t, u0, u0 + 1f / ATLAS_SIZE, v0, v0 + 1f / ATLAS_SIZE);
        });
    }

    private BlockStateModel bake(BlockState state) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        JsonObject file = read("assets/" + id.getNamespace() + "/blockstates/" + id.getPath() + ".json");
        if (file == null) return plain(Identifier.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath()));
        for (Map.Entry<String, JsonElement> variant : file.getAsJsonObject("variants").entrySet()) {
            if (!matches(variant.getKey(), state.variantKey())) continue;
            JsonObject json = variant.getValue().getAsJsonObject();
            return bakedVariants.computeIfAbsent(json, j -> {
                if (!j.has("type")) return plain(Identifier.tryParse(j.get("model").getAsString()));
                MapCodec<? extends CustomUnbakedBlockStateModel> codec = blockModelTypes.get(Identifier.tryParse(j.get("type").getAsString()));
                if (codec == null) throw new IllegalStateException("Unregistered blockstate model type in " + id + ": " + j);
                CustomUnbakedBlockStateModel unbaked = codec.decode(j);
                // The resolver is empty, so nothing the model depends on is loaded, unlike the
                // game's resolver.
                unbaked.resolveDependencies(new ResolvableModel.Resolver() {});
                return unbaked.bake(baker);
            });
        }
        throw new IllegalStateException("No variant of " + id + " for " + state.variantKey());
    }

    private static boolean matches(String key, String stateKey) {
        if (key.isEmpty()) return true;
        for (String condition : key.split(",")) {
            if (!("," + stateKey + ",").contains("," + condition + ",")) return false;
        }
        return true;
    }

    private BlockStateModel plain(Identifier texture) {
        Material.Baked particle = new Material.Baked(sprite(texture), false);
        return () -> particle;
    }

    /** Bakes the special renderer that the item's model file names, or null for another model. */
    @Nullable
    @SuppressWarnings("unchecked")
    public SpecialModelRenderer<Object> bakeItemRenderer(ItemStack stack) {
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        JsonObject file = id == null ? null : read("assets/" + id.getNamespace() + "/items/" + id.getPath() + ".json");
        if (file == null) return null;
        JsonObject model = file.getAsJsonObject("model");
        if (!"minecraft:special".equals(model.get("type").getAsString())) return null;
        JsonObject special = model.getAsJsonObject("model");
        MapCodec<? extends SpecialModelRenderer.Unbaked<?>> codec = specialTypes.get(Identifier.tryParse(special.get("type").getAsString()));
        if (codec == null) throw new IllegalStateException("Unregistered special model type in " + id + ": " + special);
        return (SpecialModelRenderer<Object>) codec.decode(special).bake(new SpecialModelRenderer.BakingContext());
    }

    /** Draws an item stack as the item renderer does; false when its model has no special renderer. */
    public boolean submitItem(ItemStack stack, PoseStack poseStack, SubmitNodeCollector collector) {
        SpecialModelRenderer<Object> renderer = bakeItemRenderer(stack);
        if (renderer == null) return false;
        // Light is fixed at full brightness (0xF000F0) and the remaining values at zero or false,
        // where the game passes the item's real lighting and state.
        renderer.submit(renderer.extractArgument(stack), poseStack, collector, 0xF000F0, 0, false, 0);
        return true;
    }

    @Nullable
    private static JsonObject read(String path) {
        try (InputStream in = ModelManager.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }
}
