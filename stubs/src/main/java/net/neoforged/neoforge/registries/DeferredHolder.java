// Stand-in for NeoForge's DeferredHolder: resolves its value from the registry when asked.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final Identifier id;

    DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // This stub looks the value up on every call, unlike NeoForge, which caches the bound
        // holder.
        return (T) BuiltInRegistries.byKey(registryKey).get(id)
                .orElseThrow(() -> new IllegalStateException("Trying to access unbound value: " + id)).value();
    }

    @Override
    public R value() { return get(); }
}
