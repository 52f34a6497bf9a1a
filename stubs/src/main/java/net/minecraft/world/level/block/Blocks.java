// Plain stand-in for the host, not the game.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block GRASS_BLOCK = register("grass_block");
    public static final Block DIRT = register("dirt");
    public static final Block IRON_BLOCK = register("iron_block");
    public static final Block BLACK_WOOL = register("black_wool");
    public static final Block BLUE_WOOL = register("blue_wool");
    public static final Block LIME_WOOL = register("lime_wool");
    public static final Block RED_WOOL = register("red_wool");
    public static final Block PURPLE_WOOL = register("purple_wool");
    public static final Block BLACK_CONCRETE = register("black_concrete");
    public static final Block BLUE_CONCRETE = register("blue_concrete");
    public static final Block BROWN_CONCRETE = register("brown_concrete");
    public static final Block CYAN_CONCRETE = register("cyan_concrete");
    public static final Block GRAY_CONCRETE = register("gray_concrete");
    public static final Block GREEN_CONCRETE = register("green_concrete");
    public static final Block LIME_CONCRETE = register("lime_concrete");
    public static final Block MAGENTA_CONCRETE = register("magenta_concrete");
    public static final Block ORANGE_CONCRETE = register("orange_concrete");
    public static final Block PINK_CONCRETE = register("pink_concrete");
    public static final Block PURPLE_CONCRETE = register("purple_concrete");
    public static final Block RED_CONCRETE = register("red_concrete");
    public static final Block WHITE_CONCRETE = register("white_concrete");
    public static final Block YELLOW_CONCRETE = register("yellow_concrete");

    private static Block register(String id) {
        // Every block gets default properties, where the game builds each block with its own.
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), new Block(BlockBehaviour.Properties.of()));
    }
}
