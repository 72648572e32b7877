/*
 * Defines an unarmoured spell-casting mob on the Iron's Spellbooks caster base. It is given base
 * stats, a goal set of swimming, casting, melee and idle wandering with players as targets, and a
 * golden axe. The axe's enchantments, including a chance of fire aspect, are rolled at spawn.
 * Spawning requires a dark position with solid ground below, and each sound event is fetched from
 * the mod's registry.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.events.HemogoblinCastGoal;
import com.ixtato.spellcastingmobs.sounds.SMSounds;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class Hemogoblin extends AbstractSpellCastingMob {

    public Hemogoblin(EntityType<Hemogoblin> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Unlike the other casters, no armour value is added, so armour keeps the monster default.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void registerGoals() {
        // Goals from the base class come first; the goals below are added alongside them, and
        // lower priority numbers win any conflict.
        super.registerGoals();

        goalSelector.addGoal(0, new FloatGoal(this));
        // Spell casting at priority 2 is preferred over melee at 3 when both want control.
        goalSelector.addGoal(2, new HemogoblinCastGoal(this));
        goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0D, false));
        goalSelector.addGoal(4, new RandomStrollGoal(this, 0.8D));
        goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));

        goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        // The true flag limits targets to players the mob can see.
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    // Sounds
    @Override
    public SoundEvent getAmbientSound() {
        return SMSounds.HEMOGOBLIN_IDLE.get();
    }

    @Override
    public void playAmbientSound() {
        // An integer roll from 5 to 10 is scaled by 0.1, so the pitch falls between 0.5 and 1.0 at
        // a quiet 0.2 volume.
        this.playSound(getAmbientSound(), 0.2F, Mth.randomBetweenInclusive(getRandom(), 5, 10) * .1f);
    }

    @Override
    public SoundEvent getHurtSound(DamageSource ds) {
        return SMSounds.HEMOGOBLIN_HURT.get();
    }

    @Override
    public SoundEvent getDeathSound() {
        return SMSounds.HEMOGOBLIN_DEATH.get();
    }

    // Equipment
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType reason, @Nullable SpawnGroupData data) {
        // The base class finishes its spawn setup first; this override adds no attribute modifier,
        // only the weapon.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, data);

        RandomSource random = level.getRandom();
        // The rolls below enchant the axe before it is put in the main hand.
        ItemStack axe = new ItemStack(Items.GOLDEN_AXE);
        var enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        var sharpness = enchantments.getOrThrow(Enchantments.SHARPNESS);
        var fire = enchantments.getOrThrow(Enchantments.FIRE_ASPECT);
        var mending = enchantments.getOrThrow(Enchantments.MENDING);
        var sweeping = enchantments.getOrThrow(Enchantments.SWEEPING_EDGE);
        var unbreaking = enchantments.getOrThrow(Enchantments.UNBREAKING);
        var looting = enchantments.getOrThrow(Enchantments.LOOTING);

        if (random.nextFloat() < 0.75f){
            // Each roll is independent; sharpness is 1 + nextInt(5), giving levels 1 to 5.
            axe.enchant(sharpness, 1 + random.nextInt(5));
        }
        if (random.nextFloat() < 0.35f){
            // Fire aspect is given 35% of the time, at level 1 or 2.
            axe.enchant(fire, 1 + random.nextInt(2));
        }
        if (random.nextFloat() < 0.25f){
            axe.enchant(mending, 1);
        }
        if (random.nextFloat() < 0.5f){
            // The 1 + nextInt(3) range gives levels 1 to 3, and unbreaking and looting below use
            // the same range.
            axe.enchant(sweeping, 1 + random.nextInt(3));
        }
        if (random.nextFloat() < .8f){
            axe.enchant(unbreaking, 1 + random.nextInt(3));
        }
        if (random.nextFloat() < .3f){
            axe.enchant(looting, 1 + random.nextInt(3));
        }

        // Equipping comes after every roll, so the axe enters the main hand fully enchanted.
        this.setItemSlot(EquipmentSlot.MAINHAND, axe);

        return result;
    }


    @Override
    public boolean checkSpawnRules(LevelAccessor level, MobSpawnType reason) {
        BlockPos pos = this.blockPosition();
        BlockPos below = pos.below();
        // The base rules, a light level of 7 or less at the mob's block and a sturdy top face on
        // the block below must all hold; evaluation stops at the first failure.
        return super.checkSpawnRules(level, reason)
                && level.getMaxLocalRawBrightness(pos) <= 7
                && level.getBlockState(below).isFaceSturdy(level, below, Direction.UP);
    }

    /**
     * The result is constant: false, whatever the level state.
     */
    public boolean isSunBurnTick() {
        return false;
    }

}
