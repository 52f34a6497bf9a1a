/*
 * Uses the robot items and spawn eggs on a block in the overworld and checks what they spawn, then
 * creates the client renderers HOST registered for the robots and the power blocks. useOn builds a
 * click on the top face of the block at clicked, and above collects entities of one class in the
 * one-block box over it, where spawned robots are expected. The renderer test records which render
 * types the power-up renderer asks for, and its vertex consumer discards everything it is given.
 */
package net.Elsatix.RiftJumper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.Elsatix.RiftJumper.block.Entity.ModBlockEntities;
import net.Elsatix.RiftJumper.block.Entity.PowerUpBlockEntity;
import net.Elsatix.RiftJumper.block.ModBlocks;
import net.Elsatix.RiftJumper.entity.ModEntities;
import net.Elsatix.RiftJumper.entity.client.RobocatRenderer;
import net.Elsatix.RiftJumper.entity.custom.RobocatEntity;
import net.Elsatix.RiftJumper.entity.custom.RobogolemEntity;
import net.Elsatix.RiftJumper.item.ModItems;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The robot items and spawn eggs, and what the client registers to draw the mod. */
class RobotsAndClientTest {
    private final TestWorld world = new TestWorld();
    /**
     * Robots spawn in the block above this one, centred at (3.5, 65, -1.5).
     */
    private final BlockPos clicked = new BlockPos(3, 64, -2);

    /**
     * Calls the item's useOn directly, with the stack in the main hand and a hit on the up face of
     * clicked; the player may be null.
     */
    private InteractionResult useOn(ServerPlayer player, ItemStack stack) {
        return stack.getItem().useOn(new UseOnContext(world.overworld, player, InteractionHand.MAIN_HAND, stack,
                new BlockHitResult(Vec3.ZERO, Direction.UP, clicked, false)));
    }

    /**
     * Entities of the given class whose bounds meet the unit box above clicked; the predicate
     * accepts all of them.
     */
    private <T extends Entity> List<T> above(Class<T> type) {
        return world.overworld.getEntitiesOfClass(type, new AABB(clicked.above()), e -> true);
    }

    @Test
    void theRobocatItemGivesATameRobocatOwnedByThePlayer() {
        ServerPlayer player = world.player("Steve", world.overworld);
        ItemStack stack = new ItemStack(ModItems.ROBOCAT.get(), 2);

        // For a survival player the item returns CONSUME and uses one of the stack's two.
        assertEquals(InteractionResult.CONSUME, useOn(player, stack));

        RobocatEntity cat = above(RobocatEntity.class).getFirst();
        assertTrue(cat.isTame());
        assertEquals(player.getUUID(), cat.getOwnerUUID());
        // The spawn point is the centre of the block above (3, 64, -2): x and z plus 0.5, y plus
        // 1.
        assertEquals(List.of(3.5, 65.0, -1.5), List.of(cat.getX(), cat.getY(), cat.getZ()));
        assertEquals(10.0, cat.getAttributeValue(Attributes.MAX_HEALTH));
        assertEquals(1, stack.getCount());
        // The overworld records played sounds; exactly one cat ambient sound is expected.
        assertEquals(List.of(SoundEvents.CAT_AMBIENT), world.overworld.playedSounds);

        // In creative mode the stack keeps its count, but a second robocat still spawns.
        player.setGameMode(GameType.CREATIVE);
        useOn(player, stack);
        assertEquals(1, stack.getCount());
        assertEquals(2, above(RobocatEntity.class).size());
    }

    @Test
    void withNoPlayerTheRobotItemFailsAndSpawnsNothing() {
        ItemStack stack = new ItemStack(ModItems.ROBOGOLEM.get());
        // With a null player the item must return FAIL, spawn nothing and keep its count.
        assertEquals(InteractionResult.FAIL, useOn(null, stack));
        assertTrue(above(Entity.class).isEmpty());
        assertEquals(1, stack.getCount());
    }

    @Test
    void aSpawnEggSpawnsItsRobot() {
        ServerPlayer player = world.player("Steve", world.overworld);
        useOn(player, new ItemStack(ModItems.ROBOGOLEM_SPAWN_EGG.get()));
        // The golem's max health is 40, against 10 for the robocat.
        assertEquals(40.0, above(RobogolemEntity.class).getFirst().getAttributeValue(Attributes.MAX_HEALTH));
    }

    @Test
    void theClientHasModelsAndRenderersForTheRobotsAndThePowerBlocks() {
        // The robocat renderer's texture is asked for with a null entity, so that lookup is
        // expected not to read the entity.
        RobocatRenderer cat = assertInstanceOf(RobocatRenderer.class, TestWorld.HOST.createEntityRenderer(ModEntities.ROBOCAT.get()));
        assertEquals(ResourceLocation.parse("riftjumper:textures/entity/robocat.png"), cat.getTextureLocation(null));
        assertNotNull(TestWorld.HOST.createEntityRenderer(ModEntities.ROBOGOLEM.get()));
        assertNotNull(TestWorld.HOST.createBlockEntityRenderer(ModBlockEntities.POWERDOWN_BE.get()));

        TestWorld.set(world.rift, clicked, ModBlocks.POWERUP.get());
        PowerUpBlockEntity powerUp = (PowerUpBlockEntity) world.rift.getBlockEntity(clicked);
        powerUp.setCurrentPowerup("dmgup1");
        List<RenderType> asked = new ArrayList<>();
        TestWorld.HOST.createBlockEntityRenderer(ModBlockEntities.POWERUP_BE.get())
                .render(powerUp, 0, new PoseStack(), type -> {
                    asked.add(type);
                    return new VertexConsumer() {};
                }, 0, 0);

        // The power-up renderer must ask exactly once, for an entity cutout type whose texture is
        // named after the current id, dmgup1.
        assertEquals(List.of(RenderType.entityCutout(ResourceLocation.parse("riftjumper:textures/item/dmgup1.png"))), asked);
        // The power-up block's own shape is invisible, so only its block entity renderer draws it.
        assertEquals(RenderShape.INVISIBLE, powerUp.getBlockState().getRenderShape());
    }
}
