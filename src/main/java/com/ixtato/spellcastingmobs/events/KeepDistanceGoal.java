package com.ixtato.spellcastingmobs.events;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Keeps a mob between two distances from its live target: nearer than minDistance it walks
 * straight away from the target, on to a block past minDistance, and farther than maxDistance it
 * walks toward it. Between the two it does not start, which leaves movement to the other goals.
 */
public class KeepDistanceGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final double minDistance;
    private final double maxDistance;
    /** Set while walking away, which goes on until the walk ends a block past minDistance. */
    private boolean retreating;

    public KeepDistanceGoal(PathfinderMob mob, double speed, double minDistance, double maxDistance) {
        this.mob = mob;
        this.speed = speed;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        if (target == null || !target.isAlive())
            return false;
        double distance = mob.distanceTo(target);
        return distance < minDistance || distance > maxDistance;
    }

    @Override
    public boolean canContinueToUse() {
        return canUse() || (retreating && mob.getTarget() != null && mob.getTarget().isAlive()
                && !mob.getNavigation().isDone());
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target == null)
            return;
        double distance = mob.distanceTo(target);
        if (distance < minDistance) {
            retreating = true;
            // Aim a block past minDistance on the line from the target through the mob, so the
            // walk ends inside the band rather than on its edge.
            double dx = mob.getX() - target.getX();
            double dz = mob.getZ() - target.getZ();
            double length = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-4);
            double away = minDistance + 1.0;
            mob.getNavigation().moveTo(target.getX() + dx / length * away, mob.getY(),
                    target.getZ() + dz / length * away, speed);
        } else if (distance > maxDistance) {
            retreating = false;
            mob.getNavigation().moveTo(target, speed);
        }
    }

    @Override
    public void stop() {
        retreating = false;
        mob.getNavigation().stop();
    }
}
