// Stand-in for Fabric API's biome modifications: adds spawn entries to the biomes a selector accepts.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;

public final class BiomeModifications {
    public static void addSpawn(Predicate<Biome> selector, MobCategory category, EntityType<?> type,
            int weight, int minGroupSize, int maxGroupSize) {
        for (Biome biome : Biome.ALL) {
            if (selector.test(biome)) {
                biome.getMobs(category).add(new Biome.SpawnerData(type, weight, minGroupSize, maxGroupSize));
            }
        }
    }
}
