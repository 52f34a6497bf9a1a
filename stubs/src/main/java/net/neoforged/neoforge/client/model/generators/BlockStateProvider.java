// Plain stand-in for the host, not the game.
package net.neoforged.neoforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Block states with one variant, with their block and item models. */
public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final ModelProvider<BlockModelBuilder> blockModels;
    private final ModelProvider<ModelBuilder> itemModels;
    private final Map<Block, ModelFile> states = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        blockModels = new ModelProvider<>(output, modid, "block", BlockModelBuilder::new, exFileHelper);
        itemModels = new ModelProvider<>(output, modid, "item", ModelBuilder::new, exFileHelper);
    }

    protected abstract void registerStatesAndModels();

    public ModelProvider<BlockModelBuilder> models() {
        return blockModels;
    }

    public ResourceLocation mcLoc(String name) {
        return blockModels.mcLoc(name);
    }

    public ResourceLocation modLoc(String name) {
        return blockModels.modLoc(name);
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath());
    }

    /** block/cube_all with the block's texture on every face. */
    public ModelFile cubeAll(Block block) {
        return models().withExistingParent(BuiltInRegistries.BLOCK.getKey(block).getPath(), mcLoc("block/cube_all")).texture("all", blockTexture(block));
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        states.put(block, model);
        itemModels.getBuilder(BuiltInRegistries.BLOCK.getKey(block).getPath()).parent(model);
    }

    @Override
    public void run() throws IOException {
        states.clear();
        registerStatesAndModels();
        blockModels.generateAll();
        itemModels.generateAll();
        for (Map.Entry<Block, ModelFile> state : states.entrySet()) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getKey());
            // Each block gets one variant under the empty key, pointing at its model, while
            // NeoForge's provider also offers property-based variants and multipart states.
            output.writeJson("assets/" + id.getNamespace() + "/blockstates/" + id.getPath() + ".json",
                    "{\"variants\":{\"\":{\"model\":\"" + state.getValue().getLocation() + "\"}}}");
        }
    }
}
