package net.minecraft.core.particles;

/**
 * Stand-in for Minecraft's ParticleTypes: the particle kinds the mod sends.
 */
public class ParticleTypes {
    public static final SimpleParticleType END_ROD = new SimpleParticleType("minecraft:end_rod");
}
