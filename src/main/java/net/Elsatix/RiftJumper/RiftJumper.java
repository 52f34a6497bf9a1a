package net.Elsatix.RiftJumper;

import net.Elsatix.RiftJumper.block.Entity.ModBlockEntities;
import net.Elsatix.RiftJumper.block.ModBlocks;
import net.Elsatix.RiftJumper.entity.ModEntities;
import net.Elsatix.RiftJumper.item.ModCreativeModeTabs;
import net.Elsatix.RiftJumper.item.ModItems;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The mod's entry point. The host constructs it once with the mod event bus, before any registry
 * is filled.
 */
@Mod("riftjumper")
public class RiftJumper {

    public RiftJumper(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModDataComponents.register(modEventBus);
        DungeonAttachments.ATTACHMENTTYPES.register(modEventBus);

        modContainer.registerConfig(ModConfig.Type.COMMON, RiftJumperConfig.CONFIG_SPEC);

        // the removal task is ticked by server ticks, which fire on the game bus
        NeoForge.EVENT_BUS.register(BlockRemovalManager.class);
    }
}
