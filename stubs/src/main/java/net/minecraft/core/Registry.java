// Stand-in for Minecraft 26.1's Registry: lookup by identifier, key of a value, iteration.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Registry<T> extends Iterable<T> {

    ResourceKey<? extends Registry<T>> key();

    Optional<Holder.Reference<T>> get(Identifier id);

    Identifier getKey(T value);

    boolean containsKey(Identifier id);

    Holder.Reference<T> register(Identifier id, T value);
}
