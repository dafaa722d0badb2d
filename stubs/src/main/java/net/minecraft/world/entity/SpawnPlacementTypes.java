// Stand-in for Minecraft's spawn placement types.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class SpawnPlacementTypes {
    public interface Type {
        boolean isSpawnPositionOk(Level level, BlockPos pos);
    }

    /** Solid ground below, a free spot. */
    public static final Type ON_GROUND = (level, pos) -> level.getBlockState(pos.below()).isSolid()
            && !level.getBlockState(pos).isSolid();
}
