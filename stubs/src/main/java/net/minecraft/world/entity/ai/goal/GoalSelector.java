// Stand-in for Minecraft's GoalSelector: runs goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean sharesFlag(Entry other) {
            return !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
        }

        void stop() {
            running = false;
            goal.stop();
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    /**
     * Stops the running goals that can't continue, then starts each usable goal that no running goal of the same or
     * better priority blocks with a shared flag, pushing out the worse ones; then ticks the running goals.
     */
    public void tick() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.canContinueToUse()) {
                entry.stop();
            }
        }
        for (Entry entry : entries) {
            if (entry.running || entries.stream().anyMatch(other -> other.running && other.priority <= entry.priority
                    && other.sharesFlag(entry)) || !entry.goal.canUse()) {
                continue;
            }
            for (Entry other : entries) {
                if (other.running && other.sharesFlag(entry)) {
                    other.stop();
                }
            }
            entry.running = true;
            entry.goal.start();
        }
        for (Entry entry : entries) {
            if (entry.running) {
                entry.goal.tick();
            }
        }
    }
}
