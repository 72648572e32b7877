package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

/**
 * Stand-in for Minecraft's AttributeSupplier: the attributes an entity type starts with and their
 * base values. Entries are keyed by the attribute itself, so any holder of it finds them.
 */
public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    private AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = instances;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean hasAttribute(Holder<Attribute> attribute) {
        return instances.containsKey(attribute.value());
    }

    /** A fresh copy of each attribute at its base value, for one entity. */
    Map<Attribute, AttributeInstance> createInstances() {
        Map<Attribute, AttributeInstance> copy = new LinkedHashMap<>();
        instances.forEach((attribute, prototype) -> copy.put(attribute,
                new AttributeInstance(prototype.getAttribute(), prototype.getBaseValue())));
        return copy;
    }

    /** Collects attributes; a later add of the same attribute replaces its base value. */
    public static class Builder {
        private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

        public Builder() {
        }

        /** NeoForge's copy constructor, used to extend an existing supplier. */
        public Builder(AttributeSupplier supplier) {
            instances.putAll(supplier.instances);
        }

        public Builder add(Holder<Attribute> attribute) {
            return add(attribute, attribute.value().getDefaultValue());
        }

        public Builder add(Holder<Attribute> attribute, double value) {
            instances.put(attribute.value(), new AttributeInstance(attribute, value));
            return this;
        }

        public AttributeSupplier build() {
            return new AttributeSupplier(new LinkedHashMap<>(instances));
        }
    }
}
