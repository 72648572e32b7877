package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/**
 * Stand-in for Minecraft's HolderLookup: looks registry entries up by key.
 */
public interface HolderLookup<T> {

    /** One registry's lookup; {@code getOrThrow} throws on a key the registry does not hold. */
    interface RegistryLookup<T> extends HolderLookup<T> {
        Holder.Reference<T> getOrThrow(ResourceKey<T> key);
    }

    /** Gives the lookup of each registry it holds. */
    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);
    }
}
