/*
 * Places spawn blocks in the rift, calls onCreate so each picks a mob, and ticks the server to see
 * when and what they spawn. getEntity returns the mob as a compound whose id is expected to be a
 * zombie or a skeleton. Once a non-spectator player is within reach, a tick spawns that mob at the
 * block centre and removes the block. A spawned mob may get a name from the config list followed
 * by " the " and its type.
 */
package net.Elsatix.RiftJumper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.Elsatix.RiftJumper.block.Entity.SpawnBlockEntity;
import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** A mob spawn block made from a marker, waiting for a player to come near. */
class SpawnBlockTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos pos = new BlockPos(0, 1, 0);

    /**
     * onCreate picks the mob id that getEntity returns afterwards.
     */
    private SpawnBlockEntity spawnBlock() {
        TestWorld.set(world.rift, pos, ModBlocks.SPAWNBLOCK.get());
        SpawnBlockEntity be = (SpawnBlockEntity) world.rift.getBlockEntity(pos);
        be.onCreate();
        return be;
    }

    /**
     * Mobs in the block's box grown by one on every side, from (-1,0,-1) to (2,3,2).
     */
    private List<Mob> mobs() {
        return world.rift.getEntitiesOfClass(Mob.class, new AABB(pos).inflate(1), mob -> true);
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            world.server.tickServer();
        }
    }

    @Test
    void itSpawnsItsMobOnceANonSpectatorPlayerIsNear() {
        String id = spawnBlock().getEntity().getString("id");
        assertTrue(List.of("minecraft:zombie", "minecraft:skeleton").contains(id));
        // A player 20 blocks away and a spectator must not trigger a spawn in four ticks.
        ServerPlayer far = world.player("Far", world.rift);
        far.setPos(0, 1, 20);
        ServerPlayer spectator = world.player("Spectator", world.rift);
        spectator.setGameMode(GameType.SPECTATOR);
        tick(4);
        assertTrue(mobs().isEmpty());

        // At 15 blocks the player is in range, and two ticks must give exactly one mob.
        far.setPos(0, 1, 15);
        tick(2);

        assertEquals(1, mobs().size());
        Mob mob = mobs().getFirst();
        // The id is matched by prefixing the lower-cased type description with minecraft:, which
        // expects the description to read as the plain type name.
        assertEquals(id, "minecraft:" + mob.getType().getDescription().getString().toLowerCase());
        assertEquals(List.of(0.5, 1.5, 0.5), List.of(mob.getX(), mob.getY(), mob.getZ()));
        assertTrue(world.rift.getBlockState(pos).isAir());
        // The block is gone, so further ticks must not add a second mob.
        tick(2);
        assertEquals(1, mobs().size());
    }

    @Test
    void aSpawnedMobIsUnnamedOrNamedFromTheConfig() {
        world.player("Steve", world.rift);
        int named = 0;
        // Each of 100 rounds places a new block at the same spot with the player nearby and ticks
        // once; the mob is discarded afterwards so getLast sees only the next one.
        for (int i = 0; i < 100; i++) {
            spawnBlock();
            tick(1);
            Mob mob = mobs().getLast();
            String type = mob.getType().getDescription().getString();
            if (mob.getCustomName() != null) {
                named++;
                String name = mob.getCustomName().getString();
                assertTrue(name.endsWith(" the " + type), name);
                // Cutting " the " (5 characters) and the type from the end leaves the chosen name:
                // "Grim the Zombie" is 15 long, minus 5 and 6 gives "Grim".
                assertTrue(RiftJumperConfig.CONFIG.possibleNames.get().contains(name.substring(0, name.length() - 5 - type.length())), name);
            }
            mob.discard();
        }
        // Naming is random, so the count must be strictly between 0 and 100.
        assertTrue(named > 0 && named < 100, "named " + named);
    }

    @Test
    void itsMobIdIsSavedAndLoaded() {
        SpawnBlockEntity be = spawnBlock();
        // setEntity replaces the mob picked by onCreate, and the saved tag is then loaded into a
        // second spawn block.
        be.setEntity(ResourceLocation.parse("minecraft:skeleton"));
        CompoundTag tag = be.saveWithoutMetadata(world.rift.registryAccess());

        TestWorld.set(world.rift, new BlockPos(9, 1, 9), ModBlocks.SPAWNBLOCK.get());
        SpawnBlockEntity loaded = (SpawnBlockEntity) world.rift.getBlockEntity(new BlockPos(9, 1, 9));
        loaded.loadWithComponents(tag, world.rift.registryAccess());

        assertEquals("minecraft:skeleton", loaded.getEntity().getString("id"));
    }
}
