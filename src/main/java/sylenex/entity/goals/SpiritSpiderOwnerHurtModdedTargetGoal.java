/*
 * Makes a tamed, standing spider target the mob its owner most recently hit, when the spider's own
 * check allows it. canUse reads the owner's last hit and its timestamp, and start commits that
 * timestamp and marks the target on the spider. stop unmarks the target, so each mark is paired
 * with a clear around one run of the goal.
 */
package sylenex.entity.goals;

import sylenex.entity.GlassglowSpiritSpiderEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class SpiritSpiderOwnerHurtModdedTargetGoal extends Goal {
   private final GlassglowSpiritSpiderEntity spider;
   private LivingEntity target;
   /**
    * Timestamp of the last hit already acted on. canUse ignores the owner's hit while its
    * timestamp equals this value, so one hit starts the goal at most once.
    */
   private int lastOwnerAttackTimestamp;
   /**
    * Timestamp found by canUse, held until start commits it.
    */
   private int ownerAttackTimestamp;

   public SpiritSpiderOwnerHurtModdedTargetGoal(GlassglowSpiritSpiderEntity spider) {
      this.spider = spider;
      this.setFlags(EnumSet.of(Goal.Flag.TARGET));
   }

   public boolean canUse() {
      if (!this.spider.isTamed()) {
         return false;
      } else if (this.spider.isOrderedToSit()) {
         return false;
      } else {
         Player owner = this.spider.getOwner();
         if (owner == null) {
            return false;
         } else {
            LivingEntity ownerTarget = owner.getLastHurtMob();
            int timestamp = owner.getLastHurtMobTimestamp();
            if (ownerTarget != null && timestamp != this.lastOwnerAttackTimestamp) {
               if (!this.spider.shouldAttackOwnerProvokedModdedTarget(ownerTarget)) {
                  return false;
               } else {
                  this.target = ownerTarget;
                  this.ownerAttackTimestamp = timestamp;
                  return true;
               }
            } else {
               return false;
            }
         }
      }
   }

   public void start() {
      this.lastOwnerAttackTimestamp = this.ownerAttackTimestamp;
      this.spider.markOwnerProvokedModdedTarget(this.target, this.ownerAttackTimestamp);
      this.spider.setTarget(this.target);
   }

   public boolean canContinueToUse() {
      if (this.spider.isOrderedToSit()) {
         return false;
      } else {
         // The permission check is repeated each time, so a target that stops qualifying ends the
         // goal.
         return this.target != null && this.target.isAlive() && this.spider.getTarget() == this.target
            && this.spider.shouldAttackOwnerProvokedModdedTarget(this.target);
      }
   }

   public void stop() {
      // Clears the spider's target only if this goal still owns it, leaving alone a target that
      // another goal set.
      if (this.spider.getTarget() == this.target) {
         this.spider.setTarget(null);
      }

      this.spider.clearOwnerProvokedModdedTarget(this.target);
      this.target = null;
   }
}
