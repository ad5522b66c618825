/*
 * Makes JEI treat each material of the vertical slab and corner items as its own subtype, so every
 * material block gets its own entry instead of one merged item. Both interpreters read the
 * material data component and fall back to the default id when it is missing, so unmarked stacks
 * group with the default material.
 */
package com.brivotra;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.resources.Identifier;

@JeiPlugin
public class BrivoTraJeiPlugin implements IModPlugin {

    @Override
    public Identifier getPluginUid() {
        return Identifier.fromNamespaceAndPath(BrivoTraMod.MOD_ID, "jei_plugin");
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // Tell JEI to differentiate items based on their SlabMaterialComponent
        registration.registerSubtypeInterpreter(VerticalSlabRegistry.SLAB_ITEM.get(), (stack, context) -> {
            SlabMaterialComponent comp = stack.get(VerticalSlabRegistry.MATERIAL.get());
            return comp != null ? comp.blockId() : SlabMaterialComponent.DEFAULT;
        });
        
        registration.registerSubtypeInterpreter(VerticalSlabRegistry.CORNER_ITEM.get(), (stack, context) -> {
            SlabMaterialComponent comp = stack.get(VerticalSlabRegistry.MATERIAL.get());
            return comp != null ? comp.blockId() : SlabMaterialComponent.DEFAULT;
        });
    }
}
