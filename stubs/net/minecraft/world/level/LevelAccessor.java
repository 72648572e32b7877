package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/**
 * Stand-in for Minecraft's LevelAccessor: what spawn rules may ask of a world.
 */
public interface LevelAccessor extends BlockGetter {
    int getMaxLocalRawBrightness(BlockPos pos);

    boolean canSeeSky(BlockPos pos);

    RegistryAccess registryAccess();

    RandomSource getRandom();

    DifficultyInstance getCurrentDifficultyAt(BlockPos pos);

    boolean addFreshEntity(Entity entity);

    <T extends Entity> List<T> getEntitiesOfClass(Class<T> entityClass, AABB area);
}
