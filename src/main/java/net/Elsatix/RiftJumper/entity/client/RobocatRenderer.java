/*
 * Draws the robocat with its baked model and one fixed texture.
 */
package net.Elsatix.RiftJumper.entity.client;

import net.Elsatix.RiftJumper.entity.custom.RobocatEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RobocatRenderer extends MobRenderer<RobocatEntity, RobocatModel<RobocatEntity>> {
    public RobocatRenderer(EntityRendererProvider.Context context) {
        // 0.4 is the radius of the shadow under the mob.
        super(context, new RobocatModel<>(context.bakeLayer(RobocatModel.LAYER_LOCATION)), 0.4f);
    }

    @Override
    public ResourceLocation getTextureLocation(RobocatEntity entity) {
        // Resolved in the riftjumper namespace, so the file sits at
        // assets/riftjumper/textures/entity/robocat.png.
        return ResourceLocation.fromNamespaceAndPath("riftjumper", "textures/entity/robocat.png");
    }
}
