// Plain stand-in for the host, not the game.
package net.neoforged.neoforge.common.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * A model exists when the game ships it (namespace minecraft), when it lies in the resources on the
 * class path, or when a provider generated it earlier in the same run.
 */
public class ExistingFileHelper {
    private final Set<ResourceLocation> generated = new HashSet<>();

    public void trackGenerated(ResourceLocation model) {
        generated.add(model);
    }

    public boolean exists(ResourceLocation model) {
        return model.getNamespace().equals("minecraft") || generated.contains(model)
                || ExistingFileHelper.class.getClassLoader().getResource("assets/" + model.getNamespace() + "/models/" + model.getPath() + ".json") != null;
    }
}
