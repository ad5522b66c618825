// Stand-in for Minecraft 26.1's ModelBaker.
package net.minecraft.client.resources.model;

import net.minecraft.client.resources.model.sprite.MaterialBaker;

public interface ModelBaker {
    MaterialBaker materials();
}
