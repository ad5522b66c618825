// Stand-in for NeoForge's BakedNormals.
package net.neoforged.neoforge.client.model.quad;

public record BakedNormals(int packed) {
    public static final BakedNormals UNSPECIFIED = new BakedNormals(0);
}
