// Stand-in for Minecraft 26.1's CardinalLighting.
package net.minecraft.world.level;

public record CardinalLighting(float down, float up, float sides) {
    public static final CardinalLighting DEFAULT = new CardinalLighting(0.5f, 1.0f, 0.8f);
}
