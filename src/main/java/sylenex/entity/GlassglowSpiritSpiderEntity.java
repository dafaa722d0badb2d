/*
 * A tameable spider mob that glows, attacks hostile mobs and follows its owner. Each server tick
 * it gives itself a random colour variant once and, every 20 ticks, keeps a level-13 light block
 * in an open spot beside it. Taming, ownership, sitting, sleeping and variant live in synced
 * entity data and are saved to and restored from disk. Target goals and the attack checks work
 * together: an ordinary vanilla hostile mob may always be fought, but a modded mob only after the
 * owner has provoked it and it has been marked here.
 */
package sylenex.entity;

import sylenex.entity.goals.SpiritSpiderDefendOwnerGoal;
import sylenex.entity.goals.SpiritSpiderFollowOwnerGoal;
import sylenex.entity.goals.SpiritSpiderOwnerHurtModdedTargetGoal;
import sylenex.entity.goals.SpiritSpiderSitGoal;
import sylenex.entity.goals.SpiritSpiderSleepGoal;
import sylenex.entity.goals.SpiritSpiderTargetHostilesGoal;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class GlassglowSpiritSpiderEntity extends Spider {

	/**
	 * Variant ids run from 0 to 16 with no gaps, so isValidVariant can check them as the range 0
	 * to VARIANT_COUNT - 1.
	 */
	public static final int VARIANT_BLUE_WITH_WHITE = 0;
	public static final int VARIANT_WHITE_WITH_BLUE = 1;
	public static final int VARIANT_YELLOW_WITH_WHITE = 2;
	public static final int VARIANT_RED_WITH_WHITE = 3;
	public static final int VARIANT_PURPLE_WITH_WHITE = 4;
	public static final int VARIANT_PINK_WITH_WHITE = 5;
	
	public static final int VARIANT_RAINBOW_SPIRIT = 6;
	public static final int VARIANT_BLACK_OPAL = 7;
	public static final int VARIANT_BLACK_PEARL = 8;
	public static final int VARIANT_WHITE_OPAL = 9;
	public static final int VARIANT_WHITE_PEARL = 10;
	public static final int VARIANT_ONYX = 11;
	
	public static final int VARIANT_CRYSTAL_DIAMOND = 12;
	public static final int VARIANT_COSMIC = 13;
	public static final int VARIANT_ELECTRIC_RAINBOW = 14;
	public static final int VARIANT_VOID = 15;
	public static final int VARIANT_VORTEX = 16;
	
	private static final int VARIANT_COUNT = 17;
	/**
	 * Light level written into the placed light block; a light block already at this exact level
	 * is reused as it stands.
	 */
	private static final int SPIRIT_LIGHT_LEVEL = 13;
	/**
	 * The spirit light is checked once every this many server ticks rather than on every tick.
	 */
	private static final int SPIRIT_LIGHT_REFRESH_INTERVAL_TICKS = 20;

	private static final EntityDataAccessor<Boolean> DATA_TAMED = SynchedEntityData.defineId(GlassglowSpiritSpiderEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> DATA_SLEEPING = SynchedEntityData.defineId(GlassglowSpiritSpiderEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> DATA_ORDERED_SITTING = SynchedEntityData.defineId(GlassglowSpiritSpiderEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * The owner is kept as a UUID string, where an empty string means no owner.
	 */
	private static final EntityDataAccessor<String> DATA_OWNER = SynchedEntityData.defineId(GlassglowSpiritSpiderEntity.class, EntityDataSerializers.STRING);
	private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.defineId(GlassglowSpiritSpiderEntity.class, EntityDataSerializers.INT);

	/**
	 * Position of the light block this spider placed or took over, or null when it holds none;
	 * clearSpiritLight only removes the block found here.
	 */
	private BlockPos spiritLightPos;
	private int spiritLightRefreshTicks;
	/**
	 * Only one provoked modded target is remembered at a time, and it only counts while the
	 * timestamp is above zero.
	 */
	private UUID ownerProvokedModdedTargetUuid;
	private int ownerProvokedModdedTargetTimestamp;

	public GlassglowSpiritSpiderEntity(EntityType<? extends Spider> entityType, Level level) {
		super(entityType, level);

	}

	public static AttributeSupplier.Builder createGlassglowSpiritSpiderAttributes() {
		return Spider.createAttributes()
				.add(Attributes.MAX_HEALTH, 20.0)
				.add(Attributes.MOVEMENT_SPEED, 0.35)
				.add(Attributes.ATTACK_DAMAGE, 5.0);
	}

	/**
	 * Uses the standard monster spawn rules, so natural spawns need the usual darkness and
	 * difficulty checks.
	 */
	public static boolean canSpawnInDark(EntityType<GlassglowSpiritSpiderEntity> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
		
		return Monster.checkMonsterSpawnRules(type, level, spawnReason, pos, random);

	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {

		super.defineSynchedData(builder);

		builder.define(DATA_TAMED, false);
		builder.define(DATA_SLEEPING, false);
		builder.define(DATA_ORDERED_SITTING, false);
		builder.define(DATA_OWNER, "");
		// -1 is a placeholder for no variant yet; ensureVariantAssigned replaces it with a random
		// value on the first server tick.
		builder.define(DATA_VARIANT, -1);

	}

	/**
	 * A lower number means higher priority, so sitting and sleeping come before melee attack,
	 * following and wandering. The owner-provoked modded target is chosen before defending the
	 * owner or picking out hostiles.
	 */
	protected void registerGoals() {

		goalSelector.addGoal(0, new FloatGoal(this));
		goalSelector.addGoal(1, new SpiritSpiderSitGoal(this));
		goalSelector.addGoal(2, new SpiritSpiderSleepGoal(this));
		goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0, true));
		goalSelector.addGoal(4, new SpiritSpiderFollowOwnerGoal(this));
		goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
		goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		goalSelector.addGoal(7, new RandomLookAroundGoal(this));

		targetSelector.addGoal(1, new SpiritSpiderOwnerHurtModdedTargetGoal(this));
		targetSelector.addGoal(2, new SpiritSpiderDefendOwnerGoal(this));
		targetSelector.addGoal(3, new SpiritSpiderTargetHostilesGoal(this));

	}

	public boolean isCurrentlyGlowing() {
		return true;
	}

	@Override
	public void tick() {
		super.tick();
		// Variant choice and light blocks change the world, so they run only on the server.
		if (!level().isClientSide()) {
			ensureVariantAssigned();
			updateSpiritLight();
		}
	}

	@Override
	public void remove(Entity.RemovalReason reason) {
		// The light block is removed before the entity leaves the level, so no light is left
		// behind where it stood.
		clearSpiritLight();
		super.remove(reason);
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {

		ItemStack stack = player.getItemInHand(hand);

		// A shift-click by the owner toggles sitting; the check comes before the string check, so
		// the owner cannot feed string while sneaking.
		if (isTamed() && isOwnedBy(player) && player.isShiftKeyDown()) {

			if (!level().isClientSide()) {

				setOrderedToSit(!isOrderedToSit());

			}

			return InteractionResult.SUCCESS;

		}

		// Taming takes one string, is done only on the server and makes the spider persistent so
		// it won't despawn. Both sides return SUCCESS.
		if (stack.is(Items.STRING) && !isTamed()) {

			if (!level().isClientSide()) {

				stack.shrink(1);

				setTamed(true);
				setOwnerUUID(player.getUUID());
				setOrderedToSit(false);
				setPersistenceRequired();

				level().broadcastEntityEvent(this, (byte) 7);

			}

			return InteractionResult.SUCCESS;

		}

		return super.mobInteract(player, hand);

	}

	@Override
	public boolean canAttack(LivingEntity target) {
		// The && binds first: a vanilla hostile may be attacked, or else only the one modded mob
		// that was marked as provoked and passes its own checks.
		return shouldAttackTarget(target)
				|| isMarkedOwnerProvokedModdedTarget(target) && shouldAttackOwnerProvokedModdedTarget(target);
	}

	/**
	 * Rules out sitting, players, other spirit spiders and anything not a vanilla hostile mob,
	 * then defers to Spider.canAttack.
	 */
	public boolean shouldAttackTarget(LivingEntity target) {

		if (isOrderedToSit()) {
			return false;
		}

		if (target instanceof Player) {
			return false;
		}

		if (target instanceof GlassglowSpiritSpiderEntity) {
			return false;
		}

		if (!isVanillaHostileMob(target)) {
			return false;
		}

		return super.canAttack(target);

	}

	public boolean isVanillaHostileMob(LivingEntity target) {
		return target instanceof Mob
				&& target instanceof Enemy
				&& isVanillaEntity(target);
	}

	/**
	 * Same checks as shouldAttackTarget, but it allows only mobs whose type lies outside the
	 * vanilla namespace.
	 */
	public boolean shouldAttackOwnerProvokedModdedTarget(LivingEntity target) {

		if (isOrderedToSit()) {
			return false;
		}

		if (target instanceof Player) {
			return false;
		}

		if (target instanceof GlassglowSpiritSpiderEntity) {
			return false;
		}

		if (!isModdedMob(target)) {
			return false;
		}

		return super.canAttack(target);
	}

	public void markOwnerProvokedModdedTarget(LivingEntity target, int ownerAttackTimestamp) {

		if (target == null) {
			return;
		}

		ownerProvokedModdedTargetUuid = target.getUUID();
		ownerProvokedModdedTargetTimestamp = ownerAttackTimestamp;
	}

	/**
	 * Passing null clears the mark unconditionally; passing a target clears it only if that target
	 * is the one marked.
	 */
	public void clearOwnerProvokedModdedTarget(LivingEntity target) {

		if (target == null || isMarkedOwnerProvokedModdedTarget(target)) {
			ownerProvokedModdedTargetUuid = null;
			ownerProvokedModdedTargetTimestamp = 0;
		}
	}

	private boolean isMarkedOwnerProvokedModdedTarget(LivingEntity target) {
		return target != null
				&& ownerProvokedModdedTargetUuid != null
				&& ownerProvokedModdedTargetUuid.equals(target.getUUID())
				&& ownerProvokedModdedTargetTimestamp > 0;
	}

	private boolean isModdedMob(LivingEntity target) {
		return target instanceof Mob && !isVanillaEntity(target);
	}

	/**
	 * An entity counts as vanilla when its registered type id has the namespace "minecraft".
	 */
	private boolean isVanillaEntity(Entity entity) {
		Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());

		return id != null && "minecraft".equals(id.getNamespace());
	}

	public boolean isTamed() {
		return entityData.get(DATA_TAMED);
	}

	public void setTamed(boolean tamed) {
		entityData.set(DATA_TAMED, tamed);
	}

	public boolean isSleepingCustom() {
		return entityData.get(DATA_SLEEPING);
	}

	public void setSleeping(boolean sleeping) {
		entityData.set(DATA_SLEEPING, sleeping);
	}

	public boolean isOrderedToSit() {
		return entityData.get(DATA_ORDERED_SITTING);
	}

	/**
	 * Sitting also drops the current target, any provoked mark and any active path, so the spider
	 * stops where it is.
	 */
	public void setOrderedToSit(boolean orderedToSit) {

		entityData.set(DATA_ORDERED_SITTING, orderedToSit);

		if (orderedToSit) {

			setTarget(null);
			clearOwnerProvokedModdedTarget(null);
			getNavigation().stop();

		}

	}

	public String getOwnerUUIDString() {
		return entityData.get(DATA_OWNER);
	}
	
	public int getVariant() {
		
		int variant = entityData.get(DATA_VARIANT);
		
		// Stored values outside 0 to 16, including the -1 placeholder, read back as
		// VARIANT_BLUE_WITH_WHITE.
		return isValidVariant(variant) ? variant : VARIANT_BLUE_WITH_WHITE;
		
	}
	
	public void setVariant(int variant) {
		
		entityData.set(DATA_VARIANT, isValidVariant(variant) ? variant : VARIANT_BLUE_WITH_WHITE);
		
	}
	
	private void ensureVariantAssigned() {
		
		if (entityData.get(DATA_VARIANT) < 0) {
			
			setVariant(getRandom().nextInt(VARIANT_COUNT));
			
		}
		
	}
	
	private static boolean isValidVariant(int variant) {
		
		return 0 <= variant && variant < VARIANT_COUNT;
		
	}

	public void setOwnerUUID(UUID uuid) {
		entityData.set(DATA_OWNER, uuid.toString());
	}

	/**
	 * Compares UUID strings, so a spider with no owner (empty string) is owned by no player.
	 */
	public boolean isOwnedBy(Player player) {
		return player.getUUID().toString().equals(getOwnerUUIDString());
	}

	/**
	 * Returns null on the client, when there is no owner, when the stored string is not a valid
	 * UUID, or when the owner is not loaded in this level.
	 */
	public Player getOwner() {

		String uuidStr = getOwnerUUIDString();

		if (uuidStr.isEmpty() || !(level() instanceof ServerLevel serverLevel)) {
			return null;
		}

		try {

			UUID uuid = UUID.fromString(uuidStr);
			Entity entity = serverLevel.getEntity(uuid);

			return entity instanceof Player player ? player : null;

		} catch (IllegalArgumentException e) {
			return null;
		}

	}

	@Override
	public void addAdditionalSaveData(ValueOutput output) {

		super.addAdditionalSaveData(output);

		output.putBoolean("Tamed", isTamed());
		output.putString("Owner", getOwnerUUIDString());
		output.putBoolean("OrderedSitting", isOrderedToSit());
		output.putInt("SpiritSpiderVariant", getVariant());

	}

	@Override
	public void readAdditionalSaveData(ValueInput input) {

		super.readAdditionalSaveData(input);

		// Loading a sitting spider through setOrderedToSit also clears its target and stops its
		// navigation.
		setTamed(input.getBooleanOr("Tamed", false));
		setOrderedToSit(input.getBooleanOr("OrderedSitting", false));

		String ownerStr = input.getStringOr("Owner", "");

		// An empty saved owner leaves the current synced owner as it was rather than setting an
		// empty string.
		if (!ownerStr.isEmpty()) {
			entityData.set(DATA_OWNER, ownerStr);
		}

		// A save without a variant gets a new random one; an out-of-range saved value falls back
		// to blue via setVariant.
		setVariant(input.getIntOr("SpiritSpiderVariant", getRandom().nextInt(VARIANT_COUNT)));

	}

	private void updateSpiritLight() {

		// The counter rises each tick; on the 20th call it reaches the interval, resets to 0 and a
		// refresh runs, so calls 1 to 19 return early.
		if (++spiritLightRefreshTicks < SPIRIT_LIGHT_REFRESH_INTERVAL_TICKS) {
			return;
		}

		spiritLightRefreshTicks = 0;
		BlockPos lightPos = findSpiritLightPosition();

		// With no free spot nearby, the old light is dropped instead of being left at a stale
		// position.
		if (lightPos == null) {
			clearSpiritLight();
			return;
		}

		// When the chosen spot moves, the old light block is removed before a new one is placed.
		if (spiritLightPos != null && !spiritLightPos.equals(lightPos)) {
			clearSpiritLight();
		}

		BlockState state = level().getBlockState(lightPos);

		// A light block already at level 13 is taken over without writing the block again.
		if (state.is(Blocks.LIGHT) && state.getValue(LightBlock.LEVEL) == SPIRIT_LIGHT_LEVEL) {

			spiritLightPos = lightPos.immutable();

			return;

		}

		if (state.isAir() || state.is(Blocks.LIGHT)) {

			// Flag 3 updates neighbours and sends the change to clients; a light block at any
			// other level is overwritten to level 13.
			level().setBlock(lightPos, Blocks.LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, SPIRIT_LIGHT_LEVEL), 3);
			spiritLightPos = lightPos.immutable();

		}

	}

	private BlockPos findSpiritLightPosition() {

		BlockPos center = blockPosition();

		// The order sets priority: own block first, then the block above, then the four sides; the
		// first air or light block wins.
		BlockPos[] candidates = new BlockPos[]{
			center,
			center.above(),
			center.north(),
			center.south(),
			center.east(),
			center.west()
		};

		for (BlockPos candidate : candidates) {

			BlockState state = level().getBlockState(candidate);

			if (state.isAir() || state.is(Blocks.LIGHT)) {
				return candidate;
			}

		}

		return null;

	}

	private void clearSpiritLight() {

		if (spiritLightPos == null) {
			return;
		}

		// The block is removed only if it is still a light block, so anything placed there since
		// then is kept.
		if (!level().isClientSide() && level().getBlockState(spiritLightPos).is(Blocks.LIGHT)) {
			level().removeBlock(spiritLightPos, false);
		}

		spiritLightPos = null;

	}

	public boolean isInCobweb() {

		BlockPos pos = blockPosition();

		// Scans the 3 by 2 by 3 box around the spider's feet and the layer above it, 18 blocks in
		// all.
		for (BlockPos check : BlockPos.betweenClosed(
			pos.offset(-1, 0, -1),
			pos.offset(1, 1, 1)
		)) {

			BlockState state = level().getBlockState(check);

			if (state.is(Blocks.COBWEB)) {
				return true;
			}

		}

		return false;
	}

	public boolean shouldSleep() {

		if (level().isClientSide()) {
			return false;
		}

		// Sleep only happens once the sky darkening value is above 4; below that, cobwebs and a
		// sleeping owner do not matter.
		if (level().getSkyDarken() <= 4) {
			return false;
		}

		if (isInCobweb()) {
			return true;
		}

		// A tamed spider also sleeps when its owner is loaded and asleep.
		if (isTamed()) {

			Player owner = getOwner();

			if (owner != null && owner.isSleeping()) {
				return true;
			}

		}

		return false;
	}

}
