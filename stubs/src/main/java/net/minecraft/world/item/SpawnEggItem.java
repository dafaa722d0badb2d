// Stand-in for Minecraft's SpawnEggItem: used on a position, spawns its type there.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(Properties properties) {
        super(properties);
        this.type = properties.spawnEggType;
    }

    /**
     * Spends no egg, unlike Minecraft outside creative mode.
     */
    public Entity useOn(ServerLevel level, BlockPos pos) {
        Entity entity = type.create(level);
        entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }
}
