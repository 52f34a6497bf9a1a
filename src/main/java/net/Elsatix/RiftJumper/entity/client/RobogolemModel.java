/*
 * Client model for the robogolem. It has two sibling parts, body and head, which createBodyLayer
 * defines, the constructor looks up by name, and renderToBuffer draws one after the other with no
 * animation.
 */
package net.Elsatix.RiftJumper.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.Elsatix.RiftJumper.entity.custom.RobogolemEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class RobogolemModel<T extends RobogolemEntity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("riftjumper", "robogolem"), "main");

    private final ModelPart body;
    private final ModelPart head;

    public RobogolemModel(ModelPart root) {
        this.body = root.getChild("body");
        // Both names must match the ones in createBodyLayer, or the lookup fails.
        this.head = root.getChild("head");
    }

    /**
     * A 12 wide body with an 8 wide head on top, 16 tall in all.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition root = meshDefinition.getRoot();
        // The box's y -10 to 0 on a pivot at 24 spans 14 to 24 in model space, so it stands on the
        // ground line.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-6.0F, -10.0F, -6.0F, 12.0F, 10.0F, 12.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        // The pivot at 14 is the body's top, so the head spans 8 to 14. The body's texture takes 2
        // × (12 + 12) = 48 by 12 + 10 = 22 pixels, so the head's starts at row 22 and needs 32 by
        // 14, ending at row 36 inside 64.
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 22)
                .addBox(-4.0F, -6.0F, -4.0F, 8.0F, 6.0F, 8.0F), PartPose.offset(0.0F, 14.0F, 0.0F));
        return LayerDefinition.create(meshDefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        body.render(poseStack, buffer, packedLight, packedOverlay, color);
        // The parts are siblings under the root, so each is drawn itself; the head never turns,
        // since setupAnim is empty.
        head.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
