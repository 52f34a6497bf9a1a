/*
 * Listens on the mod event bus for two setup events. It binds each robot model's layer location to
 * its mesh factory, and it gives each robot entity type its attribute set. Both handlers read
 * suppliers from the entity registry, so they depend on that registration having run first.
 */
package net.Elsatix.RiftJumper.event;

import net.Elsatix.RiftJumper.entity.ModEntities;
import net.Elsatix.RiftJumper.entity.client.RobocatModel;
import net.Elsatix.RiftJumper.entity.client.RobogolemModel;
import net.Elsatix.RiftJumper.entity.custom.RobocatEntity;
import net.Elsatix.RiftJumper.entity.custom.RobogolemEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@EventBusSubscriber(modid = "riftjumper", bus = EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Without a layer definition here, baking the robocat model would find no mesh under its
        // layer location.
        event.registerLayerDefinition(RobocatModel.LAYER_LOCATION, RobocatModel::createBodyLayer);
        event.registerLayerDefinition(RobogolemModel.LAYER_LOCATION, RobogolemModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Every living entity type needs an attribute map; get is safe here because this event
        // fires after registries are filled.
        event.put(ModEntities.ROBOCAT.get(), RobocatEntity.createAttributes().build());
        event.put(ModEntities.ROBOGOLEM.get(), RobogolemEntity.createAttributes().build());
    }
}
