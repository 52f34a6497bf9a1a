// Plain stand-in for the host, not the game.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public class BlockModelBuilder extends ModelBuilder {
    public BlockModelBuilder(ResourceLocation location) {
        super(location);
    }
}
