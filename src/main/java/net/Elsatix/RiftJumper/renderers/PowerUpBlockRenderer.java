package net.Elsatix.RiftJumper.renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.Elsatix.RiftJumper.block.Entity.PowerUpBlockEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the texture of the block's current powerup, so the block shows which powerup it holds.
 */
public class PowerUpBlockRenderer implements BlockEntityRenderer<PowerUpBlockEntity> {

    public PowerUpBlockRenderer() {
    }

    @Override
    public void render(PowerUpBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        renderTexture(blockEntity.getTexture(), poseStack, bufferSource, packedLight, packedOverlay);
    }

    /**
     * One upright quad through the middle of the block, facing south, with the whole texture on it.
     */
    static void renderTexture(ResourceLocation texture, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.entityCutout(texture));
        PoseStack.Pose pose = poseStack.last();
        float[][] corners = {{0, 0, 0, 1}, {1, 0, 1, 1}, {1, 1, 1, 0}, {0, 1, 0, 0}}; // x, y, u, v
        for (float[] corner : corners) {
            consumer.addVertex(pose, corner[0], corner[1], 0.5f)
                    .setColor(0xFFFFFFFF)
                    .setUv(corner[2], corner[3])
                    .setOverlay(packedOverlay)
                    .setLight(packedLight)
                    .setNormal(pose, 0, 0, 1);
        }
    }
}
