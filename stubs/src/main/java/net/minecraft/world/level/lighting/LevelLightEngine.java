// Stand-in for Minecraft 26.1's LevelLightEngine: the host's levels are fully lit.
package net.minecraft.world.level.lighting;

public class LevelLightEngine {}
