// Stand-in for Minecraft 26.1's MultiBufferSource; BufferSource records every vertex per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.rendertype.RenderType;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            List<Vertex> list = vertices.computeIfAbsent(type, t -> new ArrayList<>());
            return new VertexConsumer() {
                @Override public VertexConsumer addVertex(float x, float y, float z) { list.add(new Vertex(x, y, z)); return this; }
                @Override public VertexConsumer setColor(float r, float g, float b, float a) { list.get(list.size() - 1).color = new float[]{r, g, b, a}; return this; }
                // Normals and line width are dropped.
                @Override public VertexConsumer setNormal(float x, float y, float z) { return this; }
                @Override public VertexConsumer setLineWidth(float width) { return this; }
            };
        }

        /**
         * Draws and clears nothing, unlike the game's flush, so recorded vertices stay readable.
         */
        public void endBatch(RenderType type) {}

        public List<Vertex> vertices(RenderType type) { return vertices.getOrDefault(type, List.of()); }
    }

    final class Vertex {
        public final float x, y, z;
        public float[] color = {1, 1, 1, 1};

        Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
