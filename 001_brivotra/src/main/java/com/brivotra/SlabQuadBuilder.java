/*
 * Builds the six textured faces of an axis-aligned box given in pixel units from 0 to 16. buildBox
 * scales the corners to block units and calls buildFace once per direction. buildFace derives the
 * face's texture rectangle from the same pixel coordinates and takes four corner positions from
 * getFacePositions and four packed atlas UVs from getFaceUVs. It pairs them by index into a
 * BakedQuad, and all faces of one box share a single material built from the sprite.
 */
package com.brivotra;

import com.mojang.blaze3d.platform.Transparency;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.neoforged.neoforge.client.model.quad.BakedColors;
import net.neoforged.neoforge.client.model.quad.BakedNormals;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public class SlabQuadBuilder {

    public static List<BakedQuad> buildBox(float fromX, float fromY, float fromZ,
                                            float toX, float toY, float toZ,
                                            TextureAtlasSprite sprite) {
        List<BakedQuad> quads = new ArrayList<>(6);
        BakedQuad.MaterialInfo matInfo = makeMaterialInfo(sprite);

        // Positions are in block units, so a corner at 8 pixels becomes 0.5; the unscaled values
        // are still passed on because UVs are worked out in pixel space.
        float x1 = fromX / 16f;
        float y1 = fromY / 16f;
        float z1 = fromZ / 16f;
        float x2 = toX / 16f;
        float y2 = toY / 16f;
        float z2 = toZ / 16f;

        // Faces are added in the order down, up, north, south, west, east, giving six quads for
        // any box, including one with zero thickness.
        quads.add(buildFace(Direction.DOWN,  x1, y1, z1, x2, y2, z2, fromX, fromY, fromZ, toX, toY, toZ, sprite, matInfo));
        quads.add(buildFace(Direction.UP,    x1, y1, z1, x2, y2, z2, fromX, fromY, fromZ, toX, toY, toZ, sprite, matInfo));
        quads.add(buildFace(Direction.NORTH, x1, y1, z1, x2, y2, z2, fromX, fromY, fromZ, toX, toY, toZ, sprite, matInfo));
        quads.add(buildFace(Direction.SOUTH, x1, y1, z1, x2, y2, z2, fromX, fromY, fromZ, toX, toY, toZ, sprite, matInfo));
        quads.add(buildFace(Direction.WEST,  x1, y1, z1, x2, y2, z2, fromX, fromY, fromZ, toX, toY, toZ, sprite, matInfo));
        quads.add(buildFace(Direction.EAST,  x1, y1, z1, x2, y2, z2, fromX, fromY, fromZ, toX, toY, toZ, sprite, matInfo));

        return quads;
    }

    private static BakedQuad buildFace(Direction face,
                                        float x1, float y1, float z1,
                                        float x2, float y2, float z2,
                                        float fromX, float fromY, float fromZ,
                                        float toX, float toY, float toZ,
                                        TextureAtlasSprite sprite,
                                        BakedQuad.MaterialInfo matInfo) {
        // UV coordinates (in 0-16 space)
        float u1, v1, u2, v2;
        // The texture rectangle is taken from where the face lies in the block, and v runs down
        // from the top, so the side faces use 16 minus y: a side face from y 0 to 8 gets v 8 to
        // 16, the lower half of the texture.
        switch (face) {
            case DOWN  -> { u1 = fromX;          v1 = 16 - toZ;    u2 = toX;          v2 = 16 - fromZ;    }
            case UP    -> { u1 = fromX;          v1 = fromZ;        u2 = toX;          v2 = toZ;           }
            // North and east faces also mirror u, since their +X or +Z runs to the viewer's left;
            // for north, fromX 0 and toX 8 give u 8 to 16.
            case NORTH -> { u1 = 16 - toX;       v1 = 16 - toY;    u2 = 16 - fromX;  v2 = 16 - fromY;   }
            case SOUTH -> { u1 = fromX;          v1 = 16 - toY;    u2 = toX;          v2 = 16 - fromY;    }
            case WEST  -> { u1 = fromZ;          v1 = 16 - toY;    u2 = toZ;          v2 = 16 - fromY;    }
            case EAST  -> { u1 = 16 - toZ;       v1 = 16 - toY;    u2 = 16 - fromZ;  v2 = 16 - fromY;   }
            default    -> { u1 = 0; v1 = 0; u2 = 16; v2 = 16; }
        }

        // Vertex i is paired with UV i, so the corner order here and in getFaceUVs must change
        // together.
        Vector3fc[] positions = getFacePositions(face, x1, y1, z1, x2, y2, z2);
        long[] uvs = getFaceUVs(face, u1, v1, u2, v2, sprite);

        return new BakedQuad(
                positions[0], positions[1], positions[2], positions[3],
                uvs[0], uvs[1], uvs[2], uvs[3],
                face, matInfo, BakedNormals.UNSPECIFIED, BakedColors.DEFAULT
        );
    }

    private static Vector3fc[] getFacePositions(Direction face,
            float x1, float y1, float z1, float x2, float y2, float z2) {
        return switch (face) {
            case DOWN -> new Vector3fc[]{
                    new Vector3f(x1, y1, z2), new Vector3f(x1, y1, z1),
                    new Vector3f(x2, y1, z1), new Vector3f(x2, y1, z2)
            };
            case UP -> new Vector3fc[]{
                    new Vector3f(x1, y2, z1), new Vector3f(x1, y2, z2),
                    new Vector3f(x2, y2, z2), new Vector3f(x2, y2, z1)
            };
            // For the side faces each array starts at the top corner on the u1 edge, then goes
            // down, across and up, matching the UV order u1v1, u1v2, u2v2, u2v1.
            case NORTH -> new Vector3fc[]{
                    new Vector3f(x2, y2, z1), new Vector3f(x2, y1, z1),
                    new Vector3f(x1, y1, z1), new Vector3f(x1, y2, z1)
            };
            case SOUTH -> new Vector3fc[]{
                    new Vector3f(x1, y2, z2), new Vector3f(x1, y1, z2),
                    new Vector3f(x2, y1, z2), new Vector3f(x2, y2, z2)
            };
            case WEST -> new Vector3fc[]{
                    new Vector3f(x1, y2, z1), new Vector3f(x1, y1, z1),
                    new Vector3f(x1, y1, z2), new Vector3f(x1, y2, z2)
            };
            case EAST -> new Vector3fc[]{
                    new Vector3f(x2, y2, z2), new Vector3f(x2, y1, z2),
                    new Vector3f(x2, y1, z1), new Vector3f(x2, y2, z1)
            };
        };
    }

    private static long[] getFaceUVs(Direction face, float u1, float v1, float u2, float v2,
                                      TextureAtlasSprite sprite) {
        // The 0 to 16 values are scaled to 0 to 1 and converted by the sprite into coordinates
        // within its region of the atlas, then packed in pairs into longs.
        float su1 = sprite.getU(u1 / 16f);
        float sv1 = sprite.getV(v1 / 16f);
        float su2 = sprite.getU(u2 / 16f);
        float sv2 = sprite.getV(v2 / 16f);

        return switch (face) {
            case DOWN -> new long[]{
                    UVPair.pack(su1, sv1), UVPair.pack(su1, sv2),
                    UVPair.pack(su2, sv2), UVPair.pack(su2, sv1)
            };
            case UP, NORTH, SOUTH -> new long[]{
                    UVPair.pack(su1, sv1), UVPair.pack(su1, sv2),
                    UVPair.pack(su2, sv2), UVPair.pack(su2, sv1)
            };
            case WEST, EAST -> new long[]{
                    UVPair.pack(su1, sv1), UVPair.pack(su1, sv2),
                    UVPair.pack(su2, sv2), UVPair.pack(su2, sv1)
            };
        };
    }

    /**
     * Built once per box and shared by all six faces; it wraps the sprite in a Material.Baked and
     * sets Transparency.NONE.
     */
    private static BakedQuad.MaterialInfo makeMaterialInfo(TextureAtlasSprite sprite) {
        return BakedQuad.MaterialInfo.of(
                new Material.Baked(sprite, false),
                Transparency.NONE,
                -1,
                true,
                0,
                true
        );
    }
}
