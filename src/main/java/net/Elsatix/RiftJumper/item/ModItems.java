/*
 * Declares the mod's six items in one deferred register: a material, a heart part, two spawn eggs
 * and two placeable robot items. The spawn eggs take the entity suppliers from the entity register
 * rather than resolved types, so item registration does not need the entity types to exist yet.
 * The creative tabs read these same holders to fill their slots.
 */
package net.Elsatix.RiftJumper.item;

import net.Elsatix.RiftJumper.entity.ModEntities;
import net.Elsatix.RiftJumper.item.custom.RobocatItem;
import net.Elsatix.RiftJumper.item.custom.RobogolemItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("riftjumper");

    public static final DeferredItem<Item> XENOTIUM = ITEMS.register("xenotium", () -> new Item(new Item.Properties()));
    /**
     * The two numbers are the egg's base and spot colours, written as RGB hex values.
     */
    public static final DeferredItem<Item> ROBOCAT_SPAWN_EGG = ITEMS.register("robocat_spawn_egg", () -> new DeferredSpawnEggItem(ModEntities.ROBOCAT, 0xFFFFFF, 0x5DFF, new Item.Properties()));
    public static final DeferredItem<Item> ROBOGOLEM_SPAWN_EGG = ITEMS.register("robogolem_spawn_egg", () -> new DeferredSpawnEggItem(ModEntities.ROBOGOLEM, 0xFFFFFF, 0xFF0000, new Item.Properties()));
    /**
     * Unlike the spawn egg, this item places its robot through its own click handler, which
     * records the player as owner.
     */
    public static final DeferredItem<Item> ROBOCAT = ITEMS.register("robocat", () -> new RobocatItem(new Item.Properties()));
    public static final DeferredItem<Item> ROBOGOLEM = ITEMS.register("robogolem", () -> new RobogolemItem(new Item.Properties()));
    public static final DeferredItem<Item> ROBOHEART = ITEMS.register("roboheart", () -> new Item(new Item.Properties()));

    /**
     * Must be called during mod construction; until it runs, the holders above cannot be resolved.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
