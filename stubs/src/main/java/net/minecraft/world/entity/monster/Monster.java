// Stand-in for Minecraft's Monster: a hostile mob that spawns only in the dark.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends Mob implements Enemy {
    /** The sky is dark enough for monsters from this darkness on: a night sky. */
    private static final int NIGHT_SKY_DARKEN = 8;

    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /** Dark means no block light at the spot and a night sky. */
    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type, ServerLevelAccessor level,
            EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        ServerLevel server = level.getLevel();
        return server.getBlockLight(pos) == 0 && server.getSkyDarken() >= NIGHT_SKY_DARKEN;
    }
}
