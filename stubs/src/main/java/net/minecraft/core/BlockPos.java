// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Builds every position up front as a separate object, while the game's version yields one
     * mutable position that it reuses, so callers there must copy it with immutable().
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos first, BlockPos second) {
        List<BlockPos> positions = new ArrayList<>();
        for (int x = Math.min(first.getX, second.getX); x <= Math.max(first.getX, second.getX); x++) {
            for (int y = Math.min(first.getY, second.getY); y <= Math.max(first.getY, second.getY); y++) {
                for (int z = Math.min(first.getZ, second.getZ); z <= Math.max(first.getZ, second.getZ); z++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(getX + dx, getY + dy, getZ + dz);
    }

    public BlockPos above() {
        return offset(0, 1, 0);
    }

    public BlockPos below() {
        return offset(0, -1, 0);
    }

    public BlockPos north() {
        return offset(0, 0, -1);
    }

    public BlockPos south() {
        return offset(0, 0, 1);
    }

    public BlockPos east() {
        return offset(1, 0, 0);
    }

    public BlockPos west() {
        return offset(-1, 0, 0);
    }

    public BlockPos immutable() {
        return this;
    }
}
