// Plain stand-in for the host, not the game.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType AMETHYST = new SoundType();
}
