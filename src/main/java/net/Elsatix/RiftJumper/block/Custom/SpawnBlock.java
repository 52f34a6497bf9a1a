/*
 * Block carrying a SpawnBlockEntity, which newBlockEntity creates for each placement and getTicker
 * ticks on every server tick.
 */
package net.Elsatix.RiftJumper.block.Custom;

import net.Elsatix.RiftJumper.block.Entity.SpawnBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds a mob that spawns once a player comes near. Only the server ticks it.
 */
public class SpawnBlock extends Block implements EntityBlock {
    public SpawnBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SpawnBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // A null ticker on the client means SpawnBlockEntity.tick runs only on the server; type is
        // not compared, and newBlockEntity here only ever creates a SpawnBlockEntity.
        return level.isClientSide ? null : SpawnBlockEntity::tick;
    }
}
