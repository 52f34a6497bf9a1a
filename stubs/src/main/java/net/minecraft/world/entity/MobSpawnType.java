// Plain stand-in for the host, not the game.
package net.minecraft.world.entity;

public enum MobSpawnType {
    SPAWNER, TRIGGERED, SPAWN_EGG
}
