/*
 * Data generator for block tags. addTags puts the Xenotium block, the glitched iron block, the
 * concretes and the rift generator in the pickaxe tag. It puts the glitched grass and dirt in the
 * shovel tag, and gives two blocks a minimum tool tier. The tool tags set which tool breaks each
 * block quickly.
 */
package net.Elsatix.RiftJumper.datagen;

import java.util.concurrent.CompletableFuture;

import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagProvider extends BlockTagsProvider {
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // The lookup future resolves to the registry lookups that the base class later passes to
        // addTags.
        super(output, lookupProvider, "riftjumper", existingFileHelper);
    }

    /**
     * Each .add resolves the deferred block with get(), so the mod's blocks must already be
     * registered when data generation runs. The builders append, so a block can appear in several
     * tags.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Blocks mineable with a pickaxe
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlocks.XENOTIUMBLOCK.get())
                .add(ModBlocks.GLITCHEDIRONBLOCK.get())
                .add(ModBlocks.GLITCHEDBLACKCONCRETE.get())
                .add(ModBlocks.GLITCHEDBLUECONCRETE.get())
                .add(ModBlocks.GLITCHEDBROWNCONCRETE.get())
                .add(ModBlocks.GLITCHEDCYANCONCRETE.get())
                .add(ModBlocks.GLITCHEDGRAYCONCRETE.get())
                .add(ModBlocks.GLITCHEDGREENCONCRETE.get())
                .add(ModBlocks.GLITCHEDLIMECONCRETE.get())
                .add(ModBlocks.GLITCHEDMAGENTACONCRETE.get())
                .add(ModBlocks.GLITCHEDORANGECONCRETE.get())
                .add(ModBlocks.GLITCHEDPINKCONCRETE.get())
                .add(ModBlocks.GLITCHEDPURPLECONCRETE.get())
                .add(ModBlocks.GLITCHEDREDCONCRETE.get())
                .add(ModBlocks.GLITCHEDWHITECONCRETE.get())
                .add(ModBlocks.GLITCHEDYELLOWCONCRETE.get())
                .add(ModBlocks.RIFTGENERATOR.get());


        // Blocks that require stone or iron tools
        tag(BlockTags.NEEDS_STONE_TOOL).add(ModBlocks.GLITCHEDIRONBLOCK.get());
        // The two needs-tool tags set a minimum tier: stone or better for the glitched iron block,
        // iron or better for the Xenotium block. They decide drops only for blocks whose
        // properties require the correct tool.
        tag(BlockTags.NEEDS_IRON_TOOL).add(ModBlocks.XENOTIUMBLOCK.get());

        // Soil blocks
        tag(BlockTags.MINEABLE_WITH_SHOVEL)
                .add(ModBlocks.GLITCHEDGRASSBLOCK.get())
                .add(ModBlocks.GLITCHEDDIRT.get());
    }
}
