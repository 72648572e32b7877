package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Stand-in for Minecraft's ServerLevel: a flat world of solid blocks below {@code floorY} and air
 * above, with one light level and one sky setting everywhere. It holds the entities, ticks them,
 * drops the removed ones, and logs what happens.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private static final BlockState SOLID = new BlockState(true);
    private static final BlockState AIR = new BlockState(false);
    private final int floorY;
    private final int light;
    private final boolean sky;
    private final RegistryAccess registryAccess;
    private final List<Entity> entities = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    public ServerLevel(ResourceKey<Level> dimension, long seed, int floorY, int light, boolean sky) {
        super(dimension, false, RandomSource.create(seed));
        this.floorY = floorY;
        this.light = light;
        this.sky = sky;
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        Enchantments.bootstrap(enchantments);
        this.registryAccess = new RegistryAccess(BuiltInRegistries.ATTRIBUTE, enchantments);
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Any position below floorY reads as solid and any other as air, with no blocks stored,
        // unlike Minecraft's level.
        return pos.getY() < floorY ? SOLID : AIR;
    }

    @Override
    public int getMaxLocalRawBrightness(BlockPos pos) {
        return light;
    }

    @Override
    public boolean canSeeSky(BlockPos pos) {
        return sky;
    }

    @Override
    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    @Override
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance();
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        // Always accepts the entity and returns true, where the game can refuse one, such as an
        // entity whose UUID is already in the level.
        entities.add(entity);
        log(String.format("%s added at (%.1f, %.1f, %.1f)", entity, entity.getX(), entity.getY(), entity.getZ()));
        return true;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> entityClass, AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities)
            if (!entity.isRemoved() && entityClass.isInstance(entity) && area.intersects(entity.getBoundingBox()))
                found.add(entityClass.cast(entity));
        return found;
    }

    public List<Entity> getAllEntities() {
        return List.copyOf(entities);
    }

    /** Ticks every entity once, in the order they were added, then drops the removed ones. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tickCount++;
                entity.tick();
            }
        }
        entities.removeIf(entity -> {
            if (entity.isRemoved())
                log(entity + " removed (" + entity.getRemovalReason().name().toLowerCase() + ")");
            return entity.isRemoved();
        });
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        // Only logs the burst and returns the count asked for, while the game sends it to nearby
        // players and returns how many got it.
        log(String.format("%d %s particles at (%.1f, %.1f, %.1f)", count, type, x, y, z));
        return count;
    }

    @Override
    public void log(String event) {
        events.add(event);
    }

    /** Host only: the events logged since the last call. */
    public List<String> takeEvents() {
        List<String> taken = List.copyOf(events);
        events.clear();
        return taken;
    }
}
