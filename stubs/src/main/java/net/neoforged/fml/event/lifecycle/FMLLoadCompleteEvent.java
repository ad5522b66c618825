// Stand-in for FML's FMLLoadCompleteEvent: posted on the mod bus once every mod has loaded.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLLoadCompleteEvent extends Event {}
