// Stand-in for Minecraft 26.1's Biome: the host's one plains biome.
package net.minecraft.world.level.biome;

public class Biome {
    public static final Biome PLAINS = new Biome();
}
