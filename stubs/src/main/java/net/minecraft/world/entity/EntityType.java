// Stand-in for Minecraft's EntityType: a factory, a category and a size; the host's own types are registered here.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", Builder.of(Player::new, MobCategory.MISC).sized(0.6F, 1.8F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", Builder.of(IronGolem::new, MobCategory.MISC).sized(1.4F, 2.7F));

    private final EntityFactory<T> factory;
    private final float width;

    private EntityType(EntityFactory<T> factory, float width) {
        this.factory = factory;
        this.width = width;
    }

    private static <T extends Entity> EntityType<T> register(String path, Builder<T> builder) {
        Identifier id = Identifier.withDefaultNamespace(path);
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    /** Loads a saved entity: creates one of the type that the save names, then reads its data. */
    public static Entity create(ValueInput input, Level level) {
        // An unknown or missing id throws here, while the game's loader gives an empty Optional.
        // Only the subclass data is read back, not position or UUID.
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(input.getStringOr("id", "")));
        if (type == null) {
            throw new IllegalArgumentException("Unknown entity type in save");
        }
        Entity entity = type.create(level);
        entity.readAdditionalSaveData(input);
        return entity;
    }

    public float getWidth() {
        return width;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here, as is the height in sized, so a built type keeps only its
         * factory and width.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(factory, width);
        }
    }
}
