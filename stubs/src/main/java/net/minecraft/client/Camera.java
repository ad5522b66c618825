// Stand-in for Minecraft 26.1's Camera.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Vec3 position = Vec3.ZERO;

    public Vec3 position() { return position; }
}
