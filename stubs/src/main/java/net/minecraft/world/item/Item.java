// Stand-in for Minecraft 26.1's Item: an id, default data components and a name.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        // No id check here, so a missing id fails only later in getDescriptionId; Minecraft's
        // constructor throws at once.
        this.properties = properties;
    }

    public Map<DataComponentType<?>, Object> components() { return properties.components; }

    public String getDescriptionId() {
        Identifier id = properties.id.identifier();
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }

    public InteractionResult useOn(BlockPlaceContext context) { return InteractionResult.PASS; }

    public static class Properties {
        private ResourceKey<Item> id;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
