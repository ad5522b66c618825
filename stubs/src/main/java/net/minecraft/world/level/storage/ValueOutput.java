// Stand-in for Minecraft 26.1's ValueOutput.
package net.minecraft.world.level.storage;

public interface ValueOutput {
    void putString(String key, String value);
}
