/*
 * Registers these swords and the axe as plain items, not Minecraft's sword and axe classes.
 */
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's Items: the vanilla weapons the mod's mobs hold.
 */
public class Items {
    public static final Item WOODEN_SWORD = register("wooden_sword");
    public static final Item IRON_SWORD = register("iron_sword");
    public static final Item GOLDEN_SWORD = register("golden_sword");
    public static final Item DIAMOND_SWORD = register("diamond_sword");
    public static final Item GOLDEN_AXE = register("golden_axe");

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name),
                new Item(new Item.Properties()));
    }
}
