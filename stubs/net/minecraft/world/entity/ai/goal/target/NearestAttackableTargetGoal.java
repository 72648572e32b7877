package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest live entity of the
 * class within the mob's FOLLOW_RANGE, and lets go when it dies or leaves that range. Sight
 * lines are not modelled, since the host's world is flat and open.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    @Nullable
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range)).stream()
                .filter(candidate -> candidate != mob && candidate.isAlive() && mob.distanceTo(candidate) <= range)
                .min(Comparator.comparingDouble(mob::distanceTo))
                .orElse(null);
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity current = mob.getTarget();
        return current != null && current.isAlive()
                && mob.distanceTo(current) <= mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }
}
