// Stand-in for Minecraft 26.1's Player: creative or survival.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private boolean creative;

    protected Player(Level level, UUID uuid) {
        super(level, uuid);
    }

    /**
     * A plain flag here; Minecraft reads the player's game mode.
     */
    public boolean isCreative() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }
}
