package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/**
 * Stand-in for Minecraft's LookControl. It turns the mob's eyes to the point at once rather than
 * over several ticks.
 */
public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity) {
        setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
    }

    /** Sets yaw and pitch in the game's convention: yaw 0 faces +z, positive pitch looks down. */
    public void setLookAt(double x, double y, double z) {
        double dx = x - mob.getX();
        double dy = y - mob.getEyeY();
        double dz = z - mob.getZ();
        mob.setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
        mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }
}
