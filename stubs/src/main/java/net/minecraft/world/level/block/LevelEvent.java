// Stand-in for Minecraft 26.1's LevelEvent: ids of the effects that a level event plays on the clients.
package net.minecraft.world.level.block;

public class LevelEvent {
    public static final int PARTICLES_DESTROY_BLOCK = 2001;
}
