package io.redspace.ironsspellbooks.api.registry;

import java.util.function.Supplier;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.PlainSpell;
import io.redspace.ironsspellbooks.spells.ender.MagicMissileSpell;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Stand-in for Iron's Spellbooks' SpellRegistry: the spell registry, which other mods add their
 * spells to, and the built-in spells the mod's mobs cast, each a plain spell with its id.
 */
public class SpellRegistry {
    public static final ResourceKey<Registry<AbstractSpell>> SPELL_REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spells"));
    public static final Registry<AbstractSpell> REGISTRY = new MappedRegistry<>(SPELL_REGISTRY_KEY);
    private static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SPELL_REGISTRY_KEY, "irons_spellbooks");

    /**
     * Each built-in spell here, magic missile included, is a PlainSpell with a 10-tick LONG cast
     * whose onCast does nothing. In the library, each spell has its own class with its own costs
     * and effect.
     */
    public static final Supplier<AbstractSpell> ARROW_VOLLEY_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "arrow_volley"));
    public static final Supplier<AbstractSpell> BALL_LIGHTNING_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "ball_lightning"));
    public static final Supplier<AbstractSpell> BLAZE_STORM_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "blaze_storm"));
    public static final Supplier<AbstractSpell> BURNING_DASH_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "burning_dash"));
    public static final Supplier<AbstractSpell> CHARGE_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "charge"));
    public static final Supplier<AbstractSpell> CONE_OF_COLD_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "cone_of_cold"));
    public static final Supplier<AbstractSpell> DRAGON_BREATH_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "dragon_breath"));
    public static final Supplier<AbstractSpell> FANG_WARD_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "fang_ward"));
    public static final Supplier<AbstractSpell> FIRE_ARROW_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "fire_arrow"));
    public static final Supplier<AbstractSpell> FIREBOLT_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "firebolt"));
    public static final Supplier<AbstractSpell> FIRECRACKER_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "firecracker"));
    public static final Supplier<AbstractSpell> FLAMING_STRIKE_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "flaming_strike"));
    public static final Supplier<AbstractSpell> FORTIFY_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "fortify"));
    public static final Supplier<AbstractSpell> GUIDING_BOLT_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "guiding_bolt"));
    public static final Supplier<AbstractSpell> HEAL_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "heal"));
    public static final Supplier<AbstractSpell> HEAT_SURGE_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "heat_surge"));
    public static final Supplier<AbstractSpell> ICE_SPIKES_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "ice_spikes"));
    public static final Supplier<AbstractSpell> ICICLE_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "icicle"));
    public static final Supplier<AbstractSpell> INVISIBILITY_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "invisibility"));
    public static final Supplier<AbstractSpell> LIGHTNING_BOLT_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "lightning_bolt"));
    public static final Supplier<AbstractSpell> LIGHTNING_LANCE_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "lightning_lance"));
    public static final Supplier<AbstractSpell> MAGIC_ARROW_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "magic_arrow"));
    public static final Supplier<AbstractSpell> MAGMA_BOMB_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "magma_bomb"));
    public static final Supplier<AbstractSpell> OAKSKIN_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "oakskin"));
    public static final Supplier<AbstractSpell> POISON_ARROW_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "poison_arrow"));
    public static final Supplier<AbstractSpell> RAY_OF_FROST_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "ray_of_frost"));
    public static final Supplier<AbstractSpell> ROOT_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "root"));
    public static final Supplier<AbstractSpell> SHOCKWAVE_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "shockwave"));
    public static final Supplier<AbstractSpell> SNOWBALL_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "snowball"));
    public static final Supplier<AbstractSpell> STARFALL_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "starfall"));
    public static final Supplier<AbstractSpell> STOMP_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "stomp"));
    public static final Supplier<AbstractSpell> TELEPORT_SPELL = registerSpell(new PlainSpell("irons_spellbooks", "teleport"));
    public static final Supplier<AbstractSpell> MAGIC_MISSILE_SPELL = registerSpell(new MagicMissileSpell());

    public static void register(IEventBus eventBus) {
        SPELLS.register(eventBus);
    }

    private static Supplier<AbstractSpell> registerSpell(AbstractSpell spell) {
        return SPELLS.register(spell.getSpellResource().getPath(), () -> spell);
    }
}
