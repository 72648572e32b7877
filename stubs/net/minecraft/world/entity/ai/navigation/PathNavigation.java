package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's PathNavigation. The host's world is flat and open, so a path is a
 * straight line: each tick the mob walks MOVEMENT_SPEED times the speed modifier toward the spot
 * or entity until it arrives or {@code stop()} is called.
 */
public class PathNavigation {
    private final Mob mob;
    @Nullable
    private Vec3 wantedPosition;
    @Nullable
    private Entity wantedEntity;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        wantedPosition = new Vec3(x, y, z);
        wantedEntity = null;
        speedModifier = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        wantedEntity = entity;
        wantedPosition = null;
        speedModifier = speed;
        return true;
    }

    public void stop() {
        wantedPosition = null;
        wantedEntity = null;
    }

    public boolean isDone() {
        return wantedPosition == null && wantedEntity == null;
    }

    public void tick() {
        Vec3 goal = wantedEntity != null ? wantedEntity.position() : wantedPosition;
        if (goal == null)
            return;
        double dx = goal.x - mob.getX();
        double dz = goal.z - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier;
        if (distance <= step) {
            // An entity is walked up to, never into.
            if (wantedEntity == null)
                mob.setPos(goal.x, mob.getY(), goal.z);
            stop();
            return;
        }
        mob.setPos(mob.getX() + dx / distance * step, mob.getY(), mob.getZ() + dz / distance * step);
    }
}
