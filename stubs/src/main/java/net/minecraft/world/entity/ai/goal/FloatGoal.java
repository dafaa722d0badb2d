// Stand-in for Minecraft's FloatGoal: no job rests on it, so it stays inert and never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
