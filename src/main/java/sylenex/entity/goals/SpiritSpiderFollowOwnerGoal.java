/*
 * Walks a tamed, standing spider back to its owner and teleports it there if it falls far behind.
 * canUse caches the owner, tick repaths and checks the distance, and stop drops the cache and
 * halts navigation. The MOVE flag keeps it from running together with other movement goals such as
 * sitting.
 */
package sylenex.entity.goals;

import sylenex.entity.GlassglowSpiritSpiderEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class SpiritSpiderFollowOwnerGoal extends Goal {
   private final GlassglowSpiritSpiderEntity spider;
   private Player owner;
   private int timeToRecalcPath;

   public SpiritSpiderFollowOwnerGoal(GlassglowSpiritSpiderEntity spider) {
      this.spider = spider;
      this.setFlags(EnumSet.of(Goal.Flag.MOVE));
   }

   public boolean canUse() {
      if (!this.spider.isTamed()) {
         return false;
      } else if (this.spider.isOrderedToSit()) {
         return false;
      } else {
         this.owner = this.spider.getOwner();
         if (this.owner == null) {
            return false;
         } else {
            // Distances are squared. The goal starts beyond 6 blocks (36) and, in
            // canContinueToUse, ends inside 3 blocks (9), so the gap keeps it from flickering on
            // and off at one range.
            return this.spider.distanceToSqr(this.owner) >= 36.0;
         }
      }
   }

   public boolean canContinueToUse() {
      if (this.spider.isOrderedToSit()) {
         return false;
      } else {
         return this.owner != null && this.owner.isAlive() && this.spider.distanceToSqr(this.owner) > 9.0;
      }
   }

   public void start() {
      this.timeToRecalcPath = 0;
   }

   public void tick() {
      // Repaths every 10 ticks rather than every tick. start sets the counter to 0, so the first
      // tick paths at once.
      if (--this.timeToRecalcPath <= 0) {
         this.timeToRecalcPath = 10;
         this.spider.getNavigation().moveTo(this.owner, 1.2);
      }

      // Past 20 blocks (400 squared) it moves onto the owner's position, on the server only, and
      // stops the stale path.
      if (this.spider.distanceToSqr(this.owner) > 400.0 && !this.spider.level().isClientSide()) {
         this.spider.snapTo(this.owner.getX(), this.owner.getY(), this.owner.getZ());
         this.spider.getNavigation().stop();
      }
   }

   public void stop() {
      this.owner = null;
      this.spider.getNavigation().stop();
   }
}
