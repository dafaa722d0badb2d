// Stand-in for Minecraft's Biome: its spawn entries by category.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class Biome {
    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
    }

    public static final Biome PLAINS = new Biome();
    public static final Biome DESERT = new Biome();
    public static final List<Biome> ALL = List.of(PLAINS, DESERT);

    private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    public List<SpawnerData> getMobs(MobCategory category) {
        // Gives a live, editable list made on first call; Minecraft's biome spawn lists are
        // immutable.
        return spawners.computeIfAbsent(category, key -> new ArrayList<>());
    }
}
