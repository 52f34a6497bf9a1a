/*
 * Builds two creative inventory tabs through a deferred register, one for items and one for
 * blocks, filled from the item and block registers. Icons and contents are supplied lazily, so the
 * items and blocks they reference are fetched only when a tab is built or shown. The blocks tab
 * names the items tab as its predecessor, which fixes their order in the creative menu.
 */
package net.Elsatix.RiftJumper.item;

import java.util.function.Supplier;

import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    /**
     * One register holds both tabs; register below must attach it to the mod bus or neither tab
     * appears.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "riftjumper");

    /**
     * The registry name given here is the same path the blocks tab refers to, so renaming it means
     * changing both places.
     */
    public static final Supplier<CreativeModeTab> RIFT_JUMPER_ITEMS_TAB = CREATIVE_MODE_TAB.register("rift_jumper_items_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.XENOTIUM.get()))
                    .title(Component.translatable("creativetab.riftjumper.rift_jumper_items"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // The order of accept calls is the order of the slots in the tab: the raw
                        // material first, then the spawn eggs, then the placeable robot items,
                        // then the heart part.
                        output.accept(ModItems.XENOTIUM.get());
                        output.accept(ModItems.ROBOCAT_SPAWN_EGG.get());
                        output.accept(ModItems.ROBOGOLEM_SPAWN_EGG.get());
                        output.accept(ModItems.ROBOCAT.get());
                        output.accept(ModItems.ROBOGOLEM.get());
                        output.accept(ModItems.ROBOHEART.get());
                    }).build());

    public static final Supplier<CreativeModeTab> RIFT_JUMPER_BLOCKS_TAB = CREATIVE_MODE_TAB.register("rift_jumper_blocks_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModBlocks.SPAWNBLOCK.get()))
                    .withTabsBefore(ResourceLocation.fromNamespaceAndPath("riftjumper", "rift_jumper_items_tab"))
                    .title(Component.translatable("creativetab.riftjumper.rift_jumper_blocks"))
                    .displayItems((itemDisplayParams, output) -> {
                        // Slots follow this call order, with the three functional blocks ahead of
                        // the glitched terrain and then the sixteen glitched concrete colours.
                        output.accept(ModBlocks.SPAWNBLOCK.get());
                        output.accept(ModBlocks.XENOTIUMBLOCK.get());
                        output.accept(ModBlocks.RIFTGENERATOR.get());
                        output.accept(ModBlocks.GLITCHEDGRASSBLOCK.get());
                        output.accept(ModBlocks.GLITCHEDDIRT.get());
                        output.accept(ModBlocks.GLITCHEDIRONBLOCK.get());
                        output.accept(ModBlocks.GLITCHEDBLACKCONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDBLUECONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDBROWNCONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDCYANCONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDGRAYCONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDGREENCONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDLIMECONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDMAGENTACONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDORANGECONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDPINKCONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDPURPLECONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDREDCONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDWHITECONCRETE.get());
                        output.accept(ModBlocks.GLITCHEDYELLOWCONCRETE.get());
                    }).build());

    /**
     * Like the other registers, this must be attached to the mod event bus during construction.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
