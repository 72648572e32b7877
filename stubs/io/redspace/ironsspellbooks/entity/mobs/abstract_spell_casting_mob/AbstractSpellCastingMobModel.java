package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Iron's Spellbooks' AbstractSpellCastingMobModel: the library's humanoid caster
 * model, of which a mod gives only the texture.
 */
public abstract class AbstractSpellCastingMobModel {
    public abstract ResourceLocation getTextureResource(AbstractSpellCastingMob object);
}
