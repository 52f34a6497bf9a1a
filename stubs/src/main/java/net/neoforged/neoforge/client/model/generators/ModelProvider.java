// Plain stand-in for the host, not the game.
package net.neoforged.neoforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Models under models/<folder>/ of the mod's namespace, written as JSON. */
public class ModelProvider<T extends ModelBuilder> implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final String folder;
    private final Function<ResourceLocation, T> factory;
    private final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    public ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    public T getBuilder(String path) {
        // The folder is always prefixed and the path always placed in the mod's namespace, while
        // NeoForge keeps a path that already has a slash or a namespace.
        ResourceLocation id = modLoc(folder + "/" + path);
        existingFileHelper.trackGenerated(id);
        return generatedModels.computeIfAbsent(id, factory);
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        if (!existingFileHelper.exists(parent)) {
            throw new IllegalStateException("Model at " + parent + " does not exist");
        }
        T builder = getBuilder(name);
        builder.parent(new ModelFile(parent));
        return builder;
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    protected void registerModels() {
    }

    @Override
    public void run() throws IOException {
        generatedModels.clear();
        registerModels();
        generateAll();
    }

    void generateAll() throws IOException {
        for (T model : generatedModels.values()) {
            output.writeJson("assets/" + model.getLocation().getNamespace() + "/models/" + model.getLocation().getPath() + ".json", model.toJson());
        }
    }
}
