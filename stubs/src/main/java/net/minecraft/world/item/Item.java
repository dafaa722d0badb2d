// Stand-in for Minecraft's Item: built from properties that must carry its id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;

public class Item {
    public Item(Properties properties) {
        // Throws IllegalStateException where Minecraft throws NullPointerException with this
        // message.
        if (properties.id == null) {
            throw new IllegalStateException("Item id not set");
        }
    }

    public static class Properties {
        ResourceKey<Item> id;
        EntityType<?> spawnEggType;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties spawnEgg(EntityType<?> type) {
            this.spawnEggType = type;
            return this;
        }
    }
}
