/*
 * Carries one vertical slab's orientation flags and up to two block render states from extraction
 * to submission; block2RenderState is set only for double slabs.
 */
package com.brivotra;

import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.Direction;

public class VerticalSlabRenderState extends BlockEntityRenderState {
    public Direction facing = Direction.NORTH;
    public boolean isDouble = false;
    public boolean isCentered = false;
    public MovingBlockRenderState block1RenderState;
    public MovingBlockRenderState block2RenderState;
}
