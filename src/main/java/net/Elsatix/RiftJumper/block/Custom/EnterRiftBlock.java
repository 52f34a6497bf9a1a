/*
 * Moves a player into or out of the rift dungeon when this block is used without an item. On the
 * server only, it reads the player's dungeon manager attachment and checks the player's current
 * dimension. If that dimension is the rift, the player leaves the dungeon; anywhere else, the
 * player enters the fixed riftjumper:rift dungeon.
 */
package net.Elsatix.RiftJumper.block.Custom;

import net.Elsatix.RiftJumper.CurrentDungeonManager;
import net.Elsatix.RiftJumper.DungeonAttachments;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class EnterRiftBlock extends Block {
    public EnterRiftBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server side changes the dungeon, so the move happens once and not also on the
        // client's copy of the world.
        if (!level.isClientSide) {
            ResourceKey<Level> dimension = player.level().dimension();
            CurrentDungeonManager manager = player.getData(DungeonAttachments.DUNGEONMANAGER);

            // Because this compares the player's own dimension, the same block sends players out
            // when it stands inside the rift and in when it stands anywhere else.
            if (dimension.equals(CurrentDungeonManager.RIFT)) {
                manager.leaveDungeon(player);
            } else {
                ResourceLocation dungeonID = ResourceLocation.fromNamespaceAndPath("riftjumper", "rift");
                manager.enterDungeon(player, dungeonID);
            }
        }
        // SUCCESS is returned on both sides, including the client, where nothing else is done.
        return InteractionResult.SUCCESS;
    }
}
