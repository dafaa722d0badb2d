// Stand-in for Minecraft's ValueOutput: writes into one plain map.
package net.minecraft.world.level.storage;

import java.util.Map;

/**
 * Keeps one flat map; Minecraft's also offers nested children and lists.
 */
public class ValueOutput {
    private final Map<String, Object> map;

    public ValueOutput(Map<String, Object> map) {
        this.map = map;
    }

    public void putBoolean(String key, boolean value) {
        map.put(key, value);
    }

    public void putInt(String key, int value) {
        map.put(key, value);
    }

    public void putString(String key, String value) {
        map.put(key, value);
    }
}
