/*
 * Registers the mod's blocks in a deferred block register under riftjumper. For each one,
 * registerBlock also registers a BlockItem with the same name in ModItems.ITEMS. There are three
 * kinds of block: plain decorative blocks that copy vanilla properties, blocks with their own
 * custom classes, and blocks with extreme strength and no loot table. Nothing is registered until
 * register hands BLOCKS to the mod event bus, and ModItems.ITEMS must also be registered on that
 * bus for the block items to exist.
 */
package net.Elsatix.RiftJumper.block;

import java.util.function.Supplier;

import net.Elsatix.RiftJumper.block.Custom.DoorBlock;
import net.Elsatix.RiftJumper.block.Custom.EnterRiftBlock;
import net.Elsatix.RiftJumper.block.Custom.PowerDownBlock;
import net.Elsatix.RiftJumper.block.Custom.PowerUpBlock;
import net.Elsatix.RiftJumper.block.Custom.RiftGenerator;
import net.Elsatix.RiftJumper.block.Custom.SpawnBlock;
import net.Elsatix.RiftJumper.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("riftjumper");

    /**
     * The block is registered first and its item second; the item supplier calls block.get() only
     * when it runs, after the block exists.
     */
    private static <T extends Block>DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;

    }

    /**
     * noOcclusion stops this block from hiding the faces of neighbouring blocks, which suits a
     * model that does not fill the whole cube.
     */
    public static final DeferredBlock<Block> SPAWNBLOCK = registerBlock("spawnblock",
            () -> new SpawnBlock(BlockBehaviour.Properties.of().noOcclusion()));

    /**
     * Hardness 24 and blast resistance 12000; requiresCorrectToolForDrops means that breaking it
     * without a suitable tool drops nothing.
     */
    public static final DeferredBlock<Block> XENOTIUMBLOCK = registerBlock("xenotiumblock",
            () -> new Block(BlockBehaviour.Properties.of().strength(24f, 12000f)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.AMETHYST)));

    /**
     * ofFullCopy takes hardness, sound and the other properties from the vanilla block, but the
     * block is still a plain Block with no vanilla behaviour class.
     */
    public static final DeferredBlock<Block> GLITCHEDGRASSBLOCK = registerBlock("glitchedgrassblock",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK)));

    public static final DeferredBlock<Block> RIFTGENERATOR = registerBlock("riftgenerator",
            () -> new RiftGenerator(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));

    public static final DeferredBlock<Block> GLITCHEDDIRT = registerBlock("glitcheddirt",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT)));

    public static final DeferredBlock<Block> GLITCHEDIRONBLOCK = registerBlock("glitchedironblock",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)));

    /**
     * Hardness and resistance of one billion make the block practically unbreakable, and
     * noLootTable makes it drop nothing if it is broken.
     */
    public static final DeferredBlock<Block> POWERUP = registerBlock("powerup",
            () -> new PowerUpBlock(BlockBehaviour.Properties.of().strength(1000000000f, 1000000000f)
                    .noOcclusion()
                    .noLootTable()));

    public static final DeferredBlock<Block> POWERDOWN = registerBlock("powerdown",
            () -> new PowerDownBlock(BlockBehaviour.Properties.of().strength(1000000000f, 1000000000f)
                    .noOcclusion()
                    .noLootTable()));

    /**
     * This block uses EnterRiftBlock, so using it moves players between the rift and other
     * dimensions.
     */
    public static final DeferredBlock<Block> ENTERRIFT = registerBlock("enterrift",
            () -> new EnterRiftBlock(BlockBehaviour.Properties.of().strength(1000000000f, 1000000000f)
                    .noOcclusion()
                    .noLootTable()));

    public static final DeferredBlock<Block> DOORBLOCK = registerBlock("doorblock",
            () -> new DoorBlock(BlockBehaviour.Properties.of().strength(1000000000f, 1000000000f)
                    .noOcclusion()
                    .noLootTable()));

    /**
     * Each glitched concrete copies the properties of the vanilla concrete of the same colour.
     */
    public static final DeferredBlock<Block> GLITCHEDBLACKCONCRETE = registerBlock("glitchedblackconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BLACK_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDBLUECONCRETE = registerBlock("glitchedblueconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BLUE_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDBROWNCONCRETE = registerBlock("glitchedbrownconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDCYANCONCRETE = registerBlock("glitchedcyanconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.CYAN_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDGRAYCONCRETE = registerBlock("glitchedgrayconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GRAY_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDGREENCONCRETE = registerBlock("glitchedgreenconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.GREEN_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDLIMECONCRETE = registerBlock("glitchedlimeconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.LIME_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDMAGENTACONCRETE = registerBlock("glitchedmagentaconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.MAGENTA_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDORANGECONCRETE = registerBlock("glitchedorangeconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.ORANGE_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDPINKCONCRETE = registerBlock("glitchedpinkconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.PINK_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDPURPLECONCRETE = registerBlock("glitchedpurpleconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.PURPLE_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDREDCONCRETE = registerBlock("glitchedredconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.RED_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDWHITECONCRETE = registerBlock("glitchedwhiteconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.WHITE_CONCRETE)));
    public static final DeferredBlock<Block> GLITCHEDYELLOWCONCRETE = registerBlock("glitchedyellowconcrete",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.YELLOW_CONCRETE)));

    /**
     * Default Item.Properties are used; the DeferredBlock is resolved only when the item supplier
     * runs, which needs the block registry filled first.
     */
    private static <T extends Block>void registerBlockItem(String name, DeferredBlock<T> block) {
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Must be called with the mod event bus, or none of the blocks above are registered.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
