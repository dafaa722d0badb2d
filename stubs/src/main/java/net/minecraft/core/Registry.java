// Stand-in for Minecraft's Registry: map-backed, and an id registered twice fails.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Never frozen, so registering late still works here, while the game's registries throw once they
 * are frozen.
 */
public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> keys = new IdentityHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        registry.keys.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public Identifier getKey(T value) {
        return keys.get(value);
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }

    public Set<Identifier> keySet() {
        return byId.keySet();
    }
}
