package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

/**
 * Stand-in for Minecraft's SpawnEggItem: an item that names the entity type it spawns. The host
 * uses it through {@code getType(stack).spawn(level, pos, MobSpawnType.SPAWN_EGG)}.
 */
public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor,
            Item.Properties properties) {
        super(properties);
        this.defaultType = defaultType;
    }

    public EntityType<?> getType(ItemStack stack) {
        return defaultType;
    }
}
