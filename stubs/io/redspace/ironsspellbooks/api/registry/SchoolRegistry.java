package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Iron's Spellbooks' SchoolRegistry: the ids of the schools of magic the mod names.
 */
public class SchoolRegistry {
    public static final ResourceLocation HOLY_RESOURCE = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "holy");
}
