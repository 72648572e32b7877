/*
 * Defines a hostile spellcasting mob that fights like Inferno, with the same goal order, sounds
 * and spawn logic. It differs in heavier armor, stronger knockback, a diamond sword, and a tripled
 * general spell resistance instead of fire resistance. ObraziusCastGoal supplies its spells,
 * KeepDistanceGoal handles spacing and melee comes last. checkSpawnRules adds a config-controlled
 * ban on the outer End islands, checked before the usual darkness and solid-floor tests.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.SMConfig;
import com.ixtato.spellcastingmobs.events.KeepDistanceGoal;
import com.ixtato.spellcastingmobs.events.ObraziusCastGoal;
import com.ixtato.spellcastingmobs.sounds.SMSounds;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class Obrazius extends AbstractSpellCastingMob {
    public Obrazius(EntityType<Obrazius> type, Level level) {
        super(type, level);
    }

    /**
     * These are the standard monster defaults with doubled armor (12) and toughness (6) and
     * knockback 4, so its hits push targets much further than Inferno's knockback 1.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.ARMOR, 12.0)
                .add(Attributes.ARMOR_TOUGHNESS, 6.0)
                .add(Attributes.ATTACK_KNOCKBACK, 4.0)
                .add(Attributes.FOLLOW_RANGE, 24);
    }

    @Override
    protected void registerGoals() {
        // Parent goals come first. The smaller number wins when goals compete for the same
        // controls: FloatGoal at 0, casting at 2, spacing at 3, melee at 4, then idle behaviour.
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new ObraziusCastGoal(this));
        this.goalSelector.addGoal(3, new KeepDistanceGoal(this, 1.0D, 3.0f, 5.0f));
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(5, new RandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        // Targets the nearest player it can see. Players out of line of sight are never chosen.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public SoundEvent getAmbientSound() {
        return SMSounds.OBRAZIUS_IDLE.get();
    }

    @Override
    public void playAmbientSound() {
        // Pitch is 0.1 times an integer from 5 to 10; for example, a roll of 10 gives the full
        // pitch of 1.0.
        this.playSound(this.getAmbientSound(), 0.2f, Mth.randomBetweenInclusive(this.getRandom(), 5, 10) * 0.1f);
    }

    @Override
    public SoundEvent getHurtSound(DamageSource damageSource) {
        return SMSounds.OBRAZIUS_HURT.get();
    }

    @Override
    public SoundEvent getDeathSound() {
        return SMSounds.OBRAZIUS_DEATH.get();
    }

    @Override
    public boolean isSunBurnTick() {
        // Returning false means daylight never sets this mob on fire.
        return false;
    }

    @Override
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType reason,
            @Nullable SpawnGroupData data
    ) {
        // The parent's setup runs first, and its returned data is passed back untouched after the
        // extra setup below.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, data);

        HolderLookup.RegistryLookup<Attribute> attrRegistry = level.registryAccess().lookupOrThrow(Registries.ATTRIBUTE);

        // getOrThrow below throws when this attribute key is not registered, so the resistance
        // boost and the sword both depend on it existing.
        ResourceKey<Attribute> SPELL_RESIST = ResourceKey.create(
                Registries.ATTRIBUTE,
                ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spell_resist")
        );

        Holder<Attribute> spellResist = attrRegistry.getOrThrow(SPELL_RESIST);

        AttributeInstance instance = this.getAttribute(spellResist);
        // When the mob's attribute set lacks spell resistance, getAttribute returns null and only
        // the boost is skipped.
        if (instance != null) {
            // With ADD_MULTIPLIED_TOTAL, the final value is scaled by (1 + 2.0). For example, a
            // resistance of 1.0 becomes 3.0, and it applies to spells of every school, not only
            // fire.
            instance.addPermanentModifier(
                    new AttributeModifier(
                            ResourceLocation.fromNamespaceAndPath("spellcastingmobs", "spell_resist"),
                            2.0,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                    )
            );
        }

        RandomSource random = level.getRandom();

        // Same enchanting rules as Inferno, but on a diamond sword, so the same rolls give higher
        // base damage.
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        HolderLookup.RegistryLookup<Enchantment> registry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

        Holder<Enchantment> sharpness = registry.getOrThrow(Enchantments.SHARPNESS);
        Holder<Enchantment> fireAspect = registry.getOrThrow(Enchantments.FIRE_ASPECT);
        Holder<Enchantment> mending = registry.getOrThrow(Enchantments.MENDING);
        Holder<Enchantment> sweepingEdge = registry.getOrThrow(Enchantments.SWEEPING_EDGE);
        Holder<Enchantment> unbreaking = registry.getOrThrow(Enchantments.UNBREAKING);
        Holder<Enchantment> looting = registry.getOrThrow(Enchantments.LOOTING);

        // The rolls are independent and draw a level only when they pass. Sharpness gives levels 1
        // to 4, while Sweeping Edge, Unbreaking and Looting each give 1 to 2.
        if (random.nextFloat() < 0.75F) {
            sword.enchant(sharpness, 1 + random.nextInt(4));
        }
        if (random.nextFloat() < 0.35F) {
            // nextInt(1) is always 0, so any Fire Aspect rolled here is level 1.
            sword.enchant(fireAspect, 1 + random.nextInt(1));
        }
        if (random.nextFloat() < 0.25F) { // mending
            sword.enchant(mending, 1);
        }
        if (random.nextFloat() < 0.50F) {
            sword.enchant(sweepingEdge, 1 + random.nextInt(2));
        }
        if (random.nextFloat() < 0.80F) {
            sword.enchant(unbreaking, 1 + random.nextInt(2));
        }
        if (random.nextFloat() < 0.30F) {
            sword.enchant(looting, 1 + random.nextInt(2));
        }

        // Whatever was already in the main hand is replaced by this sword.
        this.setItemSlot(EquipmentSlot.MAINHAND, sword);

        return result;
    }

    @Override
    public boolean checkSpawnRules(LevelAccessor level, MobSpawnType reason) {
        BlockPos pos = this.blockPosition();
        BlockPos below = pos.below();

        // Only a full Level can report its dimension. With any other accessor, the End check is
        // skipped and only the general rules below apply.
        if (level instanceof Level world) {
            boolean isEnd = world.dimension() == Level.END;
            // Either horizontal coordinate counts. For example, x = 1200, z = 0 is outer, while x
            // = 900, z = -950 is not, because neither coordinate goes past 1000.
            boolean outerIslands = Math.abs(pos.getX()) > 1000 || Math.abs(pos.getZ()) > 1000;

            // The ban needs all three conditions: in the End, past 1000 blocks, and the config
            // option off. Central End spawns and every other dimension are unaffected.
            if (isEnd && outerIslands && !SMConfig.ALLOW_OUTER_END_SPAWNS.get()) {
                return false;
            }
        }

        // Short-circuits in order: inherited rules, then a light level of 7 or darker, then a
        // sturdy top face on the block underneath.
        return super.checkSpawnRules(level, reason)
                && level.getMaxLocalRawBrightness(pos) <= 7
                && level.getBlockState(below).isFaceSturdy(level, below, Direction.UP);
    }
}
