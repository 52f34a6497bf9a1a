// Plain stand-in for the host, not the game.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos above() {
        return above(1);
    }

    public BlockPos above(int distance) {
        return offset(0, distance, 0);
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    /** Every position of the inclusive box, x varying fastest, then y, then z. */
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        // The game yields one reused mutable position lazily; this stub lists fresh positions.
        List<BlockPos> positions = new ArrayList<>();
        for (int z = Math.min(a.getZ(), b.getZ()); z <= Math.max(a.getZ(), b.getZ()); z++) {
            for (int y = Math.min(a.getY(), b.getY()); y <= Math.max(a.getY(), b.getY()); y++) {
                for (int x = Math.min(a.getX(), b.getX()); x <= Math.max(a.getX(), b.getX()); x++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }

    /** The matching position nearest to center, within the given reach on each axis. */
    public static Optional<BlockPos> findClosestMatch(BlockPos center, int horizontal, int vertical, Predicate<BlockPos> predicate) {
        // The game walks outward by Manhattan distance; here the least squared distance wins, ties
        // keeping the earlier position.
        BlockPos best = null;
        for (BlockPos pos : betweenClosed(center.offset(-horizontal, -vertical, -horizontal), center.offset(horizontal, vertical, horizontal))) {
            if ((best == null || pos.distSqr(center) < best.distSqr(center)) && predicate.test(pos)) {
                best = pos;
            }
        }
        return Optional.ofNullable(best);
    }
}
