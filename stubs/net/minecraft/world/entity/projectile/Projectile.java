package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's Projectile base. Each tick it moves by its motion in small steps,
 * with no gravity, and reports the first living entity other than its owner whose box it
 * enters.
 */
public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity getOwner() {
        return owner;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).normalize()
                .add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy,
                        random.nextGaussian() * 0.0075 * inaccuracy)
                .scale(velocity);
        setDeltaMovement(motion);
    }

    /** Aims along a pitch ({@code x}) and yaw ({@code y}) in degrees, as the game does. */
    public void shootFromRotation(Entity shooter, float x, float y, float z, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(x);
        double yaw = Math.toRadians(y);
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(Math.toRadians(x + z));
        double dz = Math.cos(yaw) * Math.cos(pitch);
        shoot(dx, dy, dz, velocity, inaccuracy);
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.25));
        for (int i = 0; i < steps && !isRemoved(); i++) {
            setPos(getX() + motion.x / steps, getY() + motion.y / steps, getZ() + motion.z / steps);
            for (Entity entity : level().getEntitiesOfClass(Entity.class, getBoundingBox())) {
                if (canHitEntity(entity)) {
                    onHitEntity(new EntityHitResult(entity));
                    return;
                }
            }
        }
    }

    protected boolean canHitEntity(Entity target) {
        return target != owner && target instanceof LivingEntity && target.isAlive();
    }

    protected void onHitEntity(EntityHitResult result) {
    }
}
