// Plain stand-in for the host, not the game.
package net.minecraft.data.loot;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;

/** Gives each table's id and its JSON. */
public interface LootTableSubProvider {
    void generate(BiConsumer<ResourceLocation, String> output);
}
