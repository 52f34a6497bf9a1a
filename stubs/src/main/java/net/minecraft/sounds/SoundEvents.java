// Plain stand-in for the host, not the game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent CAT_AMBIENT = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.cat.ambient"));
    public static final SoundEvent IRON_GOLEM_DAMAGE = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.iron_golem.damage"));
}
