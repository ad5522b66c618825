// Stand-in for Minecraft 26.1's BlockOutlineRenderState.
package net.minecraft.client.renderer.state.level;

import net.minecraft.core.BlockPos;

public record BlockOutlineRenderState(BlockPos pos) {}
