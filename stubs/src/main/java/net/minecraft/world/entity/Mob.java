// Stand-in for Minecraft's Mob: goals and targets, navigation, interaction, melee hits and despawning.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) {
            registerGoals();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    protected void registerGoals() {
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide() && isAlive()) {
            targetSelector.tick();
            goalSelector.tick();
            navigation.tick();
        }
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    /**
     * Goes straight to mobInteract, while the game first passes for a dead mob and handles leads,
     * name tags and spawn eggs.
     */
    public InteractionResult interact(Player player, InteractionHand hand) {
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void setPersistenceRequired() {
        persistenceRequired = true;
    }

    /** Run by the level each tick: a mob not kept for good is discarded when every player is over 128 blocks away. */
    public void checkDespawn() {
        if (!persistenceRequired && level() instanceof ServerLevel serverLevel) {
            double nearest = serverLevel.getEntities().stream().filter(Player.class::isInstance)
                    .mapToDouble(this::distanceToSqr).min().orElse(0);
            // Only the far rule applies here, while the game may also discard a mob that has been
            // idle between 32 and 128 blocks away, at random, and in peaceful.
            if (nearest > 128 * 128) {
                remove(RemovalReason.DISCARDED);
            }
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        persistenceRequired = input.getBooleanOr("PersistenceRequired", false);
    }

    public boolean doHurtTarget(LivingEntity target) {
        // Uses attack damage only, while the game also adds weapon enchantment bonuses and
        // knockback.
        return target.hurt(this, (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
}
