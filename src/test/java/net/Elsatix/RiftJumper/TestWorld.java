package net.Elsatix.RiftJumper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.StandInHost;

/**
 * A fresh server with the mod loaded once through the stand-in host, and the shared dungeon state
 * emptied, as after a restart.
 */
class TestWorld {
    static final StandInHost HOST = load();
    final MinecraftServer server = HOST.startServer();
    final ServerLevel overworld = server.overworld();
    final ServerLevel rift = server.getLevel(CurrentDungeonManager.RIFT);

    TestWorld() {
        DimensionEvents.getBlockPosList().clear();
        CurrentDungeonManager.modifierData.statChanged.clear();
    }

    private static StandInHost load() {
        try {
            return StandInHost.load("net.Elsatix.RiftJumper");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    ServerPlayer player(String name, ServerLevel level) {
        ServerPlayer player = new ServerPlayer(server, level, name);
        level.addFreshEntity(player);
        return player;
    }

    static InteractionResult use(Level level, Player player, BlockPos pos) {
        return level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
    }

    static void set(Level level, BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), 3);
    }

    /**
     * Builds a 5x2x5 room of markers in the overworld and saves it as room1, room2 and restarea, as
     * a map maker does with a structure block: spawn (2,1,2), door (4,1,2), power-up (0,1,0),
     * power-down (0,1,4), mob (4,1,4), on a floor of glitched dirt.
     */
    void saveRooms(boolean withSpawn) {
        BlockPos corner = new BlockPos(100, 0, 0);
        for (BlockPos pos : BlockPos.betweenClosed(corner, corner.offset(4, 0, 4))) {
            set(overworld, pos, Blocks.DIRT);
        }
        if (withSpawn) {
            set(overworld, corner.offset(2, 1, 2), Blocks.BLACK_WOOL);
        }
        set(overworld, corner.offset(4, 1, 2), Blocks.PURPLE_WOOL);
        set(overworld, corner.offset(0, 1, 0), Blocks.LIME_WOOL);
        set(overworld, corner.offset(0, 1, 4), Blocks.RED_WOOL);
        set(overworld, corner.offset(4, 1, 4), Blocks.BLUE_WOOL);
        for (String room : new String[] {"room1", "room2", "restarea"}) {
            server.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("riftjumper", room))
                    .fillFromWorld(overworld, corner, new Vec3i(5, 2, 5), false, null);
        }
    }
}
