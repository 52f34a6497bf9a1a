/*
 * Registers the two robot entity types under the riftjumper namespace through a deferred register,
 * so each type is built only when the register fires on the mod event bus. The suppliers resolve
 * only after register has attached the register to that bus and registration has run.
 */
package net.Elsatix.RiftJumper.entity;

import java.util.function.Supplier;

import net.Elsatix.RiftJumper.entity.custom.RobocatEntity;
import net.Elsatix.RiftJumper.entity.custom.RobogolemEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "riftjumper");

    /**
     * Hitbox is 0.6 blocks wide and 0.7 tall; the builder string must match the registry name.
     */
    public static final Supplier<EntityType<RobocatEntity>> ROBOCAT =
            ENTITY_TYPES.register("robocat", () -> EntityType.Builder.of(RobocatEntity::new, MobCategory.CREATURE)
                    .sized(0.6f, 0.7f).build("robocat"));
    /**
     * A 1 by 1 block hitbox, registered under the creature category like the robocat.
     */
    public static final Supplier<EntityType<RobogolemEntity>> ROBOGOLEM =
            ENTITY_TYPES.register("robogolem", () -> EntityType.Builder.of(RobogolemEntity::new, MobCategory.CREATURE)
                    .sized(1f, 1f).build("robogolem"));

    /**
     * Must be called once during mod construction, or neither type exists and every get on the
     * suppliers fails.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
