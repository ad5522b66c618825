// Stand-in for NeoForge's BakedColors.
package net.neoforged.neoforge.client.model.quad;

public record BakedColors(int argb) {
    public static final BakedColors DEFAULT = new BakedColors(-1);
}
