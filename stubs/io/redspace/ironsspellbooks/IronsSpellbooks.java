package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.registries.ItemRegistry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;

/**
 * Stand-in for Iron's Spellbooks' mod class: hooks the library's registers to its mod bus. The
 * stand-in loader constructs it, since the library ships no mods.toml here.
 */
public class IronsSpellbooks {
    public static final String MODID = "irons_spellbooks";

    public IronsSpellbooks(IEventBus modEventBus, ModContainer modContainer) {
        SpellRegistry.register(modEventBus);
        ItemRegistry.register(modEventBus);
        AttributeRegistry.register(modEventBus);
    }
}
