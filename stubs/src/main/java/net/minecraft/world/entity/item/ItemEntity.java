// Stand-in for Minecraft 26.1's ItemEntity: a dropped stack.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level, UUID.randomUUID());
        // No initial motion is given, unlike Minecraft's constructor, which adds a small random
        // velocity.
        setPos(x, y, z);
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }
}
