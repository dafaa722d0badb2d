// Stand-in for Minecraft's DefaultAttributes: the attribute lookup by type; a type with none fails.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public final class DefaultAttributes {
    /**
     * Holds only these three types, where Minecraft's table covers every vanilla living type;
     * others must be added with put.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, LivingEntity.createLivingAttributes().build(),
            EntityType.ZOMBIE, Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE, 3.0).build(),
            EntityType.IRON_GOLEM, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 100.0).build()));

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No default attributes for " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
        }
        return supplier;
    }
}
