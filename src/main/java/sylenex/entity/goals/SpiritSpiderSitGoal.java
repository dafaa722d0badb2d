/*
 * Holds a tamed spider in place while it is ordered to sit, taking the MOVE and JUMP flags so
 * movement goals cannot run meanwhile.
 */
package sylenex.entity.goals;

import sylenex.entity.GlassglowSpiritSpiderEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class SpiritSpiderSitGoal extends Goal {
   private final GlassglowSpiritSpiderEntity spider;

   public SpiritSpiderSitGoal(GlassglowSpiritSpiderEntity spider) {
      this.spider = spider;
      this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
   }

   public boolean canUse() {
      return this.spider.isTamed() && this.spider.isOrderedToSit();
   }

   public boolean canContinueToUse() {
      return this.spider.isTamed() && this.spider.isOrderedToSit();
   }

   public void start() {
      // Targeting goals use a different flag, so the target is cleared here. The targeting goals
      // in these files also refuse to start while the spider sits.
      this.spider.setTarget(null);
      this.spider.getNavigation().stop();
   }

   public void tick() {
      this.spider.getNavigation().stop();
   }
}
