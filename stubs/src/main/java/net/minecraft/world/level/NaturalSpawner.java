// Stand-in for Minecraft's NaturalSpawner: spawns one weighted group of a biome's category on a column's ground.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.Biome;

public final class NaturalSpawner {
    /** Returns how many of the group spawned, each within a block of the column. */
    public static int spawnCategoryForPosition(MobCategory category, ServerLevel level, int x, int z) {
        // Unlike Minecraft's, which returns nothing, this ignores mob caps and player distance and
        // keeps the group within a block of the column.
        RandomSource random = level.getRandom();
        List<Biome.SpawnerData> entries = level.getBiome(new BlockPos(x, 0, z)).getMobs(category);
        int roll = random.nextInt(Math.max(1, entries.stream().mapToInt(Biome.SpawnerData::weight).sum()));
        for (Biome.SpawnerData entry : entries) {
            roll -= entry.weight();
            if (roll >= 0) {
                continue;
            }
            int spawned = 0;
            int count = entry.minCount() + random.nextInt(entry.maxCount() - entry.minCount() + 1);
            for (int i = 0; i < count; i++) {
                int px = x + random.nextInt(3) - 1;
                int pz = z + random.nextInt(3) - 1;
                // Uses the heightmap top of each column, not the random height Minecraft picks.
                BlockPos pos = new BlockPos(px, level.getHeight(SpawnPlacements.getHeightmapType(entry.type()), px, pz), pz);
                if (SpawnPlacements.isSpawnPositionOk(entry.type(), level, pos)
                        && SpawnPlacements.checkSpawnRules(entry.type(), level, EntitySpawnReason.NATURAL, pos, random)) {
                    Entity entity = entry.type().create(level);
                    entity.snapTo(px + 0.5, pos.getY(), pz + 0.5);
                    level.addFreshEntity(entity);
                    spawned++;
                }
            }
            return spawned;
        }
        return 0;
    }
}
