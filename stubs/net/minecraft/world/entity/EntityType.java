package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's EntityType: builds entities of one kind and knows their size.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Registry.register(BuiltInRegistries.ENTITY_TYPE,
            ResourceLocation.withDefaultNamespace("player"),
            Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).build("player"));

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    @Nullable
    public T create(Level level) {
        return factory.create(this, level);
    }

    /**
     * Creates the entity at the block, lets a mob finish its spawn setup for the given reason,
     * and adds it to the level, as spawn eggs and the summon command do.
     */
    @Nullable
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T entity = create(level);
        if (entity == null)
            return null;
        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
        if (entity instanceof Mob mob)
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), spawnType, null);
        level.addFreshEntity(entity);
        return entity;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
    }

    /** Makes a new entity of a type in a level. */
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    /** Collects an entity type's settings. */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        /** The spawn category is not modelled here. */
        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** For types that only the game creates, such as the player. */
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Fire is not modelled here. */
        public Builder<T> fireImmune() {
            return this;
        }

        /** Client tracking is not modelled here. */
        public Builder<T> clientTrackingRange(int chunks) {
            return this;
        }

        /** Client updates are not modelled here. */
        public Builder<T> updateInterval(int ticks) {
            return this;
        }

        public EntityType<T> build(String key) {
            return new EntityType<>(factory, width, height);
        }
    }
}
