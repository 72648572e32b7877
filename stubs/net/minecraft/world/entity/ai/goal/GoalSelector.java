package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's GoalSelector. Each tick it stops running goals that can no longer
 * continue, starts the others whose canUse holds in priority order (lower first), and ticks the
 * running ones. A goal starts only if each control it takes is free or held by an interruptable
 * goal of a higher priority number, which it then stops.
 */
public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::priority));
    }

    public void tick() {
        for (WrappedGoal goal : goals)
            if (goal.running && !goal.goal.canContinueToUse())
                stop(goal);
        for (WrappedGoal goal : goals) {
            if (goal.running || !canTakeFlags(goal) || !goal.goal.canUse())
                continue;
            for (Goal.Flag flag : goal.goal.getFlags()) {
                WrappedGoal holder = lockedFlags.put(flag, goal);
                if (holder != null && holder.running)
                    stop(holder);
            }
            goal.running = true;
            goal.goal.start();
        }
        for (WrappedGoal goal : goals)
            if (goal.running)
                goal.goal.tick();
    }

    private boolean canTakeFlags(WrappedGoal goal) {
        for (Goal.Flag flag : goal.goal.getFlags()) {
            WrappedGoal holder = lockedFlags.get(flag);
            if (holder != null && holder.running
                    && !(holder.goal.isInterruptable() && goal.priority < holder.priority))
                return false;
        }
        return true;
    }

    private void stop(WrappedGoal goal) {
        goal.running = false;
        goal.goal.stop();
        goal.goal.getFlags().forEach(flag -> lockedFlags.remove(flag, goal));
    }

    private static final class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private int priority() {
            return priority;
        }
    }
}
