// Plain stand-in for the host, not the game.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;

    /**
     * Layers come from this map, not from a resource reload as in the game.
     */
    public EntityModelSet(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
        this.layers = layers;
    }

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        Supplier<LayerDefinition> definition = layers.get(layer);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + layer);
        }
        return definition.get().bakeRoot();
    }
}
