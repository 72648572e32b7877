package net.minecraft.world;

/**
 * Stand-in for Minecraft's DifficultyInstance: the local difficulty handed to finalizeSpawn. The
 * mod does not read it, so it carries nothing.
 */
public class DifficultyInstance {
}
