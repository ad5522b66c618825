/*
 * Replaces the name Jade shows for vertical slab and corner blocks with a translated name built
 * from the block's first stored material. Client registration binds the single enum instance to
 * both block classes. Jade then calls appendTooltip for each looked-at block, and the provider
 * acts only when the block entity is a VerticalSlabBlockEntity. Any other block entity leaves the
 * tooltip untouched.
 */
package com.brivotra;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.JadeIds;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin
public class BrivoTraJadePlugin implements IWailaPlugin {

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(NameProvider.INSTANCE, VerticalSlabBlock.class);
        registration.registerBlockComponent(NameProvider.INSTANCE, VerticalSlabCornerBlock.class);
    }

    public enum NameProvider implements IBlockComponentProvider {
        INSTANCE;

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            // Only block1 is read, so a double slab holding two different materials is named after
            // its first material alone.
            if (accessor.getBlockEntity() instanceof VerticalSlabBlockEntity be) {
                Block baseBlock = VerticalSlabBlock.resolveBlockStatic(be.getBlock1());
                Component name;
                // Both block classes share the same block entity class, so the block itself, not
                // the entity, decides which translation key is used.
                if (accessor.getBlock() instanceof VerticalSlabCornerBlock) {
                    name = Component.translatable("block.vertical_slabs.vertical_slab_corner.named", baseBlock.getName());
                } else {
                    name = Component.translatable("block.vertical_slabs.vertical_slab.named", baseBlock.getName());
                }
                // Replacing the core name entry instead of adding a line keeps a single name in
                // the tooltip.
                tooltip.replace(JadeIds.CORE_OBJECT_NAME, name);
            }
        }

        @Override
        public Identifier getUid() {
            return Identifier.fromNamespaceAndPath("vertical_slabs", "block_name");
        }

        @Override
        public int getDefaultPriority() {
            return -9900;
        }
    }
}
