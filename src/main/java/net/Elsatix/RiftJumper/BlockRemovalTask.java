/*
 * Clears every block of the listed types inside the box between two corners, one batch per call to
 * tick, resuming from where the position iterator stopped.
 */
package net.Elsatix.RiftJumper;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockRemovalTask {
    private final Level level;
    private final List<Block> targetBlocks;
    private final Iterator<BlockPos> posIterator;

    private final int blocksPerTick;
    private boolean isComplete = false;


    public BlockRemovalTask(Level level, BlockPos start, BlockPos end, List<Block> targetBlocks, int blocksPerTick) {
        this.level = level;
        this.targetBlocks = targetBlocks;
        this.posIterator = BlockPos.betweenClosed(start, end).iterator();
        this.blocksPerTick = blocksPerTick;
    }

    public boolean tick() {
        if (this.isComplete) {
            return true;
        }

        int processed = 0;
        // The cap counts removals, not positions scanned, so one call may walk many non-matching
        // positions; with a cap of 100 and 250 matches, three calls remove 100, 100, then 50.
        while (this.posIterator.hasNext() && processed < this.blocksPerTick) {
            BlockPos pos = this.posIterator.next();
            Block blockAtPos = this.level.getBlockState(pos).getBlock();

            if (targetBlocks.contains(blockAtPos)) {

                level.removeBlock(pos, false);
                processed++;
            }
        }

        // The task is done only when no positions remain, even if the cap was reached on the last
        // one.
        if (!this.posIterator.hasNext()) {
            this.isComplete = true;
            return true;
        }


        return false;
    }

    public boolean isComplete() {
        return this.isComplete;
    }

}
