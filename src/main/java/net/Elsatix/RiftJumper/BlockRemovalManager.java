/*
 * Runs one block-removal job at a time: starting a job removes its first batch at once, and each
 * later server tick removes another batch until the job reports it is done.
 */
package net.Elsatix.RiftJumper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class BlockRemovalManager {

    /**
     * Starting a new task overwrites this, so any unfinished earlier task stops.
     */
    private static BlockRemovalTask currentTask = null;

    public static void startRemovalTask(Level level, BlockPos start, BlockPos end, List<Block> targetBlocks) {
        currentTask = new BlockRemovalTask(level, start, end, targetBlocks, 100);
        currentTask.tick(); //removes the first batch directly
    }

    @SubscribeEvent  /* ticks the current removal task until it is complete */
    public static void onServerTick(ServerTickEvent.Post event) {
        if (currentTask != null) {

            if (currentTask.tick()){
                currentTask =null;
            }
        }
    }

}
