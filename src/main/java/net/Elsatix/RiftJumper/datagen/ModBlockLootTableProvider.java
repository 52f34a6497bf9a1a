/*
 * Data generator for block loot tables. generate declares, for each listed block, a table that
 * drops the block itself. getKnownBlocks gives the base class every block in the mod's block
 * register. The base class checks that set against the generated tables. A block added to that
 * register therefore needs an entry here unless its properties turn loot off.
 */
package net.Elsatix.RiftJumper.datagen;

import java.util.Set;

import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;

public class ModBlockLootTableProvider extends BlockLootSubProvider {
    protected ModBlockLootTableProvider(HolderLookup.Provider registries) {
        // The empty set exempts no items from explosion decay. Passing all feature flags means no
        // block is skipped as disabled.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        // dropSelf builds a table that drops one of the block's own item when it is broken.
        this.dropSelf(ModBlocks.SPAWNBLOCK.get());
        this.dropSelf(ModBlocks.XENOTIUMBLOCK.get());
        this.dropSelf(ModBlocks.GLITCHEDGRASSBLOCK.get());
        this.dropSelf(ModBlocks.RIFTGENERATOR.get());
        this.dropSelf(ModBlocks.GLITCHEDDIRT.get());
        this.dropSelf(ModBlocks.GLITCHEDIRONBLOCK.get());
        this.dropSelf(ModBlocks.GLITCHEDBLACKCONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDBLUECONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDBROWNCONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDCYANCONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDGRAYCONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDGREENCONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDLIMECONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDMAGENTACONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDORANGECONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDPINKCONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDPURPLECONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDREDCONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDWHITECONCRETE.get());
        this.dropSelf(ModBlocks.GLITCHEDYELLOWCONCRETE.get());
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Referencing iterator turns the stream into an Iterable. Each iteration builds a fresh
        // stream, so the base class can walk the blocks more than once.
        return ModBlocks.BLOCKS.getEntries().stream().map(Holder::value)::iterator;
    }
}
