/*
 * Block that, when used on the server, asks the player's dungeon manager attachment to move the
 * player to the next room.
 */
package net.Elsatix.RiftJumper.block.Custom;

import net.Elsatix.RiftJumper.CurrentDungeonManager;
import net.Elsatix.RiftJumper.DungeonAttachments;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Using this block takes the player to the next room of the dungeon.
 */
public class DoorBlock extends Block {
    public DoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server moves the player; the client still returns SUCCESS, so both sides treat
        // the use as handled.
        if (!level.isClientSide) {
            CurrentDungeonManager manager = player.getData(DungeonAttachments.DUNGEONMANAGER);
            manager.goToNextRoom(player);
        }
        return InteractionResult.SUCCESS;
    }
}
