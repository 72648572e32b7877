package net.minecraft.world.entity;

/**
 * Stand-in for Minecraft's SpawnGroupData: data shared by mobs spawned as one group.
 */
public interface SpawnGroupData {
}
