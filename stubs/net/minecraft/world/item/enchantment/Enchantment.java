package net.minecraft.world.item.enchantment;

/**
 * Stand-in for Minecraft's Enchantment, a data-driven registry entry; only its key matters here.
 */
public final class Enchantment {
}
