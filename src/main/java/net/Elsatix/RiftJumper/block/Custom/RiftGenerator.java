/*
 * Block that, when used on the server, places a rift block directly above itself.
 */
package net.Elsatix.RiftJumper.block.Custom;

import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Using this block creates a rift on top of it.
 */
public class RiftGenerator extends Block {
    public RiftGenerator(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide) {
            // Replaces whatever is above, even an existing rift; the player is not moved, which
            // the test checks by staying in the overworld.
            level.setBlock(pos.above(), ModBlocks.ENTERRIFT.get().defaultBlockState(), Block.UPDATE_ALL);
        }
        return InteractionResult.SUCCESS;
    }
}
