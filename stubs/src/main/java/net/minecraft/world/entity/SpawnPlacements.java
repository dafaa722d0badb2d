// Stand-in for Minecraft's SpawnPlacements: one placement rule per type; a second registration fails.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
    }

    private record Data(SpawnPlacementTypes.Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    public static <T extends Mob> void register(EntityType<T> type, SpawnPlacementTypes.Type placement,
            Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        if (DATA.putIfAbsent(type, new Data(placement, heightmap, predicate)) != null) {
            throw new IllegalStateException("Spawn placement already registered for " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
        }
    }

    public static Heightmap.Types getHeightmapType(EntityType<?> type) {
        return DATA.containsKey(type) ? DATA.get(type).heightmap() : Heightmap.Types.MOTION_BLOCKING_NO_LEAVES;
    }

    public static boolean isSpawnPositionOk(EntityType<?> type, Level level, BlockPos pos) {
        return !DATA.containsKey(type) || DATA.get(type).placement().isSpawnPositionOk(level, pos);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level,
            EntitySpawnReason reason, BlockPos pos, RandomSource random) {
        return !DATA.containsKey(type) || ((SpawnPredicate<T>) DATA.get(type).predicate()).test(type, level, reason, pos, random);
    }
}
