package net.Elsatix.RiftJumper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Holds the block positions of the current room and starts or ends a dungeon run when a player
 * arrives in the rift dimension or dies in it.
 */
@EventBusSubscriber(modid = "riftjumper")
public class DimensionEvents {

    /**
     * Shared by every player, like the room counter in CurrentDungeonManager.
     */
    private static List<BlockPos> blockPosList = new ArrayList<>();

    public static List<BlockPos> getBlockPosList() {
        return blockPosList;
    }

    public static void setBlockPosList(List<BlockPos> list) {
        blockPosList = list;
    }

    /**
     * Returns the shared list itself. When it is empty (after a restart, say) it is first refilled
     * from the x/y/z compounds that goToNextRoom saved as DungeonPositions.
     */
    public static List<BlockPos> getBlockPosListFromPlayer(Player player) {
        if (blockPosList.isEmpty()) {
            ListTag posList = player.getPersistentData().getList("DungeonPositions", Tag.TAG_COMPOUND);
            for (int i = 0; i < posList.size(); i++) {
                CompoundTag nbt = posList.getCompound(i);
                blockPosList.add(new BlockPos(nbt.getInt("x"), nbt.getInt("y"), nbt.getInt("z")));
            }
        }
        return blockPosList;
    }

    /**
     * Returns the first position of the block in the inclusive box, scanning x, then y, then z, or
     * null when there is none.
     */
    public static BlockPos findBlockPosition(Level level, Block block, BlockPos startPos, BlockPos endPos) {
        List<BlockPos> found = getAllBlocks(level, block, startPos, endPos);
        return found.isEmpty() ? null : found.getFirst();
    }

    // purple wool marks a door
    public static List<BlockPos> getDoorPos(Level level, BlockPos startPos, BlockPos endPos) {
        return getAllBlocks(level, Blocks.PURPLE_WOOL, startPos, endPos);
    }

    // lime wool marks a powerup
    public static List<BlockPos> getAllPowerupBlocks(Level level, BlockPos startPos, BlockPos endPos) {
        return getAllBlocks(level, Blocks.LIME_WOOL, startPos, endPos);
    }

    /**
     * Every position of the block in the inclusive box, in x, then y, then z order.
     */
    private static List<BlockPos> getAllBlocks(Level level, Block block, BlockPos startPos, BlockPos endPos) {
        List<BlockPos> currentList = new ArrayList<>();
        for (int x = startPos.getX(); x <= endPos.getX(); x++) {
            for (int y = startPos.getY(); y <= endPos.getY(); y++) {
                for (int z = startPos.getZ(); z <= endPos.getZ(); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (level.getBlockState(pos).is(block)) {
                        currentList.add(pos);
                    }
                }
            }
        }
        return currentList;
    }

    @SubscribeEvent  /* enterDungeon lands the player at the origin, the first room is built here */
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getTo().equals(CurrentDungeonManager.RIFT)) {
            Player player = event.getEntity();
            player.getData(DungeonAttachments.DUNGEONMANAGER).generateRoom(player);
        }
    }

    @SubscribeEvent  /* dying inside the dungeon leaves it */
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && player.getPersistentData().getBoolean("RiftJumper_InDungeon")) {
            player.getData(DungeonAttachments.DUNGEONMANAGER).leaveDungeon(player);
        }
    }
}
