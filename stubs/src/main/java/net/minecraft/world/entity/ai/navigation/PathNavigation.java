// Stand-in for Minecraft's PathNavigation: moves the mob straight toward an entity at its speed until stopped.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    private final Mob mob;
    private Entity target;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always accepts and returns true; Minecraft's returns false when it finds no path.
     */
    public boolean moveTo(Entity entity, double speedModifier) {
        this.target = entity;
        this.speedModifier = speedModifier;
        return true;
    }

    public void stop() {
        target = null;
    }

    public boolean isDone() {
        return target == null;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        double distance = Math.sqrt(mob.distanceToSqr(target));
        // Moves straight, through blocks, at most speed times modifier per tick, unlike
        // Minecraft's pathing.
        double step = Math.min(distance, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier);
        if (distance > 0) {
            double scale = step / distance;
            mob.snapTo(mob.getX() + (target.getX() - mob.getX()) * scale, mob.getY() + (target.getY() - mob.getY()) * scale,
                    mob.getZ() + (target.getZ() - mob.getZ()) * scale);
        }
    }
}
