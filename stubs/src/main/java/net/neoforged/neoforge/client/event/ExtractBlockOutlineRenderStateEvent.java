// Stand-in for NeoForge's ExtractBlockOutlineRenderStateEvent: collects custom outline renderers.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.CustomBlockOutlineRenderer;

public class ExtractBlockOutlineRenderStateEvent extends Event {
    private final BlockOutlineRenderState renderState;
    private final List<CustomBlockOutlineRenderer> customRenderers = new ArrayList<>();

    public ExtractBlockOutlineRenderStateEvent(BlockOutlineRenderState renderState) {
        this.renderState = renderState;
    }

    public BlockOutlineRenderState getRenderState() { return renderState; }

    public void addCustomRenderer(CustomBlockOutlineRenderer renderer) { customRenderers.add(renderer); }

    public List<CustomBlockOutlineRenderer> getCustomRenderers() { return customRenderers; }
}
