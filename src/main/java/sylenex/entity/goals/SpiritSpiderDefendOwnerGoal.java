/*
 * Makes a tamed, standing spider target whichever mob last hurt its owner. canUse finds that mob
 * and stores it, and start hands it to the spider as its target. The goal lasts while that mob
 * lives and is still the spider's target, and stop clears both. The TARGET flag lets it run
 * alongside movement goals but not alongside other targeting goals.
 */
package sylenex.entity.goals;

import sylenex.entity.GlassglowSpiritSpiderEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class SpiritSpiderDefendOwnerGoal extends Goal {
   private final GlassglowSpiritSpiderEntity spider;
   private LivingEntity attacker;

   public SpiritSpiderDefendOwnerGoal(GlassglowSpiritSpiderEntity spider) {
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
            LivingEntity lastHurt = owner.getLastHurtByMob();
            // The spider itself is excluded, so an owner the spider hurt does not send it after
            // itself.
            if (lastHurt != null && lastHurt != this.spider) {
               if (!this.spider.shouldAttackTarget(lastHurt)) {
                  return false;
               } else {
                  this.attacker = lastHurt;
                  return true;
               }
            } else {
               return false;
            }
         }
      }
   }

   public void start() {
      this.spider.setTarget(this.attacker);
   }

   public boolean canContinueToUse() {
      if (this.spider.isOrderedToSit()) {
         return false;
      } else {
         // The reference check ends the goal as soon as another goal swaps the spider's target.
         return this.attacker != null && this.attacker.isAlive() && this.spider.getTarget() == this.attacker;
      }
   }

   public void stop() {
      this.spider.setTarget(null);
      this.attacker = null;
   }
}
