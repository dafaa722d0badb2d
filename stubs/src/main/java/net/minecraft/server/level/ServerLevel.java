// Stand-in for Minecraft's ServerLevel: holds, finds and ticks entities, one biome, and the time of day.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final Biome biome;

    public ServerLevel(Biome biome) {
        this.biome = biome;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public Biome getBiome(BlockPos pos) {
        return biome;
    }

    /**
     * Replaces any entity that has the same UUID and still reports true, while the game refuses a
     * duplicate UUID and returns false.
     */
    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.getUUID(), entity);
        return true;
    }

    public Entity getEntity(UUID uuid) {
        Entity entity = entities.get(uuid);
        return entity == null || entity.isRemoved() ? null : entity;
    }

    public List<Entity> getEntities() {
        List<Entity> live = new ArrayList<>(entities.values());
        live.removeIf(Entity::isRemoved);
        return live;
    }

    public void tick() {
        setDayTime(getDayTime() + 1);
        for (Entity entity : getEntities()) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
            // Despawn is checked after the entity's tick here, while the game checks it before.
            if (entity instanceof Mob mob && !mob.isRemoved()) {
                mob.checkDespawn();
            }
        }
        entities.values().removeIf(Entity::isRemoved);
    }
}
