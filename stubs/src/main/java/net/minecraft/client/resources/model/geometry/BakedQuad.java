// Stand-in for Minecraft 26.1's BakedQuad: four positions, packed UVs, a face and material info.
package net.minecraft.client.resources.model.geometry;

import com.mojang.blaze3d.platform.Transparency;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.neoforged.neoforge.client.model.quad.BakedColors;
import net.neoforged.neoforge.client.model.quad.BakedNormals;

import org.joml.Vector3fc;

public record BakedQuad(Vector3fc position0, Vector3fc position1, Vector3fc position2, Vector3fc position3,
                        long packedUV0, long packedUV1, long packedUV2, long packedUV3,
                        Direction direction, MaterialInfo materialInfo, BakedNormals bakedNormals, BakedColors bakedColors) {

    public record MaterialInfo(Material.Baked material, Transparency transparency, int tintIndex, boolean shade,
                               int lightEmission, boolean ambientOcclusion) {

        public static MaterialInfo of(Material.Baked material, Transparency transparency, int tintIndex, boolean shade,
                                      int lightEmission, boolean ambientOcclusion) {
            return new MaterialInfo(material, transparency, tintIndex, shade, lightEmission, ambientOcclusion);
        }

        /** Bit 0: translucent; bit 1: tinted. */
        public int flags() {
            return (transparency != Transparency.NONE || material.forceTranslucent() ? 1 : 0) | (tintIndex >= 0 ? 2 : 0);
        }
    }
}
