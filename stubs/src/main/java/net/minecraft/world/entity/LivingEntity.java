// Plain stand-in for the host, not the game.
package net.minecraft.world.entity;

import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;

    /** A type given no attribute set can't be made. */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(Objects.requireNonNull(DefaultAttributes.getSupplier(type), "No attributes for " + type));
    }

    public AttributeMap getAttributes() {
        return attributes;
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttribute(attribute).getValue();
    }

    public boolean hasInfiniteMaterials() {
        return false;
    }

    /** Posts the death; a player stays in the level, as it respawns. */
    @Override
    public void kill() {
        // The death is posted at once with no damage taken; the game kills a living entity by
        // hurting it.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(this));
        if (!(this instanceof Player)) {
            discard();
        }
    }
}
