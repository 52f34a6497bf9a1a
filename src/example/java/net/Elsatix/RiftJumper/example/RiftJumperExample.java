/*
 * Starts a server with the mod loaded and builds a 5x2x5 room of glitched floor with coloured wool
 * markers. It saves that region under all three room names, then takes a player through the
 * generator, its rift and a door, printing what each step changed. The steps must run in this
 * order: the rift exists only after the generator is used, and the door exists only after entering
 * builds the first room.
 */
package net.Elsatix.RiftJumper.example;

import net.Elsatix.RiftJumper.DungeonAttachments;
import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.StandInHost;

/**
 * Loads the mod on the plain stand-in host, saves one small marker room as the three rooms (as a
 * map maker does with a structure block), and has a player use the rift generator, the rift and a
 * door.
 */
public class RiftJumperExample {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = StandInHost.load("net.Elsatix.RiftJumper").startServer();
        ServerLevel overworld = server.overworld();

        // the room: a 5x2x5 floor of glitched blocks with a spawn, a door, a powerup, a powerdown and a mob marker
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(100, 0, 0), new BlockPos(104, 0, 4))) {
            // Flag 3 is the same update set as Block.UPDATE_ALL, so neighbours and clients hear of
            // each change.
            overworld.setBlock(pos, ModBlocks.GLITCHEDGRASSBLOCK.get().defaultBlockState(), 3);
        }
        // Markers sit one above the floor, relative to the corner (100, 0, 0); this one ends up at
        // (2, 1, 2) in the built room.
        overworld.setBlock(new BlockPos(102, 1, 2), Blocks.BLACK_WOOL.defaultBlockState(), 3);
        overworld.setBlock(new BlockPos(104, 1, 2), Blocks.PURPLE_WOOL.defaultBlockState(), 3);
        overworld.setBlock(new BlockPos(100, 1, 0), Blocks.LIME_WOOL.defaultBlockState(), 3);
        overworld.setBlock(new BlockPos(100, 1, 4), Blocks.RED_WOOL.defaultBlockState(), 3);
        overworld.setBlock(new BlockPos(104, 1, 4), Blocks.BLUE_WOOL.defaultBlockState(), 3);
        // The same region is saved under every name, so whichever room is loaded it is this one;
        // false leaves entities out, and the size covers the floor and the marker layer.
        for (String room : new String[] {"room1", "room2", "restarea"}) {
            server.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("riftjumper", room))
                    .fillFromWorld(overworld, new BlockPos(100, 0, 0), new Vec3i(5, 2, 5), false, null);
        }

        ServerPlayer player = new ServerPlayer(server, overworld, "Steve");
        overworld.addFreshEntity(player);

        BlockPos generator = new BlockPos(0, 64, 0);
        overworld.setBlock(generator, ModBlocks.RIFTGENERATOR.get().defaultBlockState(), 3);
        use(overworld, player, generator);
        System.out.println("Above the rift generator: " + overworld.getBlockState(generator.above()).getBlock());

        use(overworld, player, generator.above());
        // Read only after the use, because entering the rift moves the player to another level.
        ServerLevel rift = player.serverLevel();
        System.out.println("Player is in " + rift.dimension().location() + " at " + player.blockPosition());
        printRoom(rift);

        // (4, 1, 2) is where the purple marker was copied, which entering turned into a door.
        use(rift, player, new BlockPos(4, 1, 2));
        System.out.println("Through the door: room " + player.getData(DungeonAttachments.DUNGEONMANAGER).getCRoom()
                + ", player at " + player.blockPosition());
        printRoom(rift);
    }

    private static void use(Level level, ServerPlayer player, BlockPos pos) {
        // The hit is fixed at the origin facing up; the blocks shown here read only the position
        // and the player.
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
    }

    private static void printRoom(ServerLevel rift) {
        // Lists only the marker layer y = 1 and skips air, so the output shows what replaced the
        // markers.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(0, 1, 0), new BlockPos(4, 1, 4))) {
            if (!rift.getBlockState(pos).isAir()) {
                System.out.println("  " + pos + ": " + rift.getBlockState(pos).getBlock());
            }
        }
    }
}
