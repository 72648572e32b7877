package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Stand-in for Iron's Spellbooks' AttributeRegistry: the library's attributes that the mod's mobs
 * look up, each 1.0 by default, added to every living entity as the library does.
 */
public class AttributeRegistry {
    /**
     * Registers only five of the library's attributes; the library also registers others, such as
     * max mana and spell power.
     */
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, "irons_spellbooks");

    public static final DeferredHolder<Attribute, Attribute> CAST_TIME_REDUCTION = register("cast_time_reduction");
    public static final DeferredHolder<Attribute, Attribute> SPELL_RESIST = register("spell_resist");
    public static final DeferredHolder<Attribute, Attribute> FIRE_MAGIC_RESIST = register("fire_magic_resist");
    public static final DeferredHolder<Attribute, Attribute> ICE_MAGIC_RESIST = register("ice_magic_resist");
    public static final DeferredHolder<Attribute, Attribute> EVOCATION_MAGIC_RESIST = register("evocation_magic_resist");

    public static void register(IEventBus eventBus) {
        ATTRIBUTES.register(eventBus);
        eventBus.addListener(EntityAttributeModificationEvent.class, event -> event.getTypes()
                .forEach(type -> ATTRIBUTES.getEntries().forEach(attribute -> event.add(type, attribute))));
    }

    private static DeferredHolder<Attribute, Attribute> register(String name) {
        return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.irons_spellbooks." + name, 1.0, 0.0, 10.0));
    }
}
