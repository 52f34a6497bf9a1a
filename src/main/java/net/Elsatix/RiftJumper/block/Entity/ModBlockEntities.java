/*
 * Declares the block entity types for the spawn, power-up and power-down blocks in a deferred
 * register under the riftjumper namespace. Each type is built lazily from a lambda that binds a
 * block entity constructor to one block from ModBlocks. None of them exists until register
 * attaches the register to the mod event bus.
 */
package net.Elsatix.RiftJumper.block.Entity;

import java.util.function.Supplier;

import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "riftjumper");

    /**
     * The builder lambda runs during registration, so ModBlocks.SPAWNBLOCK must already be
     * registered by then; the null passed to build is the data-fixer type.
     */
    public static final Supplier<BlockEntityType<SpawnBlockEntity>> SPAWN_BE =
            BLOCK_ENTITIES.register("spawn_be", () -> BlockEntityType.Builder.of(
                    SpawnBlockEntity::new, ModBlocks.SPAWNBLOCK.get()).build(null));

    public static final Supplier<BlockEntityType<PowerUpBlockEntity>> POWERUP_BE =
            BLOCK_ENTITIES.register("powerup_be", () -> BlockEntityType.Builder.of(
                    PowerUpBlockEntity::new, ModBlocks.POWERUP.get()).build(null));

    public static final Supplier<BlockEntityType<PowerDownBlockEntity>> POWERDOWN_BE =
            BLOCK_ENTITIES.register("powerdown_be", () -> BlockEntityType.Builder.of(
                    PowerDownBlockEntity::new, ModBlocks.POWERDOWN.get()).build(null));

    /**
     * This must be called with the mod event bus; until it is, get() on the suppliers above has no
     * registered value to return.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
