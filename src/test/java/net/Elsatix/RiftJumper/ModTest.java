/*
 * Checks the mod's start-up and shared services on a freshly started server: register counts and
 * the loaded config, the two creative tabs' contents and order, the JEI info entries, a
 * data-generation run into a temporary folder, the block-removal task and the tag-to-entity-data
 * lookup. Each test gets its own TestWorld through the field initializer, whose constructor clears
 * the shared dungeon position list and stat totals. The HOST that TestWorld loads is static, so
 * its JEI entries and registrations are shared by every test. Tests read registries, tabs and HOST
 * state directly and compare them with fixed counts and ids.
 */
package net.Elsatix.RiftJumper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.Elsatix.RiftJumper.block.Entity.ModBlockEntities;
import net.Elsatix.RiftJumper.block.ModBlocks;
import net.Elsatix.RiftJumper.entity.ModEntities;
import net.Elsatix.RiftJumper.item.ModCreativeModeTabs;
import net.Elsatix.RiftJumper.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start, the tabs, JEI, data generation and the public helper calls. */
class ModTest {
    /**
     * JUnit creates one ModTest instance per test method by default, so every test starts with a
     * new server and emptied shared lists.
     */
    private final TestWorld world = new TestWorld();

    @Test
    void startingFillsEveryRegisterAndLoadsTheConfig() {
        // Twenty-four blocks are expected, and the next line requires each of them to have a
        // BlockItem; a block added without its item fails with that block's id as the message.
        assertEquals(24, ModBlocks.BLOCKS.getEntries().size());
        ModBlocks.BLOCKS.getEntries().forEach(b -> assertTrue(b.value().asItem() instanceof BlockItem, b.getId().toString()));
        assertEquals(ModBlocks.SPAWNBLOCK.get(), BuiltInRegistries.BLOCK.get(ResourceLocation.parse("riftjumper:spawnblock")));
        assertEquals(30, ModItems.ITEMS.getEntries().size());
        assertEquals(3, ModBlockEntities.BLOCK_ENTITIES.getEntries().size());
        assertEquals(2, ModEntities.ENTITY_TYPES.getEntries().size());
        // Every registered entity type must have its default attribute supplier, which the robot
        // tests rely on when they read MAX_HEALTH.
        ModEntities.ENTITY_TYPES.getEntries().forEach(t -> assertTrue(DefaultAttributes.hasSupplier(t.get())));
        assertEquals(2, ModDataComponents.DATA_COMPONENTS.getEntries().size());
        assertEquals(1, DungeonAttachments.ATTACHMENTTYPES.getEntries().size());
        // The single attachment type gives a player a CurrentDungeonManager on getData, checked
        // here on a newly added overworld player.
        assertEquals(CurrentDungeonManager.class, world.player("Steve", world.overworld).getData(DungeonAttachments.DUNGEONMANAGER).getClass());
        assertEquals(2, ModCreativeModeTabs.CREATIVE_MODE_TAB.getEntries().size());
        // Config defaults are nameChance 5 and sixteen possible names; SpawnBlockTest takes its
        // expected mob names from the same list.
        assertEquals(5, RiftJumperConfig.CONFIG.nameChance.get());
        assertEquals(16, RiftJumperConfig.CONFIG.possibleNames.get().size());
    }

    @Test
    void theTabsListTheItemsThenTheBlocks() {
        CreativeModeTab items = ModCreativeModeTabs.RIFT_JUMPER_ITEMS_TAB.get();
        CreativeModeTab blocks = ModCreativeModeTabs.RIFT_JUMPER_BLOCKS_TAB.get();
        // Display items stay empty until buildContents runs; both tabs are built with null
        // parameters.
        items.buildContents(null);
        blocks.buildContents(null);

        // The items tab must list exactly these six items, in this order.
        assertEquals(List.of(ModItems.XENOTIUM.get(), ModItems.ROBOCAT_SPAWN_EGG.get(), ModItems.ROBOGOLEM_SPAWN_EGG.get(),
                ModItems.ROBOCAT.get(), ModItems.ROBOGOLEM.get(), ModItems.ROBOHEART.get()), items.getDisplayItems().stream().map(ItemStack::getItem).toList());
        List<Block> listed = blocks.getDisplayItems().stream().map(s -> ((BlockItem) s.getItem()).getBlock()).toList();
        // Of the 24 blocks, 20 appear in the blocks tab, and the next line names the power-up and
        // door blocks as two of the four left out.
        assertEquals(20, listed.size());
        assertFalse(listed.contains(ModBlocks.POWERUP.get()) || listed.contains(ModBlocks.DOORBLOCK.get()));
        // Naming the items tab in getTabsBefore places the blocks tab after it.
        assertEquals(List.of(ResourceLocation.parse("riftjumper:rift_jumper_items_tab")), blocks.getTabsBefore());
        // The title is expected to read as its raw translation key.
        assertEquals("creativetab.riftjumper.rift_jumper_blocks", blocks.getDisplayName().getString());
    }

    @Test
    void jeiShowsFiveInfoEntriesOnXenotium() {
        // HOST collected the JEI info entries while loading the mod; all five must be attached to
        // xenotium, and the third must end with the line checked below.
        assertEquals(5, TestWorld.HOST.jeiInfo.size());
        TestWorld.HOST.jeiInfo.forEach(info -> assertEquals(ModItems.XENOTIUM.get(), ((ItemStack) info.ingredient()).getItem()));
        assertEquals("will create a rift.", TestWorld.HOST.jeiInfo.get(2).lines().getLast().getString());
    }

    @Test
    void aDataRunWritesLootTablesTagsStatesAndModels(@TempDir Path out) throws Exception {
        // runData writes the generated resources under the temporary folder, which JUnit deletes
        // after the test.
        TestWorld.HOST.runData(out);

        try (Stream<Path> tables = Files.list(out.resolve("data/riftjumper/loot_table/blocks"))) {
            // Twenty block loot tables are expected, the same count the blocks tab lists, and the
            // power-up block must have none.
            assertEquals(20, tables.count());
        }
        assertFalse(Files.exists(out.resolve("data/riftjumper/loot_table/blocks/powerup.json")));
        // The checks search the generated JSON as text, so they depend on the exact form written,
        // such as no space after the colon in the name entry.
        assertTrue(read(out, "data/riftjumper/loot_table/blocks/glitcheddirt.json").contains("\"name\":\"riftjumper:glitcheddirt\""));
        // Tool tags: the rift generator is mined with a pickaxe and glitched dirt with a shovel,
        // while the glitched iron and xenotium blocks set a minimum tool tier.
        assertTrue(read(out, "data/minecraft/tags/block/mineable/pickaxe.json").contains("riftjumper:riftgenerator"));
        assertTrue(read(out, "data/minecraft/tags/block/mineable/shovel.json").contains("riftjumper:glitcheddirt"));
        assertTrue(read(out, "data/minecraft/tags/block/needs_stone_tool.json").contains("riftjumper:glitchedironblock"));
        assertTrue(read(out, "data/minecraft/tags/block/needs_iron_tool.json").contains("riftjumper:xenotiumblock"));
        assertTrue(read(out, "assets/riftjumper/blockstates/doorblock.json").contains("riftjumper:block/doorblock"));
        String grass = read(out, "assets/riftjumper/models/block/glitchedgrassblock.json");
        // The glitched grass block model must name separate bottom, top and side textures.
        assertTrue(grass.contains("block/glitchedgrassblock_bottom") && grass.contains("block/glitchedgrassblock_top") && grass.contains("block/glitchedgrassblock_side"));
        // The rift generator's model must give its front face its own texture.
        assertTrue(read(out, "assets/riftjumper/models/block/riftgenerator.json").contains("\"front\":\"riftjumper:block/riftgenerator_front\""));
        assertTrue(read(out, "assets/riftjumper/models/item/roboheart.json").contains("riftjumper:item/roboheart"));
        // Spawn egg item models point at the game's template spawn egg model rather than a texture
        // of their own.
        assertTrue(read(out, "assets/riftjumper/models/item/robocat_spawn_egg.json").contains("minecraft:item/template_spawn_egg"));
    }

    /**
     * Reads a generated file as text, resolved against the data run's output folder.
     */
    private static String read(Path out, String file) throws Exception {
        return Files.readString(out.resolve(file));
    }

    @Test
    void blockRemovalTakesAHundredAtOnceAndTheRestOnServerTicks() {
        // The box from (0,0,0) to (9,1,9) holds 10x2x10 = 200 positions: x 0 to 7 get glitched
        // dirt (8*2*10 = 160) and x 8 and 9 get plain dirt (2*2*10 = 40).
        BlockPos start = new BlockPos(0, 0, 0);
        BlockPos end = new BlockPos(9, 1, 9);
        for (BlockPos pos : BlockPos.betweenClosed(start, end)) {
            TestWorld.set(world.overworld, pos, pos.getX() < 8 ? ModBlocks.GLITCHEDDIRT.get() : Blocks.DIRT);
        }

        // Starting the task must remove 100 of the 160 glitched dirt blocks at once, leaving 60;
        // one server tick then has to clear the rest.
        BlockRemovalManager.startRemovalTask(world.overworld, start, end, List.of(ModBlocks.GLITCHEDDIRT.get()));
        assertEquals(60, count(start, end, ModBlocks.GLITCHEDDIRT.get()));
        world.server.tickServer();

        assertEquals(0, count(start, end, ModBlocks.GLITCHEDDIRT.get()));
        // The 40 plain dirt blocks are not in the removal list and must stay.
        assertEquals(40, count(start, end, Blocks.DIRT));
    }

    /**
     * Counts positions in the inclusive box whose state is the given block; betweenClosed hands
     * out one reused mutable position, which is fine because each is read once.
     */
    private long count(BlockPos start, BlockPos end, Block block) {
        int n = 0;
        for (BlockPos pos : BlockPos.betweenClosed(start, end)) {
            n += world.overworld.getBlockState(pos).is(block) ? 1 : 0;
        }
        return n;
    }

    @Test
    void entityTagRegistryGivesBackWhatWasRegistered() {
        TagKey<Item> tag = TagKey.create(Registries.ITEM, ResourceLocation.parse("riftjumper:robots"));
        CompoundTag data = new CompoundTag();
        data.putString("id", "riftjumper:robocat");
        // Registering maps the tag to this compound; a lookup returns it in an Optional, and a tag
        // never registered gives Optional.empty.
        EntityTagRegistry.register(tag, data);

        assertEquals(Optional.of(data), EntityTagRegistry.getEntityData(tag));
        assertEquals(Optional.empty(), EntityTagRegistry.getEntityData(TagKey.create(Registries.ITEM, ResourceLocation.parse("riftjumper:unknown"))));
    }
}
