/*
 * Places a structure template at a position for a player, keeping the chunk that holds that
 * position force-loaded while the template is placed. The chunk is released on both the failure
 * path and the success path. After a successful placement, every position in the template's
 * bounding box is appended to the position list from DimensionEvents and then written back through
 * its setter.
 */
package net.Elsatix.RiftJumper.structures;

import java.util.List;

import net.Elsatix.RiftJumper.DimensionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class PlaceStructureClass {
    public static void placeStructure(ServerPlayer serverPlayer, ResourceLocation structureId, BlockPos pos) {
        ServerLevel level = serverPlayer.serverLevel();

        ChunkPos centerChunk = new ChunkPos(pos);
        // The force is undone on both the failure return and the normal end, so any new exit path
        // must also unforce this chunk.
        level.setChunkForced(centerChunk.x, centerChunk.z, true);

        StructureTemplate template = level.getStructureManager().getOrCreate(structureId);
        StructurePlaceSettings settings = new StructurePlaceSettings();

        // The position serves as both origin and pivot, and default settings apply no rotation or
        // mirroring.
        boolean placed = template.placeInWorld(
                level,
                pos,
                pos,
                settings,
                level.getRandom(),
                Block.UPDATE_CLIENTS
        );

        if (!placed) {
            serverPlayer.sendSystemMessage(Component.literal("Structure placement failed."));
            level.setChunkForced(centerChunk.x, centerChunk.z, false);
            return;
        }

        // Track placed blocks
        Vec3i size = template.getSize();
        int width = size.getX();
        int height = size.getY();
        int length = size.getZ();

        List<BlockPos> currentBlockPosList = DimensionEvents.getBlockPosList();
        BlockPos from = pos;
        // Sizes are counts, so the far corner is offset by size minus one; a 3x2x4 template spans
        // pos to pos+(2,1,3), recording 24 positions whatever blocks they hold.
        BlockPos to = pos.offset(width - 1, height - 1, length - 1);

        for (int x = from.getX(); x <= to.getX(); x++) {
            for (int y = from.getY(); y <= to.getY(); y++) {
                for (int z = from.getZ(); z <= to.getZ(); z++) {
                    BlockPos bPos = new BlockPos(x, y, z);
                    currentBlockPosList.add(bPos);
                }
            }
        }

        DimensionEvents.setBlockPosList(currentBlockPosList);

        level.setChunkForced(centerChunk.x, centerChunk.z, false);
    }
}
