/*
 * Draws the robogolem with its baked two-part model and one fixed texture.
 */
package net.Elsatix.RiftJumper.entity.client;

import net.Elsatix.RiftJumper.entity.custom.RobogolemEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RobogolemRenderer extends MobRenderer<RobogolemEntity, RobogolemModel<RobogolemEntity>> {
    public RobogolemRenderer(EntityRendererProvider.Context context) {
        // 0.6 is the radius of the shadow under the mob.
        super(context, new RobogolemModel<>(context.bakeLayer(RobogolemModel.LAYER_LOCATION)), 0.6f);
    }

    @Override
    public ResourceLocation getTextureLocation(RobogolemEntity entity) {
        // Resolved in the riftjumper namespace, so the file sits at
        // assets/riftjumper/textures/entity/robogolem.png.
        return ResourceLocation.fromNamespaceAndPath("riftjumper", "textures/entity/robogolem.png");
    }
}
