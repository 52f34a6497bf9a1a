/*
 * Data generator for blockstates, block models and the matching item models.
 * registerStatesAndModels routes each block to one of three helpers, chosen by how its faces are
 * textured: one texture on all sides, separate top, bottom and side textures, or a distinct front.
 * Each helper builds or picks a model and passes it to simpleBlockWithItem. That call writes a
 * single-variant blockstate and an item model that points at the block model.
 */
package net.Elsatix.RiftJumper.datagen;

import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.models.model.TextureMapping;
import net.minecraft.data.models.model.TextureSlot;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // The mod id sets where the files are written and which namespace texture and model paths
        // resolve in. It must match the id the other providers use.
        super(output, "riftjumper", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(ModBlocks.SPAWNBLOCK);
        blockWithItem(ModBlocks.XENOTIUMBLOCK);
        blockWithItem(ModBlocks.GLITCHEDDIRT);
        blockWithItem(ModBlocks.GLITCHEDIRONBLOCK);
        blockWithItem(ModBlocks.ENTERRIFT);
        blockWithItem(ModBlocks.DOORBLOCK);

        // Custom models with different textures per side
        blockWithBottomTop(ModBlocks.GLITCHEDGRASSBLOCK);
        blockWithFront(ModBlocks.RIFTGENERATOR);

        blockWithItem(ModBlocks.GLITCHEDBLACKCONCRETE);
        blockWithItem(ModBlocks.GLITCHEDBLUECONCRETE);
        blockWithItem(ModBlocks.GLITCHEDBROWNCONCRETE);
        blockWithItem(ModBlocks.GLITCHEDCYANCONCRETE);
        blockWithItem(ModBlocks.GLITCHEDGRAYCONCRETE);
        blockWithItem(ModBlocks.GLITCHEDGREENCONCRETE);
        blockWithItem(ModBlocks.GLITCHEDLIMECONCRETE);
        blockWithItem(ModBlocks.GLITCHEDMAGENTACONCRETE);
        blockWithItem(ModBlocks.GLITCHEDORANGECONCRETE);
        blockWithItem(ModBlocks.GLITCHEDPINKCONCRETE);
        blockWithItem(ModBlocks.GLITCHEDPURPLECONCRETE);
        blockWithItem(ModBlocks.GLITCHEDREDCONCRETE);
        blockWithItem(ModBlocks.GLITCHEDWHITECONCRETE);
        blockWithItem(ModBlocks.GLITCHEDYELLOWCONCRETE);
    }

    private void blockWithItem(DeferredBlock<?> deferredBlock) {
        // cubeAll makes a cube model whose six faces all use one texture, taken from the block's
        // registry name as block/<name>.
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }

    // Blocks with different top/bottom/side textures
    private void blockWithBottomTop(DeferredBlock<?> deferredBlock) {
        // cubeBottomTop derives three texture paths from the block id by adding the suffixes
        // _side, _top and _bottom, so the grass block needs all three textures.
        TextureMapping texture = TextureMapping.cubeBottomTop(deferredBlock.get());
        // The model is named after the block's registry path, so it lands at block/<name>.
        // ModItemModelProvider uses that path as the parent for this block's item model.
        ModelFile model = models().withExistingParent(BuiltInRegistries.BLOCK.getKey(deferredBlock.get()).getPath(),
                        mcLoc("block/cube_bottom_top"))
                .texture("side", texture.get(TextureSlot.SIDE))
                .texture("bottom", texture.get(TextureSlot.BOTTOM))
                .texture("top", texture.get(TextureSlot.TOP));

        simpleBlockWithItem(deferredBlock.get(), model);
    }

    // Blocks with a distinct front face
    private void blockWithFront(DeferredBlock<?> deferredBlock) {
        // orientableCube derives the _top, _side and _front textures from the block id. Only those
        // three slots are copied into the model.
        TextureMapping texture = TextureMapping.orientableCube(deferredBlock.get());
        ModelFile model = models().withExistingParent(BuiltInRegistries.BLOCK.getKey(deferredBlock.get()).getPath(),
                        mcLoc("block/orientable"))
                .texture("side", texture.get(TextureSlot.SIDE))
                .texture("front", texture.get(TextureSlot.FRONT))
                .texture("top", texture.get(TextureSlot.TOP));

        simpleBlockWithItem(deferredBlock.get(), model);
    }
}
