package net.minecraft.world.level;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's Level: a dimension with its random source and damage sources. What
 * happens in it is written to the host's log, one line an event.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.withDefaultNamespace("the_end"));

    public final boolean isClientSide;
    public final RandomSource random;
    private final ResourceKey<Level> dimension;
    private final DamageSources damageSources = new DamageSources();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, RandomSource random) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
        this.random = random;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public void playSound(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource category, float volume,
            float pitch) {
        log(String.format("%s plays sound %s, volume %.2f, pitch %.2f", entity, sound.getLocation(), volume, pitch));
    }

    /** Host only: records one event for the host to print. */
    public abstract void log(String event);
}
