// Stand-in for Minecraft 26.1's ModelDebugName.
package net.minecraft.client.resources.model;

@FunctionalInterface
public interface ModelDebugName {
    String debugName();
}
