// Stand-in for Minecraft 26.1's SpecialModelRenderer: an item renderer that submits from an argument of the stack.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3fc;

public interface SpecialModelRenderer<T> {
    @Nullable
    T extractArgument(ItemStack stack);

    void submit(@Nullable T argument, PoseStack poseStack, SubmitNodeCollector collector, int lightCoords,
                int overlayCoords, boolean hasFoil, int outlineColor);

    void getExtents(Consumer<Vector3fc> output);

    interface Unbaked<T> {
        @Nullable
        SpecialModelRenderer<T> bake(BakingContext context);

        MapCodec<? extends Unbaked<T>> type();
    }

    /**
     * Empty in this stub; Minecraft's BakingContext supplies entity models and sprites.
     */
    record BakingContext() {}
}
