package scene;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * The game's part in one scene, for ./run and the tests alike: a flat server world whose floor
 * top is the spot's y, a player {@code distance} blocks east of the spot, one of the mod's mobs
 * spawned on the spot, and the world ticked.
 */
public final class Scene {
    public final ServerLevel level;
    public final Player player;
    private final BlockPos spot;
    @Nullable
    private Mob mob;

    public Scene(ResourceKey<Level> dimension, BlockPos spot, int light, boolean sky, double distance, long seed) {
        this.level = new ServerLevel(dimension, seed, spot.getY(), light, sky);
        this.spot = spot;
        this.player = new Player(level);
        player.moveTo(spot.getX() + 0.5 + distance, spot.getY(), spot.getZ() + 0.5);
        level.addFreshEntity(player);
    }

    /** The mod's entity type of that name, or null when the mod registered none. */
    @Nullable
    public static EntityType<?> entityType(String name) {
        return BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("spellcastingmobs", name));
    }

    /** The player uses the mob's spawn egg on the spot; a mob without an egg is summoned instead. */
    public Mob spawnByEgg(String name) {
        Item egg = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("spellcastingmobs", name + "_spawn_egg"));
        mob = (Mob) (egg instanceof SpawnEggItem spawnEgg
                ? spawnEgg.getType(new ItemStack(egg)).spawn(level, spot, MobSpawnType.SPAWN_EGG)
                : entityType(name).spawn(level, spot, MobSpawnType.COMMAND));
        return mob;
    }

    /** A natural spawn attempt: the spawn rules, then the spawn setup if they allow it. Null when refused. */
    @Nullable
    public Mob spawnNaturally(String name) {
        Mob candidate = (Mob) entityType(name).create(level);
        candidate.moveTo(spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5, 0, 0);
        if (!candidate.checkSpawnRules(level, MobSpawnType.NATURAL))
            return null;
        candidate.finalizeSpawn(level, level.getCurrentDifficultyAt(spot), MobSpawnType.NATURAL, null);
        level.addFreshEntity(candidate);
        return mob = candidate;
    }

    /** The mob's weapon with its enchantments, health, armor and each Iron's attribute it boosts. */
    public static String describe(Mob mob) {
        StringBuilder text = new StringBuilder(String.format("%s holds %s, max health %.1f, armor %d",
                mob, mob.getMainHandItem(), mob.getMaxHealth(), mob.getArmorValue()));
        for (AttributeInstance attribute : mob.getAttributes().getInstances())
            if (!attribute.getModifiers().isEmpty())
                text.append(String.format(", boosts %s x%.2f", attribute.getAttribute().getRegisteredName(),
                        attribute.getValue() / attribute.getBaseValue()));
        return text.toString();
    }

    /**
     * Ticks the world, printing (when {@code out} is given) and returning what happened, each
     * event as {@code tick N: event}. Events from before the first tick come as tick 0, and the
     * spawned mob's distance to the player is noted whenever it crosses a whole block.
     */
    public List<String> tick(int ticks, @Nullable PrintStream out) {
        List<String> events = new ArrayList<>();
        int wholeBlocks = mob == null ? -1 : (int) mob.distanceTo(player);
        for (int tick = 0; tick <= ticks; tick++) {
            if (tick > 0)
                level.tick();
            if (mob != null && mob.isAlive() && (int) mob.distanceTo(player) != wholeBlocks) {
                wholeBlocks = (int) mob.distanceTo(player);
                level.log(String.format("%s is %.2f blocks from %s", mob, mob.distanceTo(player), player));
            }
            for (String event : level.takeEvents())
                events.add("tick " + tick + ": " + event);
        }
        if (out != null)
            events.forEach(out::println);
        return events;
    }
}
