// Plain stand-in for the host, not the game.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;

public class ModelBuilder extends ModelFile {
    private ModelFile parent;
    private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();

    public ModelBuilder(ResourceLocation location) {
        super(location);
    }

    public ModelBuilder parent(ModelFile parent) {
        this.parent = parent;
        return this;
    }

    public ModelBuilder texture(String key, ResourceLocation texture) {
        textures.put(key, texture);
        return this;
    }

    public String toJson() {
        String textureJson = textures.entrySet().stream().map(t -> "\"" + t.getKey() + "\":\"" + t.getValue() + "\"").collect(Collectors.joining(","));
        // With no parent set this throws NullPointerException, while NeoForge's builder writes the
        // model without a parent key.
        return "{\"parent\":\"" + parent.getLocation() + "\"" + (textures.isEmpty() ? "" : ",\"textures\":{" + textureJson + "}") + "}";
    }
}
