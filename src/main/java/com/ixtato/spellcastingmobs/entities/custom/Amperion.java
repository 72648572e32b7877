/*
 * Defines a hostile spell-casting mob with the same stats and goal layout as its sibling casters,
 * which attacks visible players and spawns only in dark places on solid blocks. createAttributes
 * provides the base stats used at registration. On first setup, finalizeSpawn calls the parent's
 * setup, then adds a cast-time-reduction boost and equips a wooden sword whose enchantments are
 * each rolled separately. The sound getters supply this mob's idle, hurt and death sounds, and
 * playAmbientSound plays the idle sound softly at a random pitch.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.events.AmperionCastGoal;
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

public class Amperion extends AbstractSpellCastingMob {
    public Amperion(EntityType<Amperion> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Builds on the standard monster attributes; the five values set here are the base that
     * attribute modifiers later adjust.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.ARMOR, 12.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void registerGoals() {
        // Goals from the parent come first; for goals competing over the same controls, the lower
        // number below wins.
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));

        // The cast goal at 2 outranks melee at 3, and strolling and looking around at 4 to 6 fill
        // idle time.
        this.goalSelector.addGoal(2, new AmperionCastGoal(this));
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // Targets the nearest player that is in line of sight and within the 24-block follow
        // range.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public SoundEvent getAmbientSound() {
        return SMSounds.AMPERION_IDLE.get();
    }

    @Override
    public void playAmbientSound() {
        // The pitch factor is a whole number from 5 to 10 scaled by 0.1, giving 0.5 to 1.0 in
        // steps of 0.1, at a low volume of 0.2.
        this.playSound(this.getAmbientSound(), 0.2f, Mth.randomBetweenInclusive(this.getRandom(), 5, 10)*0.1F);
    }

    @Override
    public SoundEvent getHurtSound(DamageSource damageSource) {
        return SMSounds.AMPERION_HURT.get();
    }

    @Override
    public SoundEvent getDeathSound() {
        return SMSounds.AMPERION_DEATH.get();
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor levelAccessor,
                                        DifficultyInstance difficulty,
                                        MobSpawnType reason,
                                        @Nullable SpawnGroupData spawnData) {
        // The parent's setup runs before the changes below, and its spawn data is returned as is.
        SpawnGroupData result = super.finalizeSpawn(levelAccessor, difficulty, reason, spawnData);

        // --- 1. Cast Speed ---
        HolderLookup.RegistryLookup<Attribute> attrRegistry =
                levelAccessor.registryAccess().lookupOrThrow(Registries.ATTRIBUTE);

        ResourceKey<Attribute> CAST_TIME_REDUCTION = ResourceKey.create(
                Registries.ATTRIBUTE,
                ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cast_time_reduction")
        );

        // Throws if the spell library hasn't registered this attribute, which aborts the spawn.
        Holder<Attribute> castTimeReduction = attrRegistry.getOrThrow(CAST_TIME_REDUCTION);
        AttributeInstance instance = this.getAttribute(castTimeReduction);

        // A mob without this attribute in its map gets no boost.
        if (instance != null) {
            // The total is multiplied by 1 + 0.5, so 2.0 after other modifiers becomes 3.0; as a
            // permanent modifier it is stored with the mob.
            instance.addPermanentModifier(new AttributeModifier(
                    ResourceLocation.fromNamespaceAndPath("spellcastingmobs", "cast_speed_boost"),
                    0.5, // boosts cast time reduction by 50%
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));
        }

        // Each enchantment makes its own chance roll, and a level is drawn only after its chance
        // succeeds.
        RandomSource random = levelAccessor.getRandom();
        ItemStack sword = new ItemStack(Items.WOODEN_SWORD);

        HolderLookup.RegistryLookup<Enchantment> registry =
                levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

        Holder<Enchantment> sharpness = registry.getOrThrow(Enchantments.SHARPNESS);
        Holder<Enchantment> mending = registry.getOrThrow(Enchantments.MENDING);
        Holder<Enchantment> sweepingEdge = registry.getOrThrow(Enchantments.SWEEPING_EDGE);
        Holder<Enchantment> unbreaking = registry.getOrThrow(Enchantments.UNBREAKING);
        Holder<Enchantment> looting = registry.getOrThrow(Enchantments.LOOTING);

        // --- 2. Weighted enchantment chances ---
        if (random.nextFloat() < 0.75f) {  // 75% chance for sharpness
            sword.enchant(sharpness, 4 + random.nextInt(1));
        }
        if (random.nextFloat() < 0.25f) {  // 25% chance for mending
            sword.enchant(mending, 1);
        }
        if (random.nextFloat() < 0.5f) { // 50% chance for sweeping edge
            // nextInt(2) returns 0 or 1, so sweeping edge, unbreaking and looting each land at
            // level 1 or 2.
            sword.enchant(sweepingEdge, 1 + random.nextInt(2));
        }
        if (random.nextFloat() < 0.8f) { // 80% chance for unbreaking
            sword.enchant(unbreaking, 1 + random.nextInt(2));
        }
        if (random.nextFloat() < 0.3f) { // 30% chance for looting
            sword.enchant(looting, 1 + random.nextInt(2));
        }

        // Equipping the sword after the parent's setup overwrites any main-hand item it set.
        this.setItemSlot(EquipmentSlot.MAINHAND, sword);
        return result;
    }

    @Override
    public boolean checkSpawnRules(LevelAccessor levelAccessor, MobSpawnType spawnType) {
        BlockPos pos = this.blockPosition();
        BlockPos below = pos.below();
        // Spawning needs the parent's rules, a light level of 7 or less at the mob's position, and
        // a sturdy top face on the block underneath; the checks run in that order and stop at the
        // first failure.
        return super.checkSpawnRules(levelAccessor, spawnType) &&
                (levelAccessor.getMaxLocalRawBrightness(pos) <= 7) &&
                (levelAccessor.getBlockState(below).isFaceSturdy(levelAccessor, below, Direction.UP));
    }

    @Override
    public boolean isSunBurnTick() {
        // Always false, so no sun-burn tick is ever reported for this mob.
        return false;
    }
}
