// Stand-in for Fabric API's biome selectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;
import net.minecraft.world.level.biome.Biome;

public final class BiomeSelectors {
    public static Predicate<Biome> all() {
        return biome -> true;
    }
}
