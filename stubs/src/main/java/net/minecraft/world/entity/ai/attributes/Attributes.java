// Plain stand-in for the host, not the game.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Attack damage is not synced to clients; the other three are. */
public class Attributes {
    /**
     * No minimum or maximum is kept; the game's attributes are ranged and clamp their values.
     */
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20.0, true);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2.0, false);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7, true);
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4.0, true);

    private static Holder<Attribute> register(String name, double defaultValue, boolean syncable) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        Attribute attribute = BuiltInRegistries.ATTRIBUTE.register(id, new Attribute("attribute.name." + name, defaultValue).setSyncable(syncable));
        return new Holder.Reference<>(ResourceKey.create(Registries.ATTRIBUTE, id), attribute);
    }
}
