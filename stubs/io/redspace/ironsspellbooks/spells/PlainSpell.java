package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in only, with no counterpart in the library: a spell with an id and a 10-tick cast whose
 * cast does nothing more. It stands for each built-in spell the mod's mobs cast, and for the
 * companion mods' spells.
 */
public class PlainSpell extends AbstractSpell {
    private final ResourceLocation id;
    private final DefaultConfig defaultConfig = new DefaultConfig().build();

    public PlainSpell(String namespace, String name) {
        this.id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        this.castTime = 10;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return id;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }
}
