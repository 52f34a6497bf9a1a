/*
 * Binds renderers on the client's mod event bus: the two block-entity types get their power-up and
 * power-down renderers, and the two custom entity types get theirs.
 */
package net.Elsatix.RiftJumper;

import net.Elsatix.RiftJumper.block.Entity.ModBlockEntities;
import net.Elsatix.RiftJumper.entity.ModEntities;
import net.Elsatix.RiftJumper.entity.client.RobocatRenderer;
import net.Elsatix.RiftJumper.entity.client.RobogolemRenderer;
import net.Elsatix.RiftJumper.renderers.PowerDownBlockRenderer;
import net.Elsatix.RiftJumper.renderers.PowerUpBlockRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this class from loading on a dedicated server, where the client renderer
 * classes are absent.
 */
@EventBusSubscriber(modid = "riftjumper", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class EventBusSubscriberClass {


    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The factory ignores its context and builds a new renderer each time it is called.
        event.registerBlockEntityRenderer(
                ModBlockEntities.POWERUP_BE.get(),
                ctx -> new PowerUpBlockRenderer()
        );
        event.registerBlockEntityRenderer(
                ModBlockEntities.POWERDOWN_BE.get(),
                ctx -> new PowerDownBlockRenderer()
        );
        event.registerEntityRenderer(ModEntities.ROBOCAT.get(), RobocatRenderer::new);
        event.registerEntityRenderer(ModEntities.ROBOGOLEM.get(), RobogolemRenderer::new);
    }
}
