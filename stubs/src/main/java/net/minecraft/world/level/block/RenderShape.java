// Plain stand-in for the host, not the game.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
