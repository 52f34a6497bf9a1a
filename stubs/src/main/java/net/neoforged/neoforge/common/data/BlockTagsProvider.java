// Plain stand-in for the host, not the game.
package net.neoforged.neoforge.common.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagsProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<Block>, List<Block>> tags = new LinkedHashMap<>();

    /**
     * modId and existingFileHelper are ignored in this stub, while NeoForge keeps the helper to
     * check that referenced tags exist.
     */
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender tag(TagKey<Block> tag) {
        return new TagAppender(tags.computeIfAbsent(tag, key -> new ArrayList<>()));
    }

    @Override
    public void run() throws IOException {
        tags.clear();
        addTags(lookupProvider.join());
        for (Map.Entry<TagKey<Block>, List<Block>> tag : tags.entrySet()) {
            String values = tag.getValue().stream().map(b -> "\"" + BuiltInRegistries.BLOCK.getKey(b) + "\"").collect(Collectors.joining(","));
            output.writeJson("data/" + tag.getKey().location().getNamespace() + "/tags/block/" + tag.getKey().location().getPath() + ".json", "{\"values\":[" + values + "]}");
        }
    }

    public static class TagAppender {
        private final List<Block> blocks;

        TagAppender(List<Block> blocks) {
            this.blocks = blocks;
        }

        public TagAppender add(Block block) {
            blocks.add(block);
            return this;
        }
    }
}
