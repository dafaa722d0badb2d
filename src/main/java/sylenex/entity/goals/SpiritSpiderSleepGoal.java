/*
 * Puts the spider to sleep while its shouldSleep check holds, taking the movement, look and jump
 * flags so those goals pause.
 */
package sylenex.entity.goals;

import sylenex.entity.GlassglowSpiritSpiderEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class SpiritSpiderSleepGoal extends Goal {
    private final GlassglowSpiritSpiderEntity spider;

    public SpiritSpiderSleepGoal(GlassglowSpiritSpiderEntity spider) {
        this.spider = spider;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
    }

    public boolean canUse() {
        return this.spider.shouldSleep();
    }

    public void start() {
        this.spider.setSleeping(true);
        this.spider.getNavigation().stop();
    }

    /**
     * Sleeping is reset here, so the flag drops whenever the goal ends, including when a
     * higher-priority goal takes over.
     */
    public void stop() {
        this.spider.setSleeping(false);
    }

    public boolean canContinueToUse() {
        return this.spider.shouldSleep();
    }
}
