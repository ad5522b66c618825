// Stand-in for Minecraft 26.1's ResolvableModel.
package net.minecraft.client.resources.model;

public interface ResolvableModel {
    void resolveDependencies(Resolver resolver);

    interface Resolver {}
}
