// Stand-in for Minecraft 26.1's ModelFeatureRenderer: its crumbling overlay type.
package net.minecraft.client.renderer.feature;

public class ModelFeatureRenderer {
    public record CrumblingOverlay(int progress) {}
}
