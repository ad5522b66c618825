/*
 * A data component value holding one block id string, serialized as a bare string when saved and
 * as a UTF-8 string on the network.
 */
package com.brivotra;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/** Data component storing the block id of a slab's material. */
public record SlabMaterialComponent(String blockId) {

    public static final String DEFAULT = "minecraft:stone";

    public static final Codec<SlabMaterialComponent> CODEC =
            Codec.STRING.xmap(SlabMaterialComponent::new, SlabMaterialComponent::blockId);

    /**
     * cast widens the codec's buffer type to RegistryFriendlyByteBuf.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SlabMaterialComponent> STREAM_CODEC =
            ByteBufCodecs.STRING_UTF8.map(SlabMaterialComponent::new,
                    SlabMaterialComponent::blockId).cast();
}
