// Plain stand-in for the host, not the game.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
