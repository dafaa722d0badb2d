// Stand-in for Minecraft's Block: solid or not, with a default state.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class Block {
    private final boolean solid;
    private final BlockState defaultState;

    /**
     * Solidity is a fixed flag, not derived from shape as in Minecraft.
     */
    public Block(boolean solid) {
        this(solid, Map.of());
    }

    protected Block(boolean solid, Map<IntegerProperty, Integer> defaults) {
        this.solid = solid;
        this.defaultState = new BlockState(this, defaults);
    }

    public boolean isSolid() {
        return solid;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
