// Stand-in for Minecraft 26.1's RenderType.
package net.minecraft.client.renderer.rendertype;

public record RenderType(String name) {}
