// Stand-in for Minecraft 26.1's BlockTags (NeoForge's create helper).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> PLANKS = create(Identifier.withDefaultNamespace("planks"));

    public static TagKey<Block> create(Identifier id) {
        return TagKey.create(Registries.BLOCK, id);
    }
}
