// Stand-in for Minecraft 26.1's TextureAtlasSprite: a named sprite mapping 0..1 onto its own UV range.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier name, float u0, float u1, float v0, float v1) {

    public float getU(float u) { return u0 + (u1 - u0) * u; }

    public float getV(float v) { return v0 + (v1 - v0) * v; }
}
