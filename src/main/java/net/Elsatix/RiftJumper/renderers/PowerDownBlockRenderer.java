/*
 * Draws a powerdown block entity by passing its texture to PowerUpBlockRenderer's quad drawing, so
 * the two kinds differ only in texture.
 */
package net.Elsatix.RiftJumper.renderers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.Elsatix.RiftJumper.block.Entity.PowerDownBlockEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;

/**
 * Draws the texture of the block's current powerdown, the same way as PowerUpBlockRenderer.
 */
public class PowerDownBlockRenderer implements BlockEntityRenderer<PowerDownBlockEntity> {

    public PowerDownBlockRenderer() {
    }

    @Override
    public void render(PowerDownBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        // renderTexture is package-private and is reachable because both renderers share this
        // package; partialTick is unused because the quad never moves.
        PowerUpBlockRenderer.renderTexture(blockEntity.getTexture(), poseStack, bufferSource, packedLight, packedOverlay);
    }
}
