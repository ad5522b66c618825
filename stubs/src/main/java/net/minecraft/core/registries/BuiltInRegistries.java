// Stand-in for Minecraft 26.1's BuiltInRegistries; registries are emptied and bootstrapped again at each launch.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
    public static final MappedRegistry<DataComponentType<?>> DATA_COMPONENT_TYPE = new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE);
    public static final MappedRegistry<Block> BLOCK = new MappedRegistry<>(Registries.BLOCK);
    public static final MappedRegistry<Item> ITEM = new MappedRegistry<>(Registries.ITEM);
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>(Registries.CREATIVE_MODE_TAB);

    /** NeoForge's RegisterEvent order for these registries. */
    public static final List<MappedRegistry<?>> REGISTRIES = List.of(DATA_COMPONENT_TYPE, BLOCK, ITEM, BLOCK_ENTITY_TYPE, CREATIVE_MODE_TAB);

    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        for (MappedRegistry<?> registry : REGISTRIES) {
            if (registry.key().equals(key)) return (MappedRegistry<T>) registry;
        }
        throw new IllegalArgumentException("Unknown registry " + key);
    }

    /** Empties every registry and registers the vanilla blocks again. */
    public static void bootstrap() {
        // Minecraft's built-in registries are bootstrapped once and then frozen; this stub never
        // freezes them.
        REGISTRIES.forEach(MappedRegistry::clear);
        Blocks.bootstrap();
    }
}
