// Stand-in for Minecraft 26.1's Minecraft client: player, level, hit result, connection and models.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public HitResult hitResult;
    public final GameRenderer gameRenderer = new GameRenderer();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    private ModelManager modelManager;
    private ClientPacketListener connection;

    public static Minecraft getInstance() { return instance; }

    /** A fresh client, joined to a server through the connection. */
    public static Minecraft start(ClientLevel level, LocalPlayer player, ClientPacketListener connection, ModelManager models) {
        // Swaps in a new singleton; the game has no such method and creates its one client at
        // launch.
        instance = new Minecraft();
        instance.level = level;
        instance.player = player;
        instance.connection = connection;
        instance.modelManager = models;
        return instance;
    }

    public ModelManager getModelManager() { return modelManager; }

    public ClientPacketListener getConnection() { return connection; }
}
