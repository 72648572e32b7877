/*
 * Defines a spell-casting melee mob that hunts players, ranks DruidCastGoal above melee and does
 * not burn in daylight. checkSpawnRules requires darkness and solid ground. finalizeSpawn then
 * speeds up casting through Iron's Spellbooks' cast_time_reduction attribute and equips a
 * Graybeard staff with independently rolled enchantments. Unlike Celestite, it has no summon
 * scaling and no despawn timer.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.events.DruidCastGoal;
import com.ixtato.spellcastingmobs.sounds.SMSounds;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.level.Level;

public class Druid extends AbstractSpellCastingMob {

    public Druid(EntityType<Druid> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Base stats for this type: 30 health, 6 attack damage and 12 armor, against Celestite's 10
     * health and 6 armor.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 6)
                .add(Attributes.ARMOR, 12)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        // Lower priority numbers take precedence, so floating comes first and DruidCastGoal at 2
        // ranks above MeleeAttackGoal at 3.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new DruidCastGoal(this));
        // The melee chase uses speed modifier 1.0, and the false flag stops pursuit once the
        // target can no longer be seen.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // Targets the nearest player and requires line of sight to that player.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public SoundEvent getAmbientSound() {
        return SMSounds.DRUID_IDLE.get();
    }

    public void playAmbientSound() {
        // Plays at volume 0.2, twice Celestite's, with a pitch of 0.5 to 1.0 in steps of 0.1.
        this.playSound(this.getAmbientSound(), 0.2F, Mth.randomBetweenInclusive(this.getRandom(), 5, 10) * 0.1F);
    }

    public SoundEvent getHurtSound(DamageSource pDamageSource) {
        return SMSounds.DRUID_HURT.get();
    }

    public SoundEvent getDeathSound() {
        return SMSounds.DRUID_DEATH.get();
    }

    @Override
    public boolean isSunBurnTick() {
        // Never reports a sun-burn tick, so daylight does not ignite it.
        return false;
    }

    @Override
    public net.minecraft.world.entity.SpawnGroupData finalizeSpawn(net.minecraft.world.level.ServerLevelAccessor pLevel,
            net.minecraft.world.DifficultyInstance pDifficulty, net.minecraft.world.entity.MobSpawnType pReason,
            @org.jetbrains.annotations.Nullable net.minecraft.world.entity.SpawnGroupData pSpawnData) {
        // The base spawn setup runs first, and its result is returned after the staff and modifier
        // are applied.
        net.minecraft.world.entity.SpawnGroupData result = super.finalizeSpawn(pLevel, pDifficulty, pReason,
                pSpawnData);

        // getOrThrow fails the spawn setup if Iron's Spellbooks has not registered
        // cast_time_reduction.
        net.minecraft.core.HolderLookup.RegistryLookup<net.minecraft.world.entity.ai.attributes.Attribute> attrRegistry = pLevel
                .registryAccess()
                .lookupOrThrow(net.minecraft.core.registries.Registries.ATTRIBUTE);
        net.minecraft.resources.ResourceKey<net.minecraft.world.entity.ai.attributes.Attribute> CAST_TIME_REDUCTION = net.minecraft.resources.ResourceKey
                .create(
                        net.minecraft.core.registries.Registries.ATTRIBUTE,
                        net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("irons_spellbooks",
                                "cast_time_reduction"));
        net.minecraft.core.Holder<net.minecraft.world.entity.ai.attributes.Attribute> castTimeReduction = attrRegistry
                .getOrThrow(CAST_TIME_REDUCTION);
        net.minecraft.world.entity.ai.attributes.AttributeInstance instance = this.getAttribute(castTimeReduction);
        if (instance != null) {
            // ADD_MULTIPLIED_TOTAL with 0.75 multiplies the final value by 1.75, so 1.0 becomes
            // 1.75, a larger boost than Celestite's 1.5.
            instance.addPermanentModifier(new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("spellcastingmobs",
                            "cast_speed_boost"),
                    0.75, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }

        net.minecraft.util.RandomSource random = pLevel.getRandom();

        // The weapon is Iron's Spellbooks' Graybeard staff, fetched from its item registry, and
        // not a vanilla item.
        net.minecraft.world.item.ItemStack staff = new net.minecraft.world.item.ItemStack(
                io.redspace.ironsspellbooks.registries.ItemRegistry.GRAYBEARD_STAFF.get());

        net.minecraft.core.HolderLookup.RegistryLookup<net.minecraft.world.item.enchantment.Enchantment> registry = pLevel
                .registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);

        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> fireAspect = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.FIRE_ASPECT);
        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> mending = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.MENDING);
        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> sweepingEdge = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.SWEEPING_EDGE);
        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> unbreaking = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.UNBREAKING);
        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> looting = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.LOOTING);

        // Each of the five enchantments is rolled independently. nextInt(1) returns only 0, so
        // Fire Aspect is always level 1.
        if (random.nextFloat() < 0.35f) {
            staff.enchant(fireAspect, 1 + random.nextInt(1));
        }

        if (random.nextFloat() < 0.25f) {
            staff.enchant(mending, 1);
        }

        if (random.nextFloat() < 0.5f) {
            // nextInt(2) yields 0 or 1, so Sweeping Edge, Unbreaking and Looting each land at
            // level 1 or 2.
            staff.enchant(sweepingEdge, 1 + random.nextInt(2));
        }

        if (random.nextFloat() < 0.8f) {
            staff.enchant(unbreaking, 1 + random.nextInt(2));
        }

        if (random.nextFloat() < 0.3f) {
            staff.enchant(looting, 1 + random.nextInt(2));
        }

        // The staff replaces any item already in the main hand.
        this.setItemSlot(net.minecraft.world.entity.EquipmentSlot.MAINHAND, staff);

        return result;
    }

    @Override
    public boolean checkSpawnRules(net.minecraft.world.level.LevelAccessor pLevel,
            net.minecraft.world.entity.MobSpawnType pReason) {
        BlockPos pos = this.blockPosition();
        BlockPos below = pos.below();
        // The spawn needs the base checks, light of 7 or less at its block, and a block below with
        // a sturdy top face, so a position above air is refused.
        return super.checkSpawnRules(pLevel, pReason)
                && pLevel.getMaxLocalRawBrightness(pos) <= 7
                && pLevel.getBlockState(below).isFaceSturdy(pLevel, below, net.minecraft.core.Direction.UP);
    }
}
