// Stand-in for NeoForge's DeferredRegister: registers its entries when the mod bus posts their RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<Identifier, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
        // A repeated name silently replaces the earlier supplier in this stub, whereas NeoForge
        // throws on a duplicate registration.
        entries.put(id, supplier);
        return new DeferredHolder<>(registryKey, id);
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        // Calling this twice adds a second listener in this stub, whereas NeoForge throws.
        bus.addListener(RegisterEvent.class, event -> entries.forEach((id, supplier) ->
                event.register(registryKey, id, (Supplier<T>) supplier)));
    }
}
