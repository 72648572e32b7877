package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;

/**
 * Stand-in for Minecraft's Bootstrap: fills the built-in registries with the game's own entries
 * before any mod loads.
 */
public class Bootstrap {
    public static void bootStrap() {
        // Touching one field of each class runs its static registration.
        Object[] entries = {Attributes.MAX_HEALTH, Items.GOLDEN_SWORD, EntityType.PLAYER};
    }
}
