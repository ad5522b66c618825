// Stand-in for Minecraft 26.1's RenderTypes.
package net.minecraft.client.renderer.rendertype;

public class RenderTypes {
    public static final RenderType LINES = new RenderType("lines");
    private static final RenderType DEBUG_QUADS = new RenderType("debug_quads");

    public static RenderType debugQuads() { return DEBUG_QUADS; }
}
