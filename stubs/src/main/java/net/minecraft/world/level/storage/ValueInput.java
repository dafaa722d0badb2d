// Stand-in for Minecraft's ValueInput: reads from one plain map, with a fallback for a missing value.
package net.minecraft.world.level.storage;

import java.util.Map;

public class ValueInput {
    private final Map<String, Object> map;

    public ValueInput(Map<String, Object> map) {
        this.map = map;
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return map.get(key) instanceof Boolean value ? value : fallback;
    }

    public int getIntOr(String key, int fallback) {
        return map.get(key) instanceof Integer value ? value : fallback;
    }

    public String getStringOr(String key, String fallback) {
        return map.get(key) instanceof String value ? value : fallback;
    }
}
