package net.minecraft.world.entity;

/**
 * Stand-in for Minecraft's MobCategory: which spawn cap an entity type counts against.
 */
public enum MobCategory {
    MONSTER, CREATURE, MISC
}
