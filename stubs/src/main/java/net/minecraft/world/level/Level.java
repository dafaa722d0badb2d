// Stand-in for Minecraft's Level: blocks by position (air by default), block light, the heightmap and the sky's darkness.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level {
    public static final int MIN_Y = -64;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = RandomSource.create();
    private long dayTime;

    /** Only the server side is stood in. */
    public boolean isClientSide() {
        return false;
    }

    public RandomSource getRandom() {
        return random;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** 0 at noon, 11 through the night: the sun's height, cut off at dawn and dusk. */
    public int getSkyDarken() {
        double sun = Math.cos((dayTime % 24000 / 24000.0 - 0.25) * 2 * Math.PI) * 2 + 0.5;
        return (int) ((1 - Math.max(0, Math.min(1, sun))) * 11);
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.immutable(), state);
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /** Each light block lights the blocks around it, one level less per step. */
    public int getBlockLight(BlockPos pos) {
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
            if (entry.getValue().is(Blocks.LIGHT)) {
                BlockPos source = entry.getKey();
                int distance = Math.abs(source.getX() - pos.getX()) + Math.abs(source.getY() - pos.getY())
                        + Math.abs(source.getZ() - pos.getZ());
                light = Math.max(light, entry.getValue().getValue(LightBlock.LEVEL) - distance);
            }
        }
        return light;
    }

    /** The first free position above the highest solid block of the column. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        return blocks.entrySet().stream()
                .filter(entry -> entry.getKey().getX() == x && entry.getKey().getZ() == z && entry.getValue().isSolid())
                .mapToInt(entry -> entry.getKey().getY() + 1).max().orElse(MIN_Y);
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        entity.handleEntityEvent(event);
    }
}
