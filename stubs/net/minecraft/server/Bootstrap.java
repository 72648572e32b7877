package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;

/**
 * Stand-in for Minecraft's Bootstrap: fills the built-in registries with the game's own entries
 * before any mod loads.
 */
public class Bootstrap {
    public static void bootStrap() throws ClassNotFoundException {
        // Initializing each class runs its static registration.
        for (Class<?> type : new Class<?>[] {Attributes.class, Items.class, EntityType.class})
            Class.forName(type.getName(), true, type.getClassLoader());
    }
}
