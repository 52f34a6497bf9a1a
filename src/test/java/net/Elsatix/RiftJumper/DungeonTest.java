/*
 * Drives the dungeon through the block uses a player makes, with a fresh TestWorld for each test.
 * saveRooms(true) gives a room where the assertions expect a spawn point at (2, 1, 2), a door at
 * (4, 1, 2), a powerup at (0, 1, 0), a powerdown at (0, 1, 4) and a spawn block at (4, 1, 4).
 * saveRooms(false) and no save at all cover rooms that cannot be fully built.
 */
package net.Elsatix.RiftJumper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.Elsatix.RiftJumper.block.Entity.PowerDownBlockEntity;
import net.Elsatix.RiftJumper.block.Entity.PowerUpBlockEntity;
import net.Elsatix.RiftJumper.block.Entity.SpawnBlockEntity;
import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** Entering, going through doors and leaving, as a player does with the blocks. */
class DungeonTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos generator = new BlockPos(0, 64, 0);

    /**
     * Places the generator and uses it to put the rift above, then uses the rift, which moves the
     * player into the rift dimension where the first room is built.
     */
    private ServerPlayer enter() {
        ServerPlayer player = world.player("Steve", world.overworld);
        TestWorld.set(world.overworld, generator, ModBlocks.RIFTGENERATOR.get());
        TestWorld.use(world.overworld, player, generator);
        TestWorld.use(world.overworld, player, generator.above());
        return player;
    }

    private void assertAt(ServerPlayer player, Level level, double x, double y, double z) {
        assertEquals(level, player.level());
        // Compares all three coordinates exactly in one list, so a failure shows all of them at
        // once.
        assertEquals(List.of(x, y, z), List.of(player.getX(), player.getY(), player.getZ()));
    }

    @Test
    void riftGeneratorMakesARiftAboveIt() {
        world.saveRooms(true);
        ServerPlayer player = world.player("Steve", world.overworld);
        TestWorld.set(world.overworld, generator, ModBlocks.RIFTGENERATOR.get());
        TestWorld.use(world.overworld, player, generator);
        assertTrue(world.overworld.getBlockState(generator.above()).is(ModBlocks.ENTERRIFT.get()));
        assertEquals(world.overworld, player.level());
    }

    @Test
    void enteringBuildsTheFirstRoomFromItsMarkersAndPutsThePlayerOnTheSpawn() {
        world.saveRooms(true);
        // Seeds the shared speed total with 0.3, so the test can see that entering resets it to
        // 0.0.
        CurrentDungeonManager.modifierData.statChanged.put("SPE", 0.3);
        ServerPlayer player = enter();

        // 2.5, 1, 2.5 is the centre of (2, 1, 2), where the spawn marker was; the marker itself is
        // removed.
        assertAt(player, world.rift, 2.5, 1, 2.5);
        assertTrue(player.getPersistentData().getBoolean("RiftJumper_InDungeon"));
        assertEquals("riftjumper:rift", player.getPersistentData().getString("RiftJumper_DungeonID"));
        assertEquals(0.0, CurrentDungeonManager.modifierData.statChanged.get("SPE"));
        assertTrue(world.rift.getBlockState(new BlockPos(2, 1, 2)).isAir());
        assertTrue(world.rift.getBlockState(new BlockPos(4, 1, 2)).is(ModBlocks.DOORBLOCK.get()));
        PowerUpBlockEntity powerUp = (PowerUpBlockEntity) world.rift.getBlockEntity(new BlockPos(0, 1, 0));
        PowerDownBlockEntity powerDown = (PowerDownBlockEntity) world.rift.getBlockEntity(new BlockPos(0, 1, 4));
        assertTrue(List.of("dmgup1", "hpup1", "speedup1", "attackspeedup1").contains(powerUp.getCurrentPowerup()));
        assertTrue(List.of("dmgdown1", "hpdown1", "speeddown1", "attackspeeddown1").contains(powerDown.getCurrentPowerdown()));
        SpawnBlockEntity spawn = (SpawnBlockEntity) world.rift.getBlockEntity(new BlockPos(4, 1, 4));
        assertTrue(List.of("minecraft:zombie", "minecraft:skeleton").contains(spawn.getEntity().getString("id")));
        // The shared list holds every block of the 5 × 2 × 5 box, 50 positions, not just the
        // markers.
        assertEquals(5 * 2 * 5, DimensionEvents.getBlockPosList().size());
    }

    @Test
    void aDoorClearsTheOldRoomBuildsANewOneAndSavesItsPositions() {
        world.saveRooms(true);
        ServerPlayer player = enter();
        CurrentDungeonManager manager = player.getData(DungeonAttachments.DUNGEONMANAGER);
        int room = manager.getCRoom();
        var zombie = EntityType.ZOMBIE.create(world.rift);
        zombie.setPos(1.5, 1, 1.5);
        world.rift.addFreshEntity(zombie);
        // The zombie and this wool are added after the room was built, to show that the door
        // clears every block and mob in the box.
        TestWorld.set(world.rift, new BlockPos(1, 1, 3), Blocks.RED_WOOL);

        TestWorld.use(world.rift, player, new BlockPos(4, 1, 2));

        assertEquals(room + 1, manager.getCRoom());
        assertTrue(zombie.isRemoved());
        assertTrue(world.rift.getBlockState(new BlockPos(1, 1, 3)).isAir());
        assertTrue(world.rift.getBlockState(new BlockPos(4, 1, 2)).is(ModBlocks.DOORBLOCK.get()));
        assertAt(player, world.rift, 2.5, 1, 2.5);
        ListTag saved = player.getPersistentData().getList("DungeonPositions", Tag.TAG_COMPOUND);
        // The door saves all 50 positions under DungeonPositions; the last one lies on the x = 4
        // edge.
        assertEquals(50, saved.size());
        assertEquals(4, saved.getCompound(49).getInt("x"));
    }

    @Test
    void leavingByTheRiftRemovesModifiersAndTheRoomAndLandsAtWorldSpawn() {
        world.saveRooms(true);
        ServerPlayer player = enter();
        PowerUpBlockEntity powerUp = new PowerUpBlockEntity(new BlockPos(0, 0, 0), ModBlocks.POWERUP.get().defaultBlockState());
        powerUp.applyAPowerup(player, "dmgup1");
        // This modifier is not the mod's, so leaving removes only the mod's own: 20 base + 4 gives
        // the expected 24.
        player.getAttribute(Attributes.MAX_HEALTH).addOrReplacePermanentModifier(new AttributeModifier(ResourceLocation.withDefaultNamespace("armor"), 4, AttributeModifier.Operation.ADD_VALUE));
        BlockPos rift = new BlockPos(10, 1, 10);
        TestWorld.set(world.rift, rift, ModBlocks.ENTERRIFT.get());

        TestWorld.use(world.rift, player, rift);

        assertAt(player, world.overworld, 0.5, 64, 0.5);
        // 1.0 is the player's base attack damage, so the dmgup1 modifier is gone.
        assertEquals(1.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(24.0, player.getAttributeValue(Attributes.MAX_HEALTH));
        assertFalse(player.getPersistentData().contains("RiftJumper_InDungeon"));
        assertTrue(world.rift.getBlockState(new BlockPos(4, 1, 2)).isAir());
        assertTrue(world.rift.getBlockState(new BlockPos(0, 0, 0)).isAir());
        assertFalse(player.getData(DungeonAttachments.DUNGEONMANAGER).isInDungeon(player));
        powerUp.applyAPowerup(player, "dmgup1");
        // Applying dmgup1 again gives 1.0 + 1 = 2.0, so it starts from the base and does not stack
        // on the removed one.
        assertEquals(2.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Test
    void dyingInTheDungeonLeavesItForTheRespawnPoint() {
        world.saveRooms(true);
        ServerPlayer player = enter();
        // Forced respawn in the overworld; the expected 7.5, 70, -2.5 is the centre of (7, 70, -3)
        // on x and z.
        player.setRespawnPosition(Level.OVERWORLD, new BlockPos(7, 70, -3), 0, true, false);

        // The player is flagged as in the dungeon, so the death event calls leaveDungeon, which
        // clears the room and its spawn block.
        player.kill();

        assertAt(player, world.overworld, 7.5, 70, -2.5);
        assertTrue(world.rift.getBlockState(new BlockPos(4, 1, 4)).isAir());
    }

    @Test
    void aRoomIsClearedFromSavedPositionsAfterARestart() {
        world.saveRooms(true);
        ServerPlayer player = enter();
        // Going through the door saves DungeonPositions, which the restart below has to recover
        // from.
        TestWorld.use(world.rift, player, new BlockPos(4, 1, 2));
        // Emptying the shared list mimics a restart, so the clearing on death must refill it from
        // the saved positions.
        DimensionEvents.getBlockPosList().clear();

        player.kill();

        assertTrue(world.rift.getBlockState(new BlockPos(4, 1, 2)).isAir());
        assertEquals(0, world.rift.getEntities(null, new AABB(0, 0, 0, 5, 2, 5)).size());
    }

    @Test
    void aSecondRunStartsTheSpeedTotalsAtZero() {
        world.saveRooms(true);
        ServerPlayer player = enter();
        PowerUpBlockEntity powerUp = new PowerUpBlockEntity(new BlockPos(0, 0, 0), ModBlocks.POWERUP.get().defaultBlockState());
        powerUp.applyAPowerup(player, "speedup1");
        TestWorld.set(world.rift, new BlockPos(10, 1, 10), ModBlocks.ENTERRIFT.get());
        TestWorld.use(world.rift, player, new BlockPos(10, 1, 10));

        // The first run's rift above the generator is still there, so using it starts a second
        // run.
        TestWorld.use(world.overworld, player, generator.above());
        powerUp.applyAPowerup(player, "speedup1");

        // 0.2 is the base speed 0.1 plus one speedup1 step, so the first run's total did not carry
        // over; the tolerance absorbs floating point error.
        assertEquals(0.2, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
    }

    @Test
    void aRoomWithoutASpawnMarkerLeavesThePlayerAtTheOrigin() {
        world.saveRooms(false);
        ServerPlayer player = enter();
        // Without a spawn marker the player stays at the origin, and the purple marker is not
        // turned into a door.
        assertAt(player, world.rift, 0, 0, 0);
        assertTrue(world.rift.getBlockState(new BlockPos(4, 1, 2)).is(Blocks.PURPLE_WOOL));
    }

    @Test
    void aRoomThatWasNeverSavedSaysThePlacementFailed() {
        ServerPlayer player = enter();
        assertAt(player, world.rift, 0, 0, 0);
        // With no saved room the player stays at the origin, and the first chat message reports
        // the failure.
        assertEquals("Structure placement failed.", player.receivedMessages.getFirst().getString());
    }
}
