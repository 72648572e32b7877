package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/**
 * Stand-in for Minecraft's Holder: a registry entry's value together with its key.
 */
public interface Holder<T> {
    T value();

    String getRegisteredName();

    /** A holder that a registry hands out for one of its entries. */
    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public String getRegisteredName() {
            return key.location().toString();
        }
    }
}
