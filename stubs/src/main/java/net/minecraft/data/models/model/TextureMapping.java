// Plain stand-in for the host, not the game.
package net.minecraft.data.models.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class TextureMapping {
    private final Map<TextureSlot, ResourceLocation> slots = new HashMap<>();

    public TextureMapping put(TextureSlot slot, ResourceLocation texture) {
        slots.put(slot, texture);
        return this;
    }

    public ResourceLocation get(TextureSlot slot) {
        // An unset slot gives null in this stub; the game falls back through parent slots and
        // throws if none is set.
        return slots.get(slot);
    }

    /** block/<name><suffix> in the block's namespace. */
    public static ResourceLocation getBlockTexture(Block block, String suffix) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath() + suffix);
    }

    public static TextureMapping cubeBottomTop(Block block) {
        return new TextureMapping().put(TextureSlot.SIDE, getBlockTexture(block, "_side"))
                .put(TextureSlot.TOP, getBlockTexture(block, "_top")).put(TextureSlot.BOTTOM, getBlockTexture(block, "_bottom"));
    }

    public static TextureMapping orientableCube(Block block) {
        return new TextureMapping().put(TextureSlot.SIDE, getBlockTexture(block, "_side"))
                .put(TextureSlot.FRONT, getBlockTexture(block, "_front")).put(TextureSlot.TOP, getBlockTexture(block, "_top"));
    }
}
