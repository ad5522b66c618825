// Stand-in for Minecraft 26.1's MouseHandler: a scroll posts NeoForge's MouseScrollingEvent first.
package net.minecraft.client;

import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

public class MouseHandler {
    /** Scrolls the wheel; true when a listener consumed the scroll, false when it passes to the hotbar. */
    public boolean onScroll(double delta) {
        return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta)).isCanceled();
    }
}
