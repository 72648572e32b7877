/*
 * Queues this mod's two custom spells in Iron's Spellbooks' spell registry under the
 * "spellcastingmobs" namespace. register() attaches that register to the mod event bus so the
 * holders resolve when it fires.
 */
package com.ixtato.spellcastingmobs.spells;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSpells {
    public static final DeferredRegister<AbstractSpell> SPELLS =
            DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "spellcastingmobs");

    public static void register(IEventBus eventBus) {
        SPELLS.register(eventBus);
    }

    /**
     * The constructor reference defers creating the spell until registration. The name here
     * matches the id each spell returns from getSpellResource.
     */
    public static final DeferredHolder<AbstractSpell, RadiantBoltSpell> RADIANT_BOLT =
            SPELLS.register("radiant_bolt", RadiantBoltSpell::new);

    public static final DeferredHolder<AbstractSpell, SummonCelestiteSpell> SUMMON_CELESTITES =
            SPELLS.register("summon_celestites", SummonCelestiteSpell::new);

}
