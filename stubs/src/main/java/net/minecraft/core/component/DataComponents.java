// Stand-in for Minecraft 26.1's DataComponents: the vanilla components the mod sets.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;

public class DataComponents {
    public static final DataComponentType<Component> ITEM_NAME = DataComponentType.<Component>builder().build();
}
