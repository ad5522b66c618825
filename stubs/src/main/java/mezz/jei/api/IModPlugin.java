// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.resources.Identifier;

public interface IModPlugin {
    Identifier getPluginUid();

    default void registerItemSubtypes(ISubtypeRegistration registration) {}
}
