package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

/**
 * Stand-in for Minecraft's RegistryAccess: the registries a server level can look up, both the
 * built-in ones and the data-driven ones such as enchantments.
 */
public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    public RegistryAccess(Registry<?>... registries) {
        for (Registry<?> registry : registries)
            this.registries.put(registry.key(), registry);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        Registry<?> registry = registries.get(registryKey);
        if (registry == null)
            throw new IllegalStateException("Missing registry: " + registryKey);
        return (HolderLookup.RegistryLookup<T>) registry;
    }
}
