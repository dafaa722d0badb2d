// Stand-in for Minecraft's LivingEntity: attributes, health, hurting and the last-hurt bookkeeping.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private LivingEntity lastHurtByMob;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.FOLLOW_RANGE, 16.0);
    }

    public double getAttributeValue(Attributes attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0;
    }

    /** Lowers health and records who hurt whom, stamped with the attacker's tick count; at 0 health it dies. */
    public boolean hurt(LivingEntity attacker, float amount) {
        if (!isAlive()) {
            return false;
        }
        // No invulnerability window, so every hit lands in full.
        health = Math.max(0, health - amount);
        if (attacker != null) {
            lastHurtByMob = attacker;
            attacker.lastHurtMob = this;
            attacker.lastHurtMobTimestamp = attacker.tickCount;
        }
        // Removed at once here, while in the game a killed entity stays for its death animation
        // before it is removed.
        if (health <= 0) {
            remove(RemovalReason.KILLED);
        }
        return true;
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public LivingEntity getLastHurtMob() {
        return lastHurtMob;
    }

    public int getLastHurtMobTimestamp() {
        return lastHurtMobTimestamp;
    }

    public boolean canAttack(LivingEntity target) {
        return target.isAlive();
    }

    /** No solid block on the straight line between the two. */
    public boolean hasLineOfSight(Entity other) {
        double dx = other.getX() - getX();
        double dy = other.getY() - getY();
        double dz = other.getZ() - getZ();
        // Samples four points per block along a line that starts 0.5 above this entity's position,
        // while the game ray-casts between the two eye heights.
        int steps = (int) Math.ceil(Math.sqrt(distanceToSqr(other)) * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            if (level().getBlockState(BlockPos.containing(getX() + dx * t, getY() + 0.5 + dy * t, getZ() + dz * t)).isSolid()) {
                return false;
            }
        }
        return true;
    }
}
