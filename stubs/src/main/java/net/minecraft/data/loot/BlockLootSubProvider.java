// Plain stand-in for the host, not the game.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, String> map = new HashMap<>();

    /**
     * Arguments are dropped here; the game keeps them and skips feature-disabled blocks in
     * generate.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() {
        return BuiltInRegistries.BLOCK;
    }

    protected void dropSelf(Block block) {
        // The game's single-item table also carries a survives-explosion condition; this fixed
        // JSON has none.
        add(block, "{\"type\":\"minecraft:block\",\"pools\":[{\"rolls\":1.0,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\""
                + BuiltInRegistries.ITEM.getKey(block.asItem()) + "\"}]}]}");
    }

    protected void add(Block block, String table) {
        map.put(block.getLootTable(), table);
    }

    /** Every known block that has a loot table needs one made by generate(). */
    @Override
    public void generate(BiConsumer<ResourceLocation, String> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = block.getLootTable();
            if (id != null) {
                String table = map.remove(id);
                if (table == null) {
                    throw new IllegalStateException("Missing loottable '" + id + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
                }
                output.accept(id, table);
            }
        }
        if (!map.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
        }
    }
}
