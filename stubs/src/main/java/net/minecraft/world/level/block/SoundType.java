// Stand-in for Minecraft 26.1's SoundType: the sounds of a material, named as the game names them.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public record SoundType(String name, float getVolume, float getPitch) {
    public static final SoundType STONE = new SoundType("stone", 1.0f, 1.0f);
    public static final SoundType WOOD = new SoundType("wood", 1.0f, 1.0f);
    public static final SoundType BAMBOO_WOOD = new SoundType("bamboo_wood", 1.0f, 1.0f);
    public static final SoundType CHERRY_WOOD = new SoundType("cherry_wood", 1.0f, 1.0f);
    public static final SoundType NETHER_WOOD = new SoundType("nether_wood", 1.0f, 1.0f);
    public static final SoundType MUD_BRICKS = new SoundType("mud_bricks", 1.0f, 1.0f);
    public static final SoundType NETHER_BRICKS = new SoundType("nether_bricks", 1.0f, 1.0f);
    public static final SoundType COPPER = new SoundType("copper", 1.0f, 1.0f);
    public static final SoundType DEEPSLATE = new SoundType("deepslate", 1.0f, 1.0f);
    public static final SoundType DEEPSLATE_BRICKS = new SoundType("deepslate_bricks", 1.0f, 1.0f);
    public static final SoundType DEEPSLATE_TILES = new SoundType("deepslate_tiles", 1.0f, 1.0f);
    public static final SoundType POLISHED_DEEPSLATE = new SoundType("polished_deepslate", 1.0f, 1.0f);
    public static final SoundType TUFF = new SoundType("tuff", 1.0f, 1.0f);
    public static final SoundType POLISHED_TUFF = new SoundType("polished_tuff", 1.0f, 1.0f);
    public static final SoundType TUFF_BRICKS = new SoundType("tuff_bricks", 1.0f, 1.0f);
    public static final SoundType RESIN_BRICKS = new SoundType("resin_bricks", 1.0f, 1.0f);

    public SoundEvent getBreakSound() {
        return new SoundEvent(Identifier.withDefaultNamespace("block." + name + ".break"));
    }
}
