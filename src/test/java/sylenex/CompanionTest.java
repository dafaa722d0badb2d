/*
 * Checks tamed spiders keeping company with their owner: following or being moved close, sleeping,
 * and carrying a light. Each test places entities with the ModTest helpers, ticks the shared level
 * a fixed number of times and then reads positions, sleep flags or block states.
 */
package sylenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import sylenex.entity.GlassglowSpiritSpiderEntity;

class CompanionTest extends ModTest {
    @Test
    void tamedSpiderFollowsItsOwnerAndIsMovedToItFromAfar() {
        Player owner = spawn(EntityType.PLAYER, 0, 0);
        GlassglowSpiritSpiderEntity near = tamedSpider(owner, 10, 0);
        // Thirty blocks out, this spider must be within one block of the owner after only two
        // ticks (squared distance under 1), too soon for it to have walked there.
        GlassglowSpiritSpiderEntity far = tamedSpider(owner, 0, 30);
        GlassglowSpiritSpiderEntity sitting = tamedSpider(owner, -10, 0);
        sitting.setOrderedToSit(true);
        GlassglowSpiritSpiderEntity untamed = spawn(GlassglowSpiritSpider.BLUE_ENTITY_TYPE, 0, -10);
        tick(2);
        assertTrue(far.distanceToSqr(owner) < 1);
        tick(100);
        double distance = Math.sqrt(near.distanceToSqr(owner));
        // Starting ten blocks out, a following spider must come to rest between 2 and 3 blocks
        // from the owner rather than on top of it.
        assertTrue(distance > 2 && distance <= 3, "stopped at " + distance);
        // These are exact comparisons: after 102 ticks the sitting spider and the untamed one must
        // not have moved at all.
        assertEquals(-10, sitting.getX());
        assertEquals(-10, untamed.getZ());
    }

    @Test
    void spidersSleepAtNightByCobwebsOrWhenTheirOwnerSleeps() {
        // The web sits in the block next to the untamed spider's cell at (0, 1, 0).
        level.setBlock(new BlockPos(1, 1, 0), Blocks.COBWEB.defaultBlockState(), 3);
        GlassglowSpiritSpiderEntity webbed = spawn(GlassglowSpiritSpider.ONYX_ENTITY_TYPE, 0.5, 0.5);
        Player owner = spawn(EntityType.PLAYER, 40, 0);
        GlassglowSpiritSpiderEntity companion = tamedSpider(owner, 44, 0);
        level.setDayTime(18000);
        tick(2);
        assertTrue(webbed.isSleepingCustom());
        assertFalse(companion.isSleepingCustom());
        owner.startSleeping();
        tick(2);
        assertTrue(companion.isSleepingCustom());
        owner.stopSleeping();
        tick(2);
        assertFalse(companion.isSleepingCustom());
        level.setDayTime(6000);
        tick(2);
        assertFalse(webbed.isSleepingCustom());
    }

    private static boolean isSpiritLight(BlockState state) {
        return state.is(Blocks.LIGHT) && state.getValue(LightBlock.LEVEL) == 13;
    }

    @Test
    void spiritLightMovesWithTheSpiderSparesSolidBlocksAndIsCleared() {
        Entity spider = spawn(GlassglowSpiritSpider.COSMIC_ENTITY_TYPE, 0.5, 0.5);
        tick(20);
        assertTrue(isSpiritLight(level.getBlockState(new BlockPos(0, 1, 0))));

        level.setBlock(new BlockPos(5, 1, 0), Blocks.STONE.defaultBlockState(), 3);
        // Once the spider is moved into a stone block, its light must appear one block up at (5,
        // 2, 0), with the old light gone and the stone kept.
        spider.snapTo(5.5, 1, 0.5);
        tick(20);
        assertTrue(level.getBlockState(new BlockPos(0, 1, 0)).isAir());
        assertTrue(level.getBlockState(new BlockPos(5, 1, 0)).is(Blocks.STONE));
        assertTrue(isSpiritLight(level.getBlockState(new BlockPos(5, 2, 0))));

        spider.remove(Entity.RemovalReason.DISCARDED);
        assertTrue(level.getBlockState(new BlockPos(5, 2, 0)).isAir());
    }
}
