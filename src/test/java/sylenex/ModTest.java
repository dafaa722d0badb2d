/*
 * Helpers place entities at y = 1, just above the floor that stoneFloor lays, make spiders owned
 * by a player, advance the level and lay stone.
 */
package sylenex;

import net.fabricmc.loader.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import sylenex.entity.GlassglowSpiritSpiderEntity;

/**
 * Loads the mod through the stand-in loader, as the game would, and gives each test a fresh level.
 */
abstract class ModTest {
    protected final ServerLevel level = new ServerLevel(Biome.PLAINS);

    @BeforeAll
    static void loadMod() throws Exception {
        // This runs for each test class, but Launcher.load returns at once after its first call,
        // so the entrypoints run only once.
        Launcher.load();
    }

    protected <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.create(level);
        entity.snapTo(x, 1, z);
        level.addFreshEntity(entity);
        return entity;
    }

    protected GlassglowSpiritSpiderEntity tamedSpider(Player owner, double x, double z) {
        // Always the blue type, tamed and owned but not sitting.
        GlassglowSpiritSpiderEntity spider = spawn(GlassglowSpiritSpider.BLUE_ENTITY_TYPE, x, z);
        spider.setTamed(true);
        spider.setOwnerUUID(owner.getUUID());
        return spider;
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    protected void stoneFloor(int radius) {
        // Covers a square of (2r + 1) by (2r + 1) blocks at y = 0; radius 2 gives 5 by 5 = 25
        // blocks.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-radius, 0, -radius), new BlockPos(radius, 0, radius))) {
            level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        }
    }
}
