package net.minecraft.core.particles;

/**
 * Stand-in for Minecraft's ParticleOptions: what a server sends to show particles.
 */
public interface ParticleOptions {
}
