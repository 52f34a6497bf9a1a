/*
 * Tamable robot mob with 40 health and speed 0.25 that no item feeds and that never breeds.
 */
package net.Elsatix.RiftJumper.entity.custom;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A robot pet. It is tamed and owned through the "Owner" that RobogolemItem writes.
 */
public class RobogolemEntity extends TamableAnimal {
    public RobogolemEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the mob defaults and replaces only max health and movement speed; every other
     * attribute keeps its default.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    // robots aren't fed or bred
    @Override
    public boolean isFood(ItemStack stack) {
        // With no item counting as food, using an item on it never feeds it or sets it up to
        // breed.
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // Null means no offspring is ever made, even if a breeding starts.
        return null;
    }
}
