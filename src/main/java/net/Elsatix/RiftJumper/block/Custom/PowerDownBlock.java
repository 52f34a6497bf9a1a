package net.Elsatix.RiftJumper.block.Custom;

import net.Elsatix.RiftJumper.block.Entity.PowerDownBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Using this block applies its powerdown and the nearest powerup, and removes both.
 */
public class PowerDownBlock extends Block implements EntityBlock {
    public PowerDownBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PowerDownBlockEntity(pos, state);
    }

    // no block model, the block entity renderer draws the powerdown's texture
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof PowerDownBlockEntity powerDown) {
            // the powerup is found from this block, so it goes before this block is removed
            powerDown.activatePowerups(player);
            powerDown.applyCurrentPowerdownAndDelete(player);
        }
        return InteractionResult.SUCCESS;
    }
}
