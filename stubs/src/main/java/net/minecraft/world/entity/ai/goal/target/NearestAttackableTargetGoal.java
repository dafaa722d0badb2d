// Stand-in for Minecraft's NearestAttackableTargetGoal: every so often targets the nearest fitting entity in follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    public interface Selector {
        boolean test(LivingEntity target, ServerLevel level);
    }

    protected final Mob mob;
    private final Class<T> targetType;
    private final int randomInterval;
    private final boolean mustSee;
    private final Selector selector;
    private LivingEntity target;

    /**
     * mustReach is ignored here, unlike Minecraft, which then requires a path to the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
            Selector selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.mustSee = mustSee;
        this.selector = selector;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    private boolean inRange(LivingEntity entity) {
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        return mob.distanceToSqr(entity) <= range * range;
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) {
            return false;
        }
        ServerLevel level = (ServerLevel) mob.level();
        target = level.getEntities().stream().filter(targetType::isInstance).map(LivingEntity.class::cast)
                .filter(entity -> entity != mob && entity.isAlive() && inRange(entity) && selector.test(entity, level)
                        && mob.canAttack(entity) && (!mustSee || mob.hasLineOfSight(entity)))
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }

    @Override
    public boolean canContinueToUse() {
        // A target that goes out of sight is kept, since mustSee is checked only when picking;
        // Minecraft drops it after a short while unseen.
        return target != null && mob.getTarget() == target && target.isAlive() && mob.canAttack(target) && inRange(target);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
        target = null;
    }
}
