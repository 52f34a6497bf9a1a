// Plain stand-in for the host, not the game.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public interface ServerLevelAccessor {
    ServerLevel getLevel();

    boolean setBlock(BlockPos pos, BlockState state, int flags);
}
