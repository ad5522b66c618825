// Stand-in for Minecraft 26.1's CompoundTag; it is also the stand-in's ValueOutput and ValueInput.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class CompoundTag implements ValueOutput, ValueInput {
    /**
     * Holds only strings, unlike Minecraft's CompoundTag.
     */
    private final Map<String, String> strings = new LinkedHashMap<>();

    @Override
    public void putString(String key, String value) { strings.put(key, value); }

    @Override
    public String getStringOr(String key, String fallback) { return strings.getOrDefault(key, fallback); }

    @Override
    public String toString() { return strings.toString(); }
}
