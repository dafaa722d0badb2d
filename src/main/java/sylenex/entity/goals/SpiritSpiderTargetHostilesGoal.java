/*
 * Scans for the nearest mob that the spider's shouldAttackTarget accepts, but only while the
 * spider is tamed and not sitting.
 */
package sylenex.entity.goals;

import sylenex.entity.GlassglowSpiritSpiderEntity;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public class SpiritSpiderTargetHostilesGoal extends NearestAttackableTargetGoal<Mob> {
   private final GlassglowSpiritSpiderEntity spider;

   public SpiritSpiderTargetHostilesGoal(GlassglowSpiritSpiderEntity spider) {
      // Arguments: a scan chance interval of 10, the target must be in sight, and no reachability
      // check.
      super(spider, Mob.class, 10, true, false, (target, level) -> spider.shouldAttackTarget(target));
      this.spider = spider;
   }

   @Override
   public boolean canUse() {
      if (!this.spider.isTamed()) {
         return false;
      } else if (this.spider.isOrderedToSit()) {
         return false;
      } else {
         return super.canUse();
      }
   }
}
