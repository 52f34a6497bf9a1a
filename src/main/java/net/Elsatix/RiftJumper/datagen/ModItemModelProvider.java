/*
 * Data generator for item models. Plain items get a flat generated model. The grass block and rift
 * generator items inherit from block models that ModBlockStateProvider writes. The two spawn eggs
 * inherit the game's spawn egg template. File names come from the deferred holders' registry
 * paths.
 */
package net.Elsatix.RiftJumper.datagen;

import net.Elsatix.RiftJumper.block.ModBlocks;
import net.Elsatix.RiftJumper.item.ModItems;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "riftjumper", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Standard items
        basicItem(ModItems.XENOTIUM.get());
        // basicItem writes a flat item/generated model whose single layer is the texture
        // item/<name>.
        basicItem(ModItems.ROBOCAT.get());
        basicItem(ModItems.ROBOGOLEM.get());
        basicItem(ModItems.ROBOHEART.get());

        // Block items that use custom models
        withExistingParent(ModBlocks.GLITCHEDGRASSBLOCK.getId().getPath(), modLoc("block/glitchedgrassblock"));

        // The parent path must equal the block model path that ModBlockStateProvider wrote from
        // the registry name. Renaming the block without changing this string breaks the link.
        withExistingParent(ModBlocks.RIFTGENERATOR.getId().getPath(), modLoc("block/riftgenerator"));

        // The spawn egg template has no texture of its own and draws its colours from the spawn
        // egg item.
        withExistingParent(ModItems.ROBOCAT_SPAWN_EGG.getId().getPath(),
                mcLoc("item/template_spawn_egg"));
        withExistingParent(ModItems.ROBOGOLEM_SPAWN_EGG.getId().getPath(),
                mcLoc("item/template_spawn_egg"));
    }
}
