/*
 * Draws a placement guide over the block under the crosshair, but only while a vertical slab or
 * corner item is held in either hand. Each frame, render reads the crosshair hit and converts the
 * hit point into face-local u/v fractions in [0,1]. It then draws one of three things: an outline
 * of the free half of a single slab (in the aimed block or in the cell in front of the face), a
 * five-zone slab overlay, or a 3x3 corner grid. Every drawing method pushes a pose and translates
 * to block-local space relative to the camera, emits line and quad vertices through shared
 * helpers, and pops the pose again. Face corner arrays in [TL, TR, BR, BL] order tie the drawn
 * grid to the same u/v axes used for hit zoning, and previews are drawn in the neighbouring cell
 * pos.relative(face).
 */
package com.brivotra;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.CustomBlockOutlineRenderer;

/**
 * Custom block outline renderer that draws zone-divided overlays on the face
 * the player is looking at, guiding vertical slab and corner placement.
 *
 * Supports these modes:
 * - Free half: looking at (or next to) a single vertical slab outlines its free half.
 * - Slab zones: the face is split into edge zones and a center zone; the hovered
 *   zone is highlighted and the resulting slab is previewed in the adjacent cell.
 * - Corner zones: a 3x3 grid whose hovered cell selects the corner piece previewed
 *   in the adjacent cell.
 */
public class VerticalSlabOverlayRenderer implements CustomBlockOutlineRenderer {

    // Inner center-zone boundaries on a face
    private static final float C_MIN = 0.3125f;
    /**
     * Upper bound of the center band. With C_MIN it spans 0.375 of the face, symmetric about 0.5
     * (0.5 ± 0.1875). getZone uses the pair for hit zoning and getCenterCorners uses it for
     * drawing, so changing either value moves both together.
     */
    private static final float C_MAX = 0.6875f;

    /**
     * Returns false without drawing when there is no player, neither hand holds a vertical slab or
     * corner item, or the crosshair is not on a block. Returns true whenever an overlay was drawn.
     * The checks run in a fixed priority: free half of the aimed slab (slab items only), then free
     * half in the cell in front (both item kinds), then the corner grid, then the slab zones.
     * Holding both item kinds therefore shows the corner grid once neither free-half case applies.
     */
    @Override
    public boolean render(BlockOutlineRenderState outlineState, MultiBufferSource.BufferSource bufferSource,
                          PoseStack poseStack, boolean isHighContrast, LevelRenderState levelRenderState) {
        Minecraft mc = Minecraft.getInstance();

        if (mc.player == null) return false;

        // Either hand counts, so an item in the offhand enables the overlay just as the main hand
        // does.
        boolean holdingSlab = mc.player.getMainHandItem().getItem() instanceof VerticalSlabItem
                || mc.player.getOffhandItem().getItem() instanceof VerticalSlabItem;
        boolean holdingCorner = mc.player.getMainHandItem().getItem() instanceof VerticalSlabCornerItem
                || mc.player.getOffhandItem().getItem() instanceof VerticalSlabCornerItem;

        if (!holdingSlab && !holdingCorner) return false;

        HitResult hit = mc.hitResult;
        // The pattern binding gives blockHit for the rest of the method; entity hits and null hits
        // end here.
        if (!(hit instanceof BlockHitResult blockHit)) return false;
        // A BlockHitResult can still have type MISS, which carries no usable face, so it is
        // rejected as well.
        if (blockHit.getType() == HitResult.Type.MISS) return false;

        // Flush pending line and quad batches
        bufferSource.endBatch(RenderTypes.LINES);
        // Anything already queued under these two render types is drawn now, before this overlay
        // starts adding vertices under the same types.
        bufferSource.endBatch(RenderTypes.debugQuads());

        Direction face = blockHit.getDirection();
        BlockPos pos = blockHit.getBlockPos();
        // hitLoc is in world coordinates; getU and getV subtract the block position to get the
        // fraction across the face.
        Vec3 hitLoc = blockHit.getLocation();

        // A null level skips both free-half checks and falls straight through to the zone
        // overlays.
        ClientLevel level = mc.level;

        // Case 1: Looking at the open side of a single half-slab → outline its free half
        if (holdingSlab && level != null) {
            BlockState state = level.getBlockState(pos);
            // Only a single (non-DOUBLE) vertical slab has a free half to outline; a double slab
            // falls through to the later checks.
            if (state.getBlock() instanceof VerticalSlabBlock
                    && !state.getValue(VerticalSlabBlock.DOUBLE)) {
                Direction slabFacing = state.getValue(VerticalSlabBlock.FACING);
                // The hit face must point opposite to the slab's FACING, which is the side
                // renderFreeHalfOutline outlines. Aiming at any other face of the slab goes on to
                // the later checks.
                if (face == slabFacing.getOpposite()) {
                    renderFreeHalfOutline(poseStack, bufferSource, pos, slabFacing);
                    return true;
                }
            }
        }

        // Case 2: Check if adjacent cell has a free half-slab (place-adjacent in front)
        // Applies to both slabs and corners
        BlockPos placePos = pos.relative(face);
        // Unlike the first check, no face test is made here. Any single vertical slab in the cell
        // in front of the hit face gets its free half outlined, and the zone overlays are skipped.
        if (level != null) {
            BlockState placeState = level.getBlockState(placePos);
            if (placeState.getBlock() instanceof VerticalSlabBlock
                    && !placeState.getValue(VerticalSlabBlock.DOUBLE)) {
                Direction slabFacing = placeState.getValue(VerticalSlabBlock.FACING);
                renderFreeHalfOutline(poseStack, bufferSource, placePos, slabFacing);
                return true;
            }
        }

        // Example: on the SOUTH face of a block at x=10, y=64, a hit at x=10.8, y=64.2 gives u=0.8
        // and v=0.2.
        float u = getU(face, pos, hitLoc);
        float v = getV(face, pos, hitLoc);

        // Corner mode: 3x3 grid zone overlay
        if (holdingCorner) {
            CornerPlacementState.CornerZone cornerZone = CornerPlacementState.getCornerZone(u, v);
            renderCornerZoneOverlay(poseStack, bufferSource, pos, face, cornerZone);
            return true;
        }

        // Slab mode: edge/center zone overlay
        SlabZone zone = getZone(u, v);
        // Reached only when a slab item is held and neither free-half case applied.
        renderZoneOverlay(poseStack, bufferSource, pos, face, zone);
        return true;
    }

    /**
     * Horizontal position on the face [0,1] based on the hit location.
     */
    public static float getUStatic(Direction face, BlockPos pos, Vec3 hitLoc) {
        // On each face, u follows one world axis. NORTH grows toward −X, SOUTH toward +X, WEST
        // toward −Z, EAST toward +Z, and UP and DOWN toward +X. The −X and −Z cases subtract the
        // hit from pos+1 so the value still runs 0..1; for example, NORTH with pos.x=4 and
        // hitLoc.x=4.25 gives u=0.75. getFaceCorners puts its TL and BL corners at u=0 under these
        // same axes.
        return switch (face) {
            case NORTH -> (float) (pos.getX() + 1 - hitLoc.x);
            case SOUTH -> (float) (hitLoc.x - pos.getX());
            case WEST -> (float) (pos.getZ() + 1 - hitLoc.z);
            case EAST -> (float) (hitLoc.z - pos.getZ());
            case UP -> (float) (hitLoc.x - pos.getX());
            case DOWN -> (float) (hitLoc.x - pos.getX());
            default -> 0.5f;
        };
    }

    /** Vertical position on the face [0,1] based on the hit location. */
    public static float getVStatic(Direction face, BlockPos pos, Vec3 hitLoc) {
        // Side faces use the height above the block's base. UP and DOWN both use 1 minus the Z
        // fraction, so v=1 is the edge at Z=pos.z, matching the TL/TR row at Z=0 in
        // getFaceCorners. Example: on the UP face with pos.z=2 and hitLoc.z=2.1, v=0.9, near the
        // top of the face.
        return switch (face) {
            case NORTH, SOUTH, WEST, EAST -> (float) (hitLoc.y - pos.getY());
            case UP -> (float) (pos.getZ() + 1 - hitLoc.z);
            case DOWN -> (float) (pos.getZ() + 1 - hitLoc.z);
            default -> 0.5f;
        };
    }

    /**
     * Instance wrapper that delegates to getUStatic.
     */
    private float getU(Direction face, BlockPos pos, Vec3 hitLoc) {
        return getUStatic(face, pos, hitLoc);
    }

    /**
     * Instance wrapper that delegates to getVStatic.
     */
    private float getV(Direction face, BlockPos pos, Vec3 hitLoc) {
        return getVStatic(face, pos, hitLoc);
    }

    /**
     * Render the slab zone overlay: face border + inner center rect + connecting diagonals,
     * the highlighted hovered zone and a preview in the adjacent cell.
     */
    private void renderZoneOverlay(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource,
                                   BlockPos pos, Direction face, SlabZone zone) {
        // Paired with the popPose at the end. The preview branches pop and push in between, so
        // exactly one pose is still pushed when the method ends.
        poseStack.pushPose();

        Vec3 cam = Minecraft.getInstance().gameRenderer.getMainCamera().position();
        // Translating by block position minus camera position lets every coordinate below be
        // written in block-local 0..1 units.
        poseStack.translate(pos.getX() - cam.x, pos.getY() - cam.y, pos.getZ() - cam.z);

        float[][] corners = getFaceCorners(face); // [TL, TR, BR, BL] at face border
        float[][] center = getCenterCorners(face); // same order, at 31.25% inset

        VertexConsumer lines = bufferSource.getBuffer(RenderTypes.LINES);

        // Gray structural lines
        float r = 0.6f, g = 0.6f, b = 0.6f, a = 0.7f;
        // Cell edges (border)
        drawLine(poseStack, lines, corners[0], corners[1], r, g, b, a);
        drawLine(poseStack, lines, corners[1], corners[2], r, g, b, a);
        drawLine(poseStack, lines, corners[2], corners[3], r, g, b, a);
        drawLine(poseStack, lines, corners[3], corners[0], r, g, b, a);
        // Inner 31.25% region
        drawLine(poseStack, lines, center[0], center[1], r, g, b, a);
        drawLine(poseStack, lines, center[1], center[2], r, g, b, a);
        drawLine(poseStack, lines, center[2], center[3], r, g, b, a);
        drawLine(poseStack, lines, center[3], center[0], r, g, b, a);
        // Connecting diagonals
        drawLine(poseStack, lines, center[0], corners[0], r, g, b, a);
        // Each diagonal runs from an inner corner such as (0.3125, 0.6875) to an outer corner such
        // as (0, 1). Both points lie on |u−0.5| = |v−0.5|, which is exactly where getZone switches
        // between a side zone and a top/bottom zone. The four trapezoids drawn are therefore the
        // four edge zones.
        drawLine(poseStack, lines, center[1], corners[1], r, g, b, a);
        drawLine(poseStack, lines, center[2], corners[2], r, g, b, a);
        drawLine(poseStack, lines, center[3], corners[3], r, g, b, a);

        // Highlighted sub-zone (cyan) — which slab the current hover position maps to
        Direction slabDir = getSlabDirection(zone, face);
        // slabDir is non-null only for LEFT/RIGHT on side faces and for the four edge zones on
        // UP/DOWN. It names the compass side of the cell that the zone borders; for example, LEFT
        // on a NORTH face is the edge at X=1, so EAST.
        if (slabDir != null) {
            float hr = 0.0f, hg = 1.0f, hb = 1.0f, ha = 1.0f;
            switch (zone) {
                // Each edge zone is outlined as the trapezoid bounded by its outer face edge, the
                // matching inner-rect edge and the two diagonals that join them.
                case LEFT:
                    drawLine(poseStack, lines, corners[0], corners[3], hr, hg, hb, ha);
                    drawLine(poseStack, lines, corners[0], center[0], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[0], center[3], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[3], corners[3], hr, hg, hb, ha);
                    break;
                case RIGHT:
                    drawLine(poseStack, lines, corners[1], corners[2], hr, hg, hb, ha);
                    drawLine(poseStack, lines, corners[1], center[1], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[1], center[2], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[2], corners[2], hr, hg, hb, ha);
                    break;
                case TOP:
                    drawLine(poseStack, lines, corners[0], corners[1], hr, hg, hb, ha);
                    drawLine(poseStack, lines, corners[0], center[0], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[0], center[1], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[1], corners[1], hr, hg, hb, ha);
                    break;
                case BOTTOM:
                    drawLine(poseStack, lines, corners[3], corners[2], hr, hg, hb, ha);
                    drawLine(poseStack, lines, corners[3], center[3], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[3], center[2], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[2], corners[2], hr, hg, hb, ha);
                    break;
                case CENTER:
                    drawLine(poseStack, lines, center[0], center[1], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[1], center[2], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[2], center[3], hr, hg, hb, ha);
                    drawLine(poseStack, lines, center[3], center[0], hr, hg, hb, ha);
                    break;
            }
        }


        // Fill the hovered zone
        if (slabDir != null) {
            // The translucent fill (alpha 0.25) covers the same trapezoid as the outline, with its
            // four corners given in order around the shape.
            float fr = 0.0f, fg = 0.8f, fb = 1.0f, fa = 0.25f;
            VertexConsumer quads = bufferSource.getBuffer(RenderTypes.debugQuads());
            switch (zone) {
                case LEFT: drawQuad(poseStack, quads, corners[0], center[0], center[3], corners[3], fr, fg, fb, fa); break;
                case RIGHT: drawQuad(poseStack, quads, center[1], corners[1], corners[2], center[2], fr, fg, fb, fa); break;
                case TOP: drawQuad(poseStack, quads, corners[0], corners[1], center[1], center[0], fr, fg, fb, fa); break;
                case BOTTOM: drawQuad(poseStack, quads, center[3], center[2], corners[2], corners[3], fr, fg, fb, fa); break;
                case CENTER: drawQuad(poseStack, quads, center[0], center[1], center[2], center[3], fr, fg, fb, fa); break;
            }

        }

        // Half-slab preview in the adjacent cell
        if (slabDir != null) {
            // The preview goes in the neighbour across the hit face.
            BlockPos placePos = pos.relative(face);
            // Popping and pushing again discards the clicked block's translation while keeping one
            // pose pushed for the final popPose. The camera is read again to compute the new
            // offset.
            poseStack.popPose();
            poseStack.pushPose();
            cam = Minecraft.getInstance().gameRenderer.getMainCamera().position();
            poseStack.translate(placePos.getX() - cam.x, placePos.getY() - cam.y, placePos.getZ() - cam.z);

            float pr = 0.0f, pg = 1.0f, pb = 0.5f, pa = 0.8f;
            float pfr = 0.0f, pfg = 0.8f, pfb = 0.4f, pfa = 0.15f;

            // Draw the free-standing half using the hovered slab's direction
            float[][] box = getHalfBox(slabDir);
            // The twelve edges follow getHalfBox's vertex order: 0-3 bottom ring, 4-7 top ring,
            // and i to i+4 as the verticals. box[0] and box[6] are the min and max corners, so
            // they are passed as the fill bounds. face.getOpposite() is the preview cell's side
            // that touches the clicked block, and that side is left unfilled.
            VertexConsumer prevLines = bufferSource.getBuffer(RenderTypes.LINES);
            drawLine(poseStack, prevLines, box[0], box[1], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[1], box[2], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[2], box[3], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[3], box[0], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[4], box[5], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[5], box[6], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[6], box[7], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[7], box[4], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[0], box[4], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[1], box[5], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[2], box[6], pr, pg, pb, pa);
            drawLine(poseStack, prevLines, box[3], box[7], pr, pg, pb, pa);

            // Fill only the 5 visible faces — skip the face against the existing block
            drawBoxFilledSkipFace(poseStack, bufferSource.getBuffer(RenderTypes.debugQuads()),
                    box[0][0], box[0][1], box[0][2], box[6][0], box[6][1], box[6][2],
                    face.getOpposite(), pfr, pfg, pfb, pfa);

        } else if (zone == SlabZone.CENTER) {
            // Center zone — centered slab or flat half slab preview
            float hr = 0.0f, hg = 1.0f, hb = 0.5f, ha = 1.0f;
            // Reached for CENTER on any face, since getSlabDirection never maps CENTER to a
            // direction. The inner rect is redrawn in green over the gray one drawn earlier.
            float fr = 0.0f, fg = 0.8f, fb = 0.4f, fa = 0.2f;

            // Highlight inner rect + fill
            VertexConsumer centerLines = bufferSource.getBuffer(RenderTypes.LINES);
            drawLine(poseStack, centerLines, center[0], center[1], hr, hg, hb, ha);
            drawLine(poseStack, centerLines, center[1], center[2], hr, hg, hb, ha);
            drawLine(poseStack, centerLines, center[2], center[3], hr, hg, hb, ha);
            drawLine(poseStack, centerLines, center[3], center[0], hr, hg, hb, ha);
            drawQuad(poseStack, bufferSource.getBuffer(RenderTypes.debugQuads()),
                    center[0], center[1], center[2], center[3], fr, fg, fb, fa);

            // Same pose swap as in the edge-zone preview: the clicked block's translation is
            // replaced by the preview cell's.
            BlockPos placePos = pos.relative(face);
            poseStack.popPose();
            poseStack.pushPose();
            cam = Minecraft.getInstance().gameRenderer.getMainCamera().position();
            poseStack.translate(placePos.getX() - cam.x, placePos.getY() - cam.y, placePos.getZ() - cam.z);

            // Flat-against on a side face → the half slab against the clicked block
            // Otherwise → the centered slab along the current axis
            float[][] box;
            // The flat variant applies only on side faces; for UP/DOWN, or when not flat, the
            // centered slab is shown. Example: a flat preview on a NORTH face uses
            // getHalfBox(SOUTH), Z 0.5..1, which is the half touching the clicked block.
            if (CenterSlabState.isFlatAgainst() && face != Direction.UP && face != Direction.DOWN) {
                // Half slab occupying the cell closest to the clicked block
                box = getHalfBox(face.getOpposite());
            } else {
                // getCenteredSlabBox only checks whether this axis is NORTH or SOUTH.
                box = getCenteredSlabBox(CenterSlabState.getAxis());
            }

            VertexConsumer boxLines = bufferSource.getBuffer(RenderTypes.LINES);
            drawLine(poseStack, boxLines, box[0], box[1], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[1], box[2], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[2], box[3], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[3], box[0], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[4], box[5], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[5], box[6], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[6], box[7], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[7], box[4], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[0], box[4], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[1], box[5], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[2], box[6], hr, hg, hb, ha);
            drawLine(poseStack, boxLines, box[3], box[7], hr, hg, hb, ha);

            // Only two faces are filled: those lying in the box's min-Z and max-Z planes. For a
            // NORTH/SOUTH axis box these are its broad faces at z=0.25 and z=0.75. For the other
            // axis they are its 0.5-wide end faces at z=0 and z=1.
            VertexConsumer boxQuads = bufferSource.getBuffer(RenderTypes.debugQuads());
            drawQuad(poseStack, boxQuads, box[0], box[1], box[5], box[4], fr, fg, fb, fa);
            drawQuad(poseStack, boxQuads, box[2], box[3], box[7], box[6], fr, fg, fb, fa);

        } else {
            // No-direction zones (TOP/BOTTOM on side faces) — red fill
            float dr = 0.8f, dg = 0.1f, db = 0.1f, da = 0.15f;
            // Only TOP and BOTTOM on side faces reach this branch, because getSlabDirection yields
            // null for them; the red tint marks a zone with no slab direction.
            VertexConsumer dQuads = bufferSource.getBuffer(RenderTypes.debugQuads());
            switch (zone) {
                case TOP: drawQuad(poseStack, dQuads, corners[0], corners[1], center[1], center[0], dr, dg, db, da); break;
                case BOTTOM: drawQuad(poseStack, dQuads, center[3], center[2], corners[2], corners[3], dr, dg, db, da); break;
            }
        }

        // Balances the push at the top, or the replacement push made by a preview branch.
        poseStack.popPose();
    }

    /**
     * Outline the free half of an existing single half-slab.
     */
    private void renderFreeHalfOutline(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource,
                                        BlockPos pos, Direction slabFacing) {
        // Draws in the slab's own cell, translated relative to the camera in the same way as the
        // zone overlay.
        poseStack.pushPose();

        Vec3 cam = Minecraft.getInstance().gameRenderer.getMainCamera().position();
        poseStack.translate(pos.getX() - cam.x, pos.getY() - cam.y, pos.getZ() - cam.z);

        float hr = 0.0f, hg = 1.0f, hb = 1.0f, ha = 1.0f;
        // The outlined half lies on the side opposite FACING. For example, FACING=SOUTH outlines
        // getHalfBox(NORTH), which is Z 0..0.5.
        Direction freeDir = slabFacing.getOpposite();

        float[][] box = getHalfBox(freeDir);
        VertexConsumer lines = bufferSource.getBuffer(RenderTypes.LINES);
        // Edges only, with no fill, using the same 0-3/4-7 ring order as the previews.
        drawLine(poseStack, lines, box[0], box[1], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[1], box[2], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[2], box[3], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[3], box[0], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[4], box[5], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[5], box[6], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[6], box[7], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[7], box[4], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[0], box[4], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[1], box[5], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[2], box[6], hr, hg, hb, ha);
        drawLine(poseStack, lines, box[3], box[7], hr, hg, hb, ha);


        poseStack.popPose();
    }

    /** Draw a single line from `from` to `to` at the block-render level with proper normals. */
    private void drawLine(PoseStack poseStack, VertexConsumer consumer,
                          float[] from, float[] to, float r, float g, float b, float a) {
        // The vertices are transformed by this pose, which carries the translation set up by the
        // caller's push.
        PoseStack.Pose pose = poseStack.last();
        float dx = to[0] - from[0];
        float dy = to[1] - from[1];
        float dz = to[2] - from[2];
        // When both points coincide, len is 0; returning early avoids dividing by zero, which
        // would give NaN normals. All-zero boxes are skipped this way too.
        float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len == 0) return;
        // The normal carries the segment's unit direction rather than a surface normal, which the
        // LINES render type uses to orient the line.
        float nx = dx / len, ny = dy / len, nz = dz / len;
        // Two vertices per segment, each with the same colour, direction and width 2.0.
        consumer.addVertex(pose, from[0], from[1], from[2]).setColor(r, g, b, a).setNormal(pose, nx, ny, nz).setLineWidth(2.0f);
        consumer.addVertex(pose, to[0], to[1], to[2]).setColor(r, g, b, a).setNormal(pose, nx, ny, nz).setLineWidth(2.0f);
    }

    /** Draw a filled quad (4 vertices) at block-render level. */
    private void drawQuad(PoseStack poseStack, VertexConsumer consumer,
                          float[] v0, float[] v1, float[] v2, float[] v3,
                          float r, float g, float b, float a) {
        // Vertices go out in the order given, with colour only. Callers must pass the four corners
        // in order around the quad, not criss-crossed.
        PoseStack.Pose pose = poseStack.last();
        consumer.addVertex(pose, v0[0], v0[1], v0[2]).setColor(r, g, b, a);
        consumer.addVertex(pose, v1[0], v1[1], v1[2]).setColor(r, g, b, a);
        consumer.addVertex(pose, v2[0], v2[1], v2[2]).setColor(r, g, b, a);
        consumer.addVertex(pose, v3[0], v3[1], v3[2]).setColor(r, g, b, a);
    }

    /**
     * Returns 4 corners of the cell border at 0/1 coordinates as [TL, TR, BR, BL].
     * Offset slightly outward along the correct normal to prevent z-fighting.
     */
    private float[][] getFaceCorners(Direction face) {
        // Pushing corners 0.002 blocks outward keeps lines and fills just in front of the face
        // surface: −o for NORTH/WEST/DOWN and 1+o for SOUTH/EAST/UP.
        float o = 0.002f; // z-fighting offset

        return switch (face) {
            // Side faces: u right, v up
            case NORTH -> new float[][]{{1, 1, -o}, {0, 1, -o}, {0, 0, -o}, {1, 0, -o}};
            // Each TL corner sits at u=0, v=1 under getUStatic/getVStatic; for example, SOUTH TL
            // is X=0, Y=1. This keeps lerp and the zone trapezoids aligned with the hit
            // coordinates.
            case SOUTH -> new float[][]{{0, 1, 1 + o}, {1, 1, 1 + o}, {1, 0, 1 + o}, {0, 0, 1 + o}};
            case WEST -> new float[][]{{-o, 1, 1}, {-o, 1, 0}, {-o, 0, 0}, {-o, 0, 1}};
            case EAST -> new float[][]{{1 + o, 1, 0}, {1 + o, 1, 1}, {1 + o, 0, 1}, {1 + o, 0, 0}};

            // Top and bottom: X right, top edge at Z = 0
            case UP -> new float[][]{{0, 1 + o, 0}, {1, 1 + o, 0}, {1, 1 + o, 1}, {0, 1 + o, 1}};
            // DOWN reuses the UP layout at Y=−o, which matches getVStatic treating both faces the
            // same.
            case DOWN -> new float[][]{{0, -o, 0}, {1, -o, 0}, {1, -o, 1}, {0, -o, 1}};
            default -> new float[4][3];
        };
    }

    /**
     * Returns inner rectangle at 31.25%/68.75% inset, same u[0,1] v[0,1] layout as getFaceCorners.
     * Order: [TL, TR, BR, BL] — connects 1:1 with getFaceCorners output.
     */
    private float[][] getCenterCorners(Direction face) {
        // Uses the same outward offset as getFaceCorners so inner and outer lines lie in one
        // plane.
        float o = 0.002f;
        float ci = C_MIN, co = C_MAX;

        return switch (face) {
            // Each inner corner takes C_MIN where the matching outer corner has 0 and C_MAX where
            // it has 1. For example, NORTH TL (1,1) becomes (0.6875, 0.6875).
            case NORTH -> new float[][]{{co, co, -o}, {ci, co, -o}, {ci, ci, -o}, {co, ci, -o}};
            case SOUTH -> new float[][]{{ci, co, 1 + o}, {co, co, 1 + o}, {co, ci, 1 + o}, {ci, ci, 1 + o}};
            case WEST -> new float[][]{{-o, co, co}, {-o, co, ci}, {-o, ci, ci}, {-o, ci, co}};
            case EAST -> new float[][]{{1 + o, co, ci}, {1 + o, co, co}, {1 + o, ci, co}, {1 + o, ci, ci}};
            case UP -> new float[][]{{ci, 1 + o, ci}, {co, 1 + o, ci}, {co, 1 + o, co}, {ci, 1 + o, co}};
            case DOWN -> new float[][]{{ci, -o, ci}, {co, -o, ci}, {co, -o, co}, {ci, -o, co}};
            default -> new float[4][3];
        };
    }

    /**
     * Returns 8 corners of the half-slab box filling the `freeDir` side from center to edge.
     */
    private float[][] getHalfBox(Direction freeDir) {
        // Vertices 0-3 form the bottom ring at Y=0 and 4-7 the top ring at Y=1 in the same order,
        // so i and i+4 form a vertical edge and 0 and 6 are the min and max corners. The box
        // covers the half of the cell nearer freeDir; for example, EAST gives X 0.5..1.
        return switch (freeDir) {
            case NORTH -> new float[][]{
                    {0, 0, 0}, {1, 0, 0}, {1, 0, 0.5f}, {0, 0, 0.5f},
                    {0, 1, 0}, {1, 1, 0}, {1, 1, 0.5f}, {0, 1, 0.5f}};
            case SOUTH -> new float[][]{
                    {0, 0, 0.5f}, {1, 0, 0.5f}, {1, 0, 1}, {0, 0, 1},
                    {0, 1, 0.5f}, {1, 1, 0.5f}, {1, 1, 1}, {0, 1, 1}};
            case WEST -> new float[][]{
                    {0, 0, 0}, {0.5f, 0, 0}, {0.5f, 0, 1}, {0, 0, 1},
                    {0, 1, 0}, {0.5f, 1, 0}, {0.5f, 1, 1}, {0, 1, 1}};
            case EAST -> new float[][]{
                    {0.5f, 0, 0}, {1, 0, 0}, {1, 0, 1}, {0.5f, 0, 1},
                    {0.5f, 1, 0}, {1, 1, 0}, {1, 1, 1}, {0.5f, 1, 1}};
            // Vertical directions give an all-zero array, whose lines drawLine skips as
            // zero-length.
            default -> new float[8][3];
        };
    }

    /**
     * Returns 8 corners of the centered slab box for the given axis.
     * Spans the centered 0.5-wide region only (not the full cube).
     */
    private float[][] getCenteredSlabBox(Direction axis) {
        // Any axis other than NORTH/SOUTH, including UP, DOWN or null, gets a box 0.5 wide in X
        // (0.25..0.75) spanning the full Z. NORTH/SOUTH get a box 0.5 deep in Z (0.25..0.75)
        // spanning the full X.
        if (axis != Direction.NORTH && axis != Direction.SOUTH) { // EAST/WEST
            return new float[][]{
                    {0.25f, 0, 0}, {0.75f, 0, 0}, {0.75f, 0, 1}, {0.25f, 0, 1},
                    {0.25f, 1, 0}, {0.75f, 1, 0}, {0.75f, 1, 1}, {0.25f, 1, 1}};
        }
        return new float[][]{
                {0, 0, 0.25f}, {1, 0, 0.25f}, {1, 0, 0.75f}, {0, 0, 0.75f},
                {0, 1, 0.25f}, {1, 1, 0.25f}, {1, 1, 0.75f}, {0, 1, 0.75f}};
    }

    // ======== Zone logic ========

    /**
     * Sub-zones of a face: four edge zones and the center.
     */
    public enum SlabZone {
        /**
         * LEFT and RIGHT are the zones near u=0 and u=1; TOP and BOTTOM are near v=1 and v=0, per
         * getUStatic/getVStatic.
         */
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        CENTER
    }

    /**
     * Determine which zone the hovered position falls in.
     * Inside the inner rect → CENTER; otherwise the edge zone along the dominant offset from the middle.
     */
    public static SlabZone getZone(float u, float v) {
        // CENTER: only when fully within both inner bands
        if (u >= C_MIN && u <= C_MAX && v >= C_MIN && v <= C_MAX) return SlabZone.CENTER;

        // Edge zone split along the diagonals
        float cu = 0.5f, cv = 0.5f;
        // The larger absolute offset from the middle picks the axis. Example: u=0.1, v=0.4 gives
        // du=−0.4 and dv=−0.1, so LEFT. With u=0.9, v=0.95, du=0.4 is less than dv=0.45, so TOP.
        float du = u - cu;
        float dv = v - cv;
        // Ties, where |du| equals |dv| on a diagonal, go to TOP or BOTTOM. Because the CENTER test
        // above is inclusive, a point like u=0.3125, v=0.5 counts as CENTER.
        if (Math.abs(du) > Math.abs(dv)) {
            return du < 0 ? SlabZone.LEFT : SlabZone.RIGHT;
        } else {
            return dv > 0 ? SlabZone.TOP : SlabZone.BOTTOM;
        }
    }

    /**
     * Map zone + face to the slab facing direction, or null if the zone places no directed half.
     */
    public static Direction getSlabDirection(SlabZone zone, Direction face) {
        // The result is the compass side of the cell that the zone borders, following each face's
        // u/v axes; on NORTH, LEFT (u near 0, X near 1) is EAST. Side faces return null for TOP,
        // BOTTOM and CENTER. UP and DOWN give a direction for every edge zone, with TOP (low Z) as
        // NORTH.
        return switch (face) {
            case NORTH -> switch (zone) {
                case LEFT -> Direction.EAST;
                case RIGHT -> Direction.WEST;
                case TOP, BOTTOM -> null;
                case CENTER -> null;
            };
            case SOUTH -> switch (zone) {
                case LEFT -> Direction.WEST;
                case RIGHT -> Direction.EAST;
                case TOP, BOTTOM -> null;
                case CENTER -> null;
            };
            case WEST -> switch (zone) {
                case LEFT -> Direction.SOUTH;
                case RIGHT -> Direction.NORTH;
                case TOP, BOTTOM -> null;
                case CENTER -> null;
            };
            case EAST -> switch (zone) {
                case LEFT -> Direction.NORTH;
                case RIGHT -> Direction.SOUTH;
                case TOP, BOTTOM -> null;
                case CENTER -> null;
            };
            case UP, DOWN -> switch (zone) {
                case LEFT -> Direction.WEST;
                case RIGHT -> Direction.EAST;
                case TOP -> Direction.NORTH;
                case BOTTOM -> Direction.SOUTH;
                case CENTER -> null;
            };
            default -> null;
        };
    }

    // ======== Corner zone overlay (3x3 grid) ========

    /**
     * Render a 3x3 grid overlay with the hovered cell highlighted and a preview of the corner piece.
     */
    private void renderCornerZoneOverlay(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource,
                                          BlockPos pos, Direction face, CornerPlacementState.CornerZone zone) {
        // Unlike renderZoneOverlay, this pops the clicked-block pose before pushing a fresh one
        // for the preview, giving two balanced push/pop pairs.
        poseStack.pushPose();

        Vec3 cam = Minecraft.getInstance().gameRenderer.getMainCamera().position();
        poseStack.translate(pos.getX() - cam.x, pos.getY() - cam.y, pos.getZ() - cam.z);

        float[][] corners = getFaceCorners(face); // [TL, TR, BR, BL] at face border

        // 3x3 grid intersection points (u/v at 1/3, 2/3)
        float[] r1c1 = lerp(corners, 1f / 3f, 2f / 3f);
        float[] r1c2 = lerp(corners, 2f / 3f, 2f / 3f);
        float[] r2c1 = lerp(corners, 1f / 3f, 1f / 3f);
        float[] r2c2 = lerp(corners, 2f / 3f, 1f / 3f);
        float[] topL = lerp(corners, 1f / 3f, 1f);
        float[] topR = lerp(corners, 2f / 3f, 1f);
        float[] botL = lerp(corners, 1f / 3f, 0f);
        float[] botR = lerp(corners, 2f / 3f, 0f);
        float[] leftT = lerp(corners, 0f, 2f / 3f);
        float[] leftB = lerp(corners, 0f, 1f / 3f);
        float[] rightT = lerp(corners, 1f, 2f / 3f);
        float[] rightB = lerp(corners, 1f, 1f / 3f);

        // Gray structural lines — all 3x3 grid boundaries
        float r = 0.5f, g = 0.5f, b = 0.5f, a = 0.6f;
        // The border plus two vertical and two horizontal lines divide the face into nine equal
        // cells.
        VertexConsumer lines = bufferSource.getBuffer(RenderTypes.LINES);
        drawLine(poseStack, lines, corners[0], corners[1], r, g, b, a);
        drawLine(poseStack, lines, corners[1], corners[2], r, g, b, a);
        drawLine(poseStack, lines, corners[2], corners[3], r, g, b, a);
        drawLine(poseStack, lines, corners[3], corners[0], r, g, b, a);
        drawLine(poseStack, lines, topL, botL, r, g, b, a);
        drawLine(poseStack, lines, topR, botR, r, g, b, a);
        drawLine(poseStack, lines, leftT, rightT, r, g, b, a);
        drawLine(poseStack, lines, leftB, rightB, r, g, b, a);

        // Highlighted cell (cyan) — the hovered zone
        float[] zTL, zTR, zBR, zBL;
        // Each zone picks its cell's corners in TL, TR, BR, BL order. NORTH* zones use the top row
        // (v 2/3..1), SOUTH* the bottom row, WEST* the left column (u 0..1/3) and EAST* the right
        // column. Any other zone falls back to the center cell.
        switch (zone) {
            case NORTH_WEST:
                zTL = corners[0];
                zTR = topL;
                zBR = r1c1;
                zBL = leftT; break;
            case NORTH:
                zTL = topL;
                zTR = topR;
                zBR = r1c2;
                zBL = r1c1; break;
            case NORTH_EAST:
                zTL = topR;
                zTR = corners[1];
                zBR = rightT;
                zBL = r1c2; break;
            case WEST:
                zTL = leftT;
                zTR = r1c1;
                zBR = r2c1;
                zBL = leftB; break;
            case CENTER:
                zTL = r1c1;
                zTR = r1c2;
                zBR = r2c2;
                zBL = r2c1; break;
            case EAST:
                zTL = r1c2;
                zTR = rightT;
                zBR = rightB;
                zBL = r2c2; break;
            case SOUTH_WEST:
                zTL = leftB;
                zTR = r2c1;
                zBR = botL;
                zBL = corners[3]; break;
            case SOUTH:
                zTL = r2c1;
                zTR = r2c2;
                zBR = botR;
                zBL = botL; break;
            case SOUTH_EAST:
                zTL = r2c2;
                zTR = rightB;
                zBR = corners[2];
                zBL = botR; break;
            default:
                zTL = r1c1;
                zTR = r1c2;
                zBR = r2c2;
                zBL = r2c1; break;
        }
        // The cell outline is drawn in cyan through the same lines consumer as the gray grid, on
        // top of it.
        float lr = 0.0f, lg = 1.0f, lb = 1.0f, la = 1.0f;
        drawLine(poseStack, lines, zTL, zTR, lr, lg, lb, la);
        drawLine(poseStack, lines, zTR, zBR, lr, lg, lb, la);
        drawLine(poseStack, lines, zBR, zBL, lr, lg, lb, la);
        drawLine(poseStack, lines, zBL, zTL, lr, lg, lb, la);

        // Cyan fill — highlighted zone
        float hr = 0.0f, hg = 1.0f, hb = 1.0f, ha = 0.25f;
        // Translucent fill (alpha 0.25) over the same four corners as the outline.
        drawQuad(poseStack, bufferSource.getBuffer(RenderTypes.debugQuads()),
                zTL, zTR, zBR, zBL, hr, hg, hb, ha);

        // The clicked-block pose ends here; the preview below gets its own push and pop.
        poseStack.popPose();

        // === Preview corner piece at adjacent block position ===
        BlockPos placePos = pos.relative(face);
        poseStack.pushPose();
        cam = Minecraft.getInstance().gameRenderer.getMainCamera().position();
        poseStack.translate(placePos.getX() - cam.x, placePos.getY() - cam.y, placePos.getZ() - cam.z);

        CornerType previewType;
        CornerDirection previewDir;
        // Corner cells preview an INSIDE piece, edge cells an OUTSIDE piece and the center cell a
        // T_JUNCTION. Each takes its direction from CornerPlacementState. Any other zone previews
        // an OUTSIDE NORTH_WEST piece.
        switch (zone) {
            case NORTH_WEST:
            case NORTH_EAST:
            case SOUTH_WEST:
            case SOUTH_EAST:
                previewType = CornerType.INSIDE;
                previewDir = CornerPlacementState.getInsideCornerDirection(zone); break;
            case NORTH:
            case WEST:
            case EAST:
            case SOUTH:
                previewType = CornerType.OUTSIDE;
                previewDir = CornerPlacementState.getOuterCornerDirection(zone); break;
            case CENTER:
                previewType = CornerType.T_JUNCTION;
                previewDir = CornerPlacementState.getTJunctionDirection(); break;
            default:
                previewType = CornerType.OUTSIDE;
                previewDir = CornerDirection.NORTH_WEST; break;
        }

        float pr = 0.0f, pg = 1.0f, pb = 0.5f, pa = 0.8f;
        float fr = 0.0f, fg = 0.8f, fb = 0.4f, fa = 0.15f;

        // Each returned box is a {min, max} pair in the preview cell's 0..1 space. Each box is
        // outlined and filled separately, leaving unfilled the side whose direction points back
        // toward the clicked block.
        float[][][] boxes = getCornerBoxes(previewType, previewDir);
        for (float[][] box : boxes) {
            VertexConsumer boxLines = bufferSource.getBuffer(RenderTypes.LINES);
            drawBoxWireframe(poseStack, boxLines,
                    box[0][0], box[0][1], box[0][2], box[1][0], box[1][1], box[1][2],
                    pr, pg, pb, pa);
            drawBoxFilledSkipFace(poseStack, bufferSource.getBuffer(RenderTypes.debugQuads()),
                    box[0][0], box[0][1], box[0][2], box[1][0], box[1][1], box[1][2],
                    face.getOpposite(), fr, fg, fb, fa);
        }
        poseStack.popPose();
    }

    /**
     * Return corner preview boxes for the given type and direction, in slab block space (0-1).
     */
    private float[][][] getCornerBoxes(CornerType type, CornerDirection dir) {
        // Each box is {{minX, minY, minZ}, {maxX, maxY, maxZ}}
        return switch (type) {
            // OUTSIDE gives two boxes forming an L over three quarters of the cell. For NORTH_WEST
            // these are the west half (X 0..0.5, full Z) and the north-east quarter (X 0.5..1, Z
            // 0..0.5), leaving the south-east quarter open.
            case OUTSIDE -> switch (dir) {
                case NORTH_WEST -> new float[][][]{
                        {{0, 0, 0}, {0.5f, 1, 1}},
                        {{0.5f, 0, 0}, {1, 1, 0.5f}}
                };
                case NORTH_EAST -> new float[][][]{
                        {{0.5f, 0, 0}, {1, 1, 1}},
                        {{0, 0, 0}, {0.5f, 1, 0.5f}}
                };
                case SOUTH_EAST -> new float[][][]{
                        {{0.5f, 0, 0}, {1, 1, 1}},
                        {{0, 0, 0.5f}, {0.5f, 1, 1}}
                };
                case SOUTH_WEST -> new float[][][]{
                        {{0, 0, 0}, {0.5f, 1, 1}},
                        {{0.5f, 0, 0.5f}, {1, 1, 1}}
                };
            };
            // INSIDE is a single quarter column in the named corner; for example, SOUTH_EAST
            // covers X 0.5..1, Z 0.5..1.
            case INSIDE -> switch (dir) {
                case NORTH_WEST -> new float[][][]{
                        {{0, 0, 0}, {0.5f, 1, 0.5f}}
                };
                case NORTH_EAST -> new float[][][]{
                        {{0.5f, 0, 0}, {1, 1, 0.5f}}
                };
                case SOUTH_EAST -> new float[][][]{
                        {{0.5f, 0, 0.5f}, {1, 1, 1}}
                };
                case SOUTH_WEST -> new float[][][]{
                        {{0, 0, 0.5f}, {0.5f, 1, 1}}
                };
            };
            // CENTER pieces use 0.25..0.75 bands. For NORTH_WEST this is a centered arm at X
            // 0.25..0.75 running from Z=0 to 0.75, plus a west stub at X 0..0.25 across Z
            // 0.25..0.75.
            case CENTER -> switch (dir) {
                case NORTH_WEST -> new float[][][]{
                        {{0.25f, 0, 0}, {0.75f, 1, 0.75f}},
                        {{0, 0, 0.25f}, {0.25f, 1, 0.75f}}
                };
                case NORTH_EAST -> new float[][][]{
                        {{0.25f, 0, 0}, {0.75f, 1, 0.75f}},
                        {{0.75f, 0, 0.25f}, {1, 1, 0.75f}}
                };
                case SOUTH_EAST -> new float[][][]{
                        {{0.25f, 0, 0.25f}, {0.75f, 1, 1}},
                        {{0.75f, 0, 0.25f}, {1, 1, 0.75f}}
                };
                case SOUTH_WEST -> new float[][][]{
                        {{0.25f, 0, 0.25f}, {0.75f, 1, 1}},
                        {{0, 0, 0.25f}, {0.25f, 1, 0.75f}}
                };
            };
            // T_JUNCTION is a full half plus a centered arm toward the opposite edge. NORTH_WEST
            // gives the north half (Z 0..0.5) and an arm at X 0.25..0.75, Z 0.5..1; NORTH_EAST
            // gives the east half and an arm reaching west.
            case T_JUNCTION -> switch (dir) {
                case NORTH_WEST -> new float[][][]{
                        {{0, 0, 0}, {1, 1, 0.5f}},
                        {{0.25f, 0, 0.5f}, {0.75f, 1, 1}}
                };
                case NORTH_EAST -> new float[][][]{
                        {{0.5f, 0, 0}, {1, 1, 1}},
                        {{0, 0, 0.25f}, {0.5f, 1, 0.75f}}
                };
                case SOUTH_EAST -> new float[][][]{
                        {{0, 0, 0.5f}, {1, 1, 1}},
                        {{0.25f, 0, 0}, {0.75f, 1, 0.5f}}
                };
                case SOUTH_WEST -> new float[][][]{
                        {{0, 0, 0}, {0.5f, 1, 1}},
                        {{0.5f, 0, 0.25f}, {1, 1, 0.75f}}
                };
            };
        };
    }

    /**
     * Draw a wireframe box (12 edges) using the PoseStack.Pose with direct normals.
     */
    private void drawBoxWireframe(PoseStack poseStack, VertexConsumer consumer,
                                   float x1, float y1, float z1, float x2, float y2, float z2,
                                   float r, float g, float b, float a) {
        // Bottom face edges
        drawLine(poseStack, consumer, new float[]{x1, y1, z1}, new float[]{x2, y1, z1}, r, g, b, a);
        // (x1,y1,z1) and (x2,y2,z2) are opposite corners. The twelve edges are built from
        // combinations of their coordinates: four at y1, four at y2 and four vertical.
        drawLine(poseStack, consumer, new float[]{x2, y1, z1}, new float[]{x2, y1, z2}, r, g, b, a);
        drawLine(poseStack, consumer, new float[]{x2, y1, z2}, new float[]{x1, y1, z2}, r, g, b, a);
        drawLine(poseStack, consumer, new float[]{x1, y1, z2}, new float[]{x1, y1, z1}, r, g, b, a);
        // Top face edges
        drawLine(poseStack, consumer, new float[]{x1, y2, z1}, new float[]{x2, y2, z1}, r, g, b, a);
        drawLine(poseStack, consumer, new float[]{x2, y2, z1}, new float[]{x2, y2, z2}, r, g, b, a);
        drawLine(poseStack, consumer, new float[]{x2, y2, z2}, new float[]{x1, y2, z2}, r, g, b, a);
        drawLine(poseStack, consumer, new float[]{x1, y2, z2}, new float[]{x1, y2, z1}, r, g, b, a);
        // Vertical edges
        drawLine(poseStack, consumer, new float[]{x1, y1, z1}, new float[]{x1, y2, z1}, r, g, b, a);
        drawLine(poseStack, consumer, new float[]{x2, y1, z1}, new float[]{x2, y2, z1}, r, g, b, a);
        drawLine(poseStack, consumer, new float[]{x2, y1, z2}, new float[]{x2, y2, z2}, r, g, b, a);
        drawLine(poseStack, consumer, new float[]{x1, y1, z2}, new float[]{x1, y2, z2}, r, g, b, a);
    }

    /**
     * Draw a semi-transparent filled box (6 faces) at block-render level.
     */
    private void drawBoxFilled(PoseStack poseStack, VertexConsumer consumer,
                                float x1, float y1, float z1, float x2, float y2, float z2,
                                float r, float g, float b, float a) {
        // A null skipFace matches none of the six directions, so all faces are drawn.
        drawBoxFilledSkipFace(poseStack, consumer, x1, y1, z1, x2, y2, z2, null, r, g, b, a);
    }

    /**
     * Draw a semi-transparent filled box, skipping one face.
     */
    private void drawBoxFilledSkipFace(PoseStack poseStack, VertexConsumer consumer,
                                        float x1, float y1, float z1, float x2, float y2, float z2,
                                        Direction skipFace, float r, float g, float b, float a) {
        // Bottom (y1)
        if (skipFace != Direction.DOWN) {
            // Each face is one quad, drawn unless skipFace equals the direction of the side it
            // lies on. Skipping NORTH drops the z1 quad, and skipping EAST drops the x2 quad.
            drawQuad(poseStack, consumer,
                    new float[]{x1, y1, z1}, new float[]{x2, y1, z1},
                    new float[]{x2, y1, z2}, new float[]{x1, y1, z2},
                    r, g, b, a);
        }
        // Top (y2)
        if (skipFace != Direction.UP) {
            drawQuad(poseStack, consumer,
                    new float[]{x1, y2, z2}, new float[]{x2, y2, z2},
                    new float[]{x2, y2, z1}, new float[]{x1, y2, z1},
                    r, g, b, a);
        }
        // North (z1)
        if (skipFace != Direction.NORTH) {
            drawQuad(poseStack, consumer,
                    new float[]{x1, y2, z1}, new float[]{x2, y2, z1},
                    new float[]{x2, y1, z1}, new float[]{x1, y1, z1},
                    r, g, b, a);
        }
        // South (z2)
        if (skipFace != Direction.SOUTH) {
            drawQuad(poseStack, consumer,
                    new float[]{x2, y2, z2}, new float[]{x1, y2, z2},
                    new float[]{x1, y1, z2}, new float[]{x2, y1, z2},
                    r, g, b, a);
        }
        // West (x1)
        if (skipFace != Direction.WEST) {
            drawQuad(poseStack, consumer,
                    new float[]{x1, y2, z2}, new float[]{x1, y2, z1},
                    new float[]{x1, y1, z1}, new float[]{x1, y1, z2},
                    r, g, b, a);
        }
        // East (x2)
        if (skipFace != Direction.EAST) {
            drawQuad(poseStack, consumer,
                    new float[]{x2, y2, z1}, new float[]{x2, y2, z2},
                    new float[]{x2, y1, z2}, new float[]{x2, y1, z1},
                    r, g, b, a);
        }
    }

    /**
     * Bilinear interpolation from corner array. u=0→left, u=1→right, v=0→bottom, v=1→top.
     * Corners order: [TL, TR, BR, BL].
     */
    private float[] lerp(float[][] corners, float u, float v) {
        // First interpolates along the top edge (TL→TR) and the bottom edge (BL→BR) by u, then
        // blends between those two points by v. With NORTH corners, u=2/3 and v=1/3 give top (1/3,
        // 1, −0.002), bottom (1/3, 0, −0.002) and result (1/3, 1/3, −0.002).
        float[] top = new float[]{
                corners[0][0] * (1 - u) + corners[1][0] * u,
                corners[0][1] * (1 - u) + corners[1][1] * u,
                corners[0][2] * (1 - u) + corners[1][2] * u
        };
        float[] bot = new float[]{
                corners[3][0] * (1 - u) + corners[2][0] * u,
                corners[3][1] * (1 - u) + corners[2][1] * u,
                corners[3][2] * (1 - u) + corners[2][2] * u
        };
        return new float[]{
                bot[0] * (1 - v) + top[0] * v,
                bot[1] * (1 - v) + top[1] * v,
                bot[2] * (1 - v) + top[2] * v
        };
    }

    /**
     * Component-wise average of two points; for example, (0,0,0) and (1,1,0) give (0.5,0.5,0).
     */
    private float[] midpoint(float[] a, float[] b) {
        return new float[]{(a[0] + b[0]) / 2, (a[1] + b[1]) / 2, (a[2] + b[2]) / 2};
    }
}
