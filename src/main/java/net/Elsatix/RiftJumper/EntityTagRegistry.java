package net.Elsatix.RiftJumper;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class EntityTagRegistry {
    /**
     * Holds one NBT compound per tag, kept only in memory.
     */
    private static final Map<TagKey<Item>, CompoundTag> TAG_TO_ENTITY_NBT = new HashMap<>();


    /**
     * Registers a mapping between an item tag and an entity NBT configuration.
     * @param tag The item tag key
     * @param entityData NBT data for the entity
     */
    public static void register(TagKey<Item> tag, CompoundTag entityData) {
        // Registering the same tag again replaces its earlier data.
        TAG_TO_ENTITY_NBT.put(tag, entityData);
    }

    /**
     * Gets the entity data for a given item tag, if it exists.
     * @param tag The item tag
     * @return An Optional containing the entity data if found, or empty if not
     */
    public static Optional<CompoundTag> getEntityData(TagKey<Item> tag) {
        // An unregistered tag gives an empty Optional instead of null.
        return Optional.ofNullable(TAG_TO_ENTITY_NBT.get(tag));
    }
}
