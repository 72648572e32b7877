/*
 * Defines an underground spell-casting melee mob that hunts players, ranks EndermancerCastGoal
 * above melee and does not burn in daylight. Its spawn rules are the strictest of the three mobs:
 * dark, on solid ground, out of sight of the sky and below Y 40. finalizeSpawn only equips an iron
 * sword with six independently rolled enchantments. Unlike Celestite and Druid, it gets no
 * cast-speed modifier.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.events.EndermancerCastGoal;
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

public class Endermancer extends AbstractSpellCastingMob {

    public Endermancer(EntityType<Endermancer> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * 30 health and 4 attack damage. ARMOR is not added here, so it keeps the default from
     * createMonsterAttributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 4)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        this.goalSelector.addGoal(0, new FloatGoal(this));
        // DruidCastGoal's pattern is repeated here: the cast goal at 2 takes precedence over melee
        // at 3, and floating at 0 outranks both.
        this.goalSelector.addGoal(2, new EndermancerCastGoal(this));
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // Targets the nearest player and requires line of sight to that player.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public SoundEvent getAmbientSound() {
        return SMSounds.ENDERMANCER_IDLE.get();
    }

    public void playAmbientSound() {
        // Plays at volume 0.2 with a pitch of 0.5 to 1.0 in steps of 0.1.
        this.playSound(this.getAmbientSound(), 0.2F, Mth.randomBetweenInclusive(this.getRandom(), 5, 10) * 0.1F);
    }

    public SoundEvent getHurtSound(DamageSource pDamageSource) {
        return SMSounds.ENDERMANCER_HURT.get();
    }

    public SoundEvent getDeathSound() {
        return SMSounds.ENDERMANCER_DEATH.get();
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
        // The base spawn setup runs first, and no cast_time_reduction modifier follows, unlike in
        // the other two mobs.
        net.minecraft.world.entity.SpawnGroupData result = super.finalizeSpawn(pLevel, pDifficulty, pReason,
                pSpawnData);

        net.minecraft.util.RandomSource random = pLevel.getRandom();

        net.minecraft.world.item.ItemStack sword = new net.minecraft.world.item.ItemStack(
                net.minecraft.world.item.Items.IRON_SWORD);
        net.minecraft.core.HolderLookup.RegistryLookup<net.minecraft.world.item.enchantment.Enchantment> registry = pLevel
                .registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);

        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> sharpness = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.SHARPNESS);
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

        // Sharpness is rolled at 75% and gets level 1 + nextInt(4), so a level from 1 to 4.
        if (random.nextFloat() < 0.75f) {
            sword.enchant(sharpness, 1 + random.nextInt(4));
        }

        // nextInt(1) returns only 0, so Fire Aspect, when its 35% roll succeeds, is level 1.
        if (random.nextFloat() < 0.35f) {
            sword.enchant(fireAspect, 1 + random.nextInt(1));
        }

        if (random.nextFloat() < 0.25f) {
            sword.enchant(mending, 1);
        }

        // nextInt(2) yields 0 or 1, so Sweeping Edge, Unbreaking and Looting each land at level 1
        // or 2.
        if (random.nextFloat() < 0.5f) {
            sword.enchant(sweepingEdge, 1 + random.nextInt(2));
        }

        if (random.nextFloat() < 0.8f) {
            sword.enchant(unbreaking, 1 + random.nextInt(2));
        }

        if (random.nextFloat() < 0.3f) {
            sword.enchant(looting, 1 + random.nextInt(2));
        }

        // The sword replaces any item already in the main hand.
        this.setItemSlot(net.minecraft.world.entity.EquipmentSlot.MAINHAND, sword);

        return result;
    }

    @Override
    public boolean checkSpawnRules(net.minecraft.world.level.LevelAccessor pLevel,
            net.minecraft.world.entity.MobSpawnType pReason) {
        BlockPos pos = this.blockPosition();
        BlockPos below = pos.below();
        // All five conditions must hold: the base checks, light of 7 or less, a sturdy floor, no
        // view of the sky, and a block Y below 40. A spot at Y 39 passes while Y 40 fails.
        return super.checkSpawnRules(pLevel, pReason)
                && pLevel.getMaxLocalRawBrightness(pos) <= 7
                && pLevel.getBlockState(below).isFaceSturdy(pLevel, below, net.minecraft.core.Direction.UP)
                && !pLevel.canSeeSky(pos)
                && pos.getY() < 40;
    }
}
