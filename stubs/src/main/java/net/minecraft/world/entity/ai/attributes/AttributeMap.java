// Plain stand-in for the host, not the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.baseValues.forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(attribute, base)));
    }

    /** Null for an attribute the entity doesn't have. */
    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }

    public Collection<AttributeInstance> getSyncableAttributes() {
        return attributes.values().stream().filter(i -> i.getAttribute().value().isClientSyncable()).toList();
    }
}
