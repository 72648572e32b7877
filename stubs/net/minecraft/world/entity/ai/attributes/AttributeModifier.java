package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's AttributeModifier: an id'd change to an attribute's value.
 */
public record AttributeModifier(ResourceLocation id, double amount, Operation operation) {

    /** How the amount applies, in the game's order: added, then times the base, then times the total. */
    public enum Operation {
        ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL
    }
}
