package net.neoforged.neoforge.event.entity;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Stand-in for NeoForge's EntityAttributeModificationEvent: mods add attributes to the suppliers
 * of existing entity types, as Iron's Spellbooks does for every living entity.
 */
public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;

    public EntityAttributeModificationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) {
        this.map = map;
    }

    public List<EntityType<? extends LivingEntity>> getTypes() {
        return List.copyOf(map.keySet());
    }

    /** Adds the attribute at its default value, unless the type already has it. */
    public void add(EntityType<? extends LivingEntity> entityType, Holder<Attribute> attribute) {
        AttributeSupplier supplier = map.get(entityType);
        if (!supplier.hasAttribute(attribute))
            map.put(entityType, new AttributeSupplier.Builder(supplier).add(attribute).build());
    }
}
