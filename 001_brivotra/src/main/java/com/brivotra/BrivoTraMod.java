/*
 * Wires the mod into the game when the constructor runs: registries, discovery of slabs for other
 * mods' blocks, recipe generation and networking on every side, plus rendering and input hooks on
 * clients only. The client handlers first check whether either hand holds a vertical slab or
 * corner item. The block outline hook then adds the placement overlay. Shift plus scroll over a
 * zone changes the shared static state in CenterSlabState or CornerPlacementState and sends the
 * whole state to the server as one PlacementModePayload.
 */
package com.brivotra;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ExtractBlockOutlineRenderStateEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterBlockStateModels;
import net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod(BrivoTraMod.MOD_ID)
public class BrivoTraMod {

    /**
     * Used as the namespace for the special renderer ids, the block state model id, the JEI plugin
     * id and the payload registrar; the recipe and Jade code spell the same string out literally.
     */
    public static final String MOD_ID = "vertical_slabs";


    public BrivoTraMod(IEventBus modEventBus, Dist dist) {

        VerticalSlabRegistry.init();

        // Slabs for other mods' blocks discovered by an earlier launch
        List<String> moddedSlabs = ModdedSlabScanner.loadConfig(FMLPaths.GAMEDIR.get());
        // The list is read from the game directory once, in this constructor, and captured by the
        // lambda. Registration events fire before load completes, so blocks found by the later
        // scan can only be registered on a following launch.
        modEventBus.addListener(RegisterEvent.class, event -> ModdedSlabScanner.registerFromConfig(moddedSlabs, event));
        modEventBus.addListener(FMLLoadCompleteEvent.class, event -> ModdedSlabScanner.scanAndWriteConfig());

        // Register deferred registers
        VerticalSlabRegistry.BLOCKS.register(modEventBus);
        VerticalSlabRegistry.ITEMS.register(modEventBus);
        VerticalSlabRegistry.BLOCK_ENTITIES.register(modEventBus);
        VerticalSlabRegistry.DATA_COMPONENTS.register(modEventBus);
        BrivoTraTab.TABS.register(modEventBus);

        // Register model, renderer and payload listeners (model and renderer ones only on a client)
        if (dist.isClient()) modEventBus.addListener(this::registerBlockStateModels);
        if (dist.isClient()) modEventBus.addListener(this::registerSpecialRenderers);
        // Not limited to clients, because a dedicated server must also know the payload type to
        // receive it.
        modEventBus.addListener(this::registerPayloads);
        if (dist.isClient()) modEventBus.addListener(this::registerRenderers);

        // Register the server-side events
        NeoForge.EVENT_BUS.register(VerticalSlabEvents.class);

        // Register recipe generation
        NeoForge.EVENT_BUS.register(VerticalSlabRecipes.class);
        NeoForge.EVENT_BUS.register(ModdedSlabRecipes.class);

        // Block outline event — render placement overlay when holding a vertical slab item
        if (dist.isClient()) NeoForge.EVENT_BUS.addListener(this::onBlockOutline);

        // Mouse scroll event — cycle placement mode with shift + scroll
        if (dist.isClient()) NeoForge.EVENT_BUS.addListener(this::onMouseScroll);
    }

    /**
     * When the player is holding a vertical slab item, add the placement overlay
     * to the block outline rendering. The overlay displays a zone grid on
     * the hit face showing where the next click will place the slab.
     */
    private void onBlockOutline(ExtractBlockOutlineRenderStateEvent event) {
        Minecraft mc = Minecraft.getInstance();
        // Without a local player there is no held item to check.
        if (mc.player == null) return;

        // Either hand counts, so a slab held in the offhand also shows the overlay.
        boolean holdingSlab = mc.player.getMainHandItem().getItem() instanceof VerticalSlabItem
                || mc.player.getOffhandItem().getItem() instanceof VerticalSlabItem;
        boolean holdingCorner = mc.player.getMainHandItem().getItem() instanceof VerticalSlabCornerItem
                || mc.player.getOffhandItem().getItem() instanceof VerticalSlabCornerItem;
        if (!holdingSlab && !holdingCorner) return;

        // A new overlay renderer object is created for every outline event that passes the checks.
        event.addCustomRenderer(new VerticalSlabOverlayRenderer());
    }

    /**
     * Shift + Scroll to cycle placement modes while hovering specific zones.
     * This consumes the event so hotbar scrolling doesn't happen while in "scroll mode".
     */
    private void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        // Without shift held, the event is left alone and the hotbar scrolls normally.
        if (!mc.player.isShiftKeyDown()) return;

        boolean holdingSlab = mc.player.getMainHandItem().getItem() instanceof VerticalSlabItem
                || mc.player.getOffhandItem().getItem() instanceof VerticalSlabItem;
        boolean holdingCorner = mc.player.getMainHandItem().getItem() instanceof VerticalSlabCornerItem
                || mc.player.getOffhandItem().getItem() instanceof VerticalSlabCornerItem;
        if (!holdingSlab && !holdingCorner) return;

        // Entity hits and misses leave scrolling untouched; only a block under the crosshair can
        // select a zone.
        if (!(mc.hitResult instanceof BlockHitResult blockHit)) return;
        if (blockHit.getType() == HitResult.Type.MISS) return;

        Direction face = blockHit.getDirection();
        BlockPos pos = blockHit.getBlockPos();
        Vec3 hitLoc = blockHit.getLocation();

        // The zone is chosen from the hit point projected onto the hit face as two face-relative
        // coordinates.
        float u = VerticalSlabOverlayRenderer.getUStatic(face, pos, hitLoc);
        float v = VerticalSlabOverlayRenderer.getVStatic(face, pos, hitLoc);

        // If one hand holds a slab and the other a corner, the slab branch wins and corner zones
        // are never checked.
        if (holdingSlab) {
            VerticalSlabOverlayRenderer.SlabZone zone = VerticalSlabOverlayRenderer.getZone(u, v);
            // Only the centre zone reacts for straight slabs; shift-scrolling over any other zone
            // is not cancelled and still scrolls the hotbar.
            if (zone == VerticalSlabOverlayRenderer.SlabZone.CENTER) {
                CenterSlabState.toggle();
                // The mode is changed locally first and then mirrored to the server, so the server
                // can place with the same setting.
                sendPlacementModeToServer();
                event.setCanceled(true);
            }
        } else if (holdingCorner) {
            CornerPlacementState.CornerZone zone = CornerPlacementState.getCornerZone(u, v);
            // Edge zones and the centre cycle separate settings; any other zone falls to default,
            // and the scroll passes through uncancelled.
            switch (zone) {
                case NORTH, SOUTH, EAST, WEST -> {
                    CornerPlacementState.scrollOuter();
                    sendPlacementModeToServer();
                    event.setCanceled(true);
                }
                case CENTER -> {
                    CornerPlacementState.scrollCenter();
                    sendPlacementModeToServer();
                    event.setCanceled(true);
                }
                default -> {}
            }
        }
    }

    private void registerSpecialRenderers(RegisterSpecialModelRendererEvent event) {
        // Each id is bound to a unit codec, so decoding that renderer type yields a fresh Unbaked
        // with no configuration.
        event.register(
                Identifier.fromNamespaceAndPath(MOD_ID, "vertical_slab"),
                VerticalSlabItemRenderer.CODEC
        );
        event.register(
                Identifier.fromNamespaceAndPath(MOD_ID, "vertical_slab_corner"),
                VerticalSlabCornerItemRenderer.CODEC
        );
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(VerticalSlabRegistry.VERTICAL_SLAB_BLOCK_ENTITY.get(), VerticalSlabRenderer::new);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar(MOD_ID);
        // Registered as playToServer, so the payload travels only from client to server; the
        // handler delegates to PlacementModePayload.handleOnServer.
        registrar.playToServer(
                PlacementModePayload.TYPE,
                PlacementModePayload.STREAM_CODEC,
                (payload, context) -> PlacementModePayload.handleOnServer(payload, context)
        );
    }

    private void registerBlockStateModels(RegisterBlockStateModels event) {
        event.registerModel(
                Identifier.fromNamespaceAndPath(MOD_ID, "vertical_slab_dynamic"),
                VerticalSlabUnbakedModel.CODEC
        );
    }

    /** Sends the current placement-mode state to the server. */
    private void sendPlacementModeToServer() {
        Minecraft mc = Minecraft.getInstance();
        // The connection is null when no world is joined; the changed mode then stays local.
        if (mc.getConnection() != null) {
            // All three settings go out together on every change, with the enums sent as ordinals,
            // so the server decodes them by enum order and reordering those enums changes their
            // meaning.
            mc.getConnection().send(new PlacementModePayload(
                    CenterSlabState.getMode().ordinal(),
                    CornerPlacementState.getOuterVariant(),
                    CornerPlacementState.getTJunctionDirection().ordinal()));
        }
    }
}
