// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block block, Map<IntegerProperty, Integer> values) {
    public boolean is(Block other) {
        return block == other;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean isSolid() {
        return block.isSolid();
    }

    public int getValue(IntegerProperty property) {
        Integer value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("No property " + property.name());
        }
        return value;
    }

    public BlockState setValue(IntegerProperty property, int value) {
        getValue(property);
        if (value < property.min() || value > property.max()) {
            throw new IllegalArgumentException(property.name() + " out of range: " + value);
        }
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        // Builds a new state on each call, so compare states with equals; Minecraft returns one
        // shared instance per combination of values.
        return new BlockState(block, changed);
    }
}
