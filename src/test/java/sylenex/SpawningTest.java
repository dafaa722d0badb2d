/*
 * Checks the mod's spawn eggs and natural spawning. hatch uses an egg on block (0, 1, 0) and
 * returns the spider. spawnAt sets the time of day, makes 20 creature spawn attempts at the origin
 * and sums the counts they report.
 */
package sylenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import sylenex.entity.GlassglowSpiritSpiderEntity;

class SpawningTest extends ModTest {
    private GlassglowSpiritSpiderEntity hatch(Item egg) {
        // Throws ClassCastException if the item is not a spawn egg, or if what it spawns is not a
        // spider.
        return (GlassglowSpiritSpiderEntity) ((SpawnEggItem) egg).useOn(level, new BlockPos(0, 1, 0));
    }

    @Test
    void spawnEggsFillTheTabInOrderAndSpawnTheirTypes() {
        List<Item> eggs = LoadingTest.modIds(List.copyOf(BuiltInRegistries.ITEM.keySet())).stream()
                .map(BuiltInRegistries.ITEM::getValue).toList();
        // The spawn egg tab must list exactly the mod's eggs, in registry key order, and nothing
        // else.
        assertEquals(eggs, CreativeModeTabs.displayItems(CreativeModeTabs.SPAWN_EGGS));

        assertEquals(1, hatch(GlassglowSpiritSpider.WHITE_SPAWN_EGG).getVariant());
        assertEquals(16, hatch(GlassglowSpiritSpider.VORTEX_SPAWN_EGG).getVariant());
        List<GlassglowSpiritSpiderEntity> based = IntStream.range(0, 8).mapToObj(i -> hatch(GlassglowSpiritSpider.SPAWN_EGG)).toList();
        // Variants are read one tick after hatching, so a choice made on the first tick is
        // counted. Eight eggs must give at least two different variants.
        tick(1);
        Set<Integer> variants = based.stream().map(GlassglowSpiritSpiderEntity::getVariant).collect(Collectors.toSet());
        assertTrue(variants.size() > 1, "the base egg's spiders all drew " + variants);
    }

    private int spawnAt(long dayTime) {
        level.setDayTime(dayTime);
        int spawned = 0;
        for (int i = 0; i < 20; i++) {
            spawned += NaturalSpawner.spawnCategoryForPosition(MobCategory.CREATURE, level, 0, 0);
        }
        return spawned;
    }

    @Test
    void everyTypeSpawnsNaturallyOnDarkGroundOnly() {
        for (Identifier id : LoadingTest.modIds(List.copyOf(BuiltInRegistries.ENTITY_TYPE.keySet()))) {
            for (Biome biome : Biome.ALL) {
                assertTrue(biome.getMobs(MobCategory.CREATURE)
                        .contains(new Biome.SpawnerData(BuiltInRegistries.ENTITY_TYPE.getValue(id), 8, 1, 2)), id.toString());
            }
        }
        stoneFloor(2);
        assertEquals(0, spawnAt(6000));
        // Over the 5 by 5 floor, noon (6000) must give no spawns and midnight (18000) must give at
        // least one.
        assertTrue(spawnAt(18000) > 0);
        level.getEntities().forEach(entity -> assertInstanceOf(GlassglowSpiritSpiderEntity.class, entity));

        // A light block two blocks from the origin must stop all spawning, even at midnight. The
        // unchanged entity count backs up the zero that spawnAt returns.
        level.setBlock(new BlockPos(2, 1, 0), Blocks.LIGHT.defaultBlockState(), 3);
        int before = level.getEntities().size();
        assertEquals(0, spawnAt(18000));
        assertEquals(before, level.getEntities().size());
    }
}
