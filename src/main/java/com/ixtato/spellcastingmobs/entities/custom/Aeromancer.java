/*
 * Defines a hostile spell-casting mob that prefers its cast goal over melee, hunts the nearest
 * player it can see, and spawns only in darkness on solid ground. createAttributes supplies the
 * base stats the entity type is registered with. When the mob is first set up, finalizeSpawn runs
 * the parent's setup, then boosts the cast-time-reduction attribute and gives it a golden sword
 * with independently rolled enchantments. The sound getters feed the ambient, hurt and death
 * hooks, and playAmbientSound quiets and re-pitches the idle sound.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.events.AeromancerCastGoal;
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

public class Aeromancer extends AbstractSpellCastingMob {
    public Aeromancer(EntityType<Aeromancer> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the standard monster attribute set and overrides health, speed, damage, armor
     * and follow range; these are base values that later modifiers build on.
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
        // The parent's goals are registered first, and the goals below join the same selectors,
        // where a lower priority number wins when goals compete for the same controls.
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));

        // At priority 2 the cast goal takes precedence over melee at 3 whenever both want the same
        // controls.
        this.goalSelector.addGoal(2, new AeromancerCastGoal(this));
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // With mustSee set to true, only players in line of sight are chosen, within the 24-block
        // follow range set above.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public SoundEvent getAmbientSound() {
        return SMSounds.AEROMANCER_IDLE.get();
    }

    @Override
    public void playAmbientSound() {
        // A volume of 0.2 keeps the idle sound quiet; pitch is a whole number from 5 to 10 times
        // 0.1, so it is one of 0.5, 0.6 … 1.0 and never above normal.
        this.playSound(this.getAmbientSound(), 0.2f, Mth.randomBetweenInclusive(this.getRandom(), 5, 10)*0.1F);
    }

    @Override
    public SoundEvent getHurtSound(DamageSource damageSource) {
        return SMSounds.AEROMANCER_HURT.get();
    }

    @Override
    public SoundEvent getDeathSound() {
        return SMSounds.AEROMANCER_DEATH.get();
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor levelAccessor,
                                        DifficultyInstance difficulty,
                                        MobSpawnType reason,
                                        @Nullable SpawnGroupData spawnData) {
        // Parent setup runs first, so the boost and sword below are applied on top of it; its
        // returned spawn data is passed back unchanged.
        SpawnGroupData result = super.finalizeSpawn(levelAccessor, difficulty, reason, spawnData);

        // --- 1. Cast Speed ---
        HolderLookup.RegistryLookup<Attribute> attrRegistry =
                levelAccessor.registryAccess().lookupOrThrow(Registries.ATTRIBUTE);

        ResourceKey<Attribute> CAST_TIME_REDUCTION = ResourceKey.create(
                Registries.ATTRIBUTE,
                ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cast_time_reduction")
        );

        // getOrThrow throws if the spell library's attribute isn't registered, so the spawn fails
        // rather than skipping the boost.
        Holder<Attribute> castTimeReduction = attrRegistry.getOrThrow(CAST_TIME_REDUCTION);
        AttributeInstance instance = this.getAttribute(castTimeReduction);

        // If the mob's attribute map has no instance of this attribute, the boost is skipped.
        if (instance != null) {
            // ADD_MULTIPLIED_TOTAL multiplies the final value by 1 + 0.5, so a value of 1.0 after
            // other modifiers becomes 1.5; as a permanent modifier it is saved with the mob.
            instance.addPermanentModifier(new AttributeModifier(
                    ResourceLocation.fromNamespaceAndPath("spellcastingmobs", "cast_speed_boost"),
                    0.5, // boosts cast time reduction by 50%
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));
        }

        // Each enchantment below gets its own chance roll, and its level is rolled only when that
        // chance succeeds.
        RandomSource random = levelAccessor.getRandom();
        ItemStack sword = new ItemStack(Items.GOLDEN_SWORD);

        // --- 2. Get enchantment holders ---
        HolderLookup.RegistryLookup<Enchantment> registry =
                levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

        Holder<Enchantment> sharpness = registry.getOrThrow(Enchantments.SHARPNESS);
        Holder<Enchantment> mending = registry.getOrThrow(Enchantments.MENDING);
        Holder<Enchantment> sweepingEdge = registry.getOrThrow(Enchantments.SWEEPING_EDGE);
        Holder<Enchantment> unbreaking = registry.getOrThrow(Enchantments.UNBREAKING);
        Holder<Enchantment> looting = registry.getOrThrow(Enchantments.LOOTING);

        // --- 3. Weighted enchantment chances ---
        if (random.nextFloat() < 0.75f) {  // 75% chance for sharpness
            // nextInt(5) returns 0 to 4, so sharpness ends up at level 4 to 8.
            sword.enchant(sharpness, 4 + random.nextInt(5));
        }
        if (random.nextFloat() < 0.25f) {  // 25% chance for mending
            sword.enchant(mending, 1);
        }
        if (random.nextFloat() < 0.5f) { // 50% chance for sweeping edge
            // Sweeping edge, unbreaking and looting each use 1 + nextInt(3), giving level 1, 2 or
            // 3.
            sword.enchant(sweepingEdge, 1 + random.nextInt(3));
        }
        if (random.nextFloat() < 0.8f) { // 80% chance for unbreaking
            sword.enchant(unbreaking, 1 + random.nextInt(3));
        }
        if (random.nextFloat() < 0.3f) { // 30% chance for looting
            sword.enchant(looting, 1 + random.nextInt(3));
        }

        // Setting the main hand last replaces any item the parent setup put there.
        this.setItemSlot(EquipmentSlot.MAINHAND, sword);
        return result;
    }

    @Override
    public boolean checkSpawnRules(LevelAccessor levelAccessor, MobSpawnType spawnType) {
        BlockPos pos = this.blockPosition();
        BlockPos below = pos.below();
        // All three checks must pass: the parent's rules, a light level of at most 7 at the mob's
        // block, and a sturdy upward face on the block below; the && chain stops at the first one
        // that fails.
        return super.checkSpawnRules(levelAccessor, spawnType) &&
                (levelAccessor.getMaxLocalRawBrightness(pos) <= 7) &&
                (levelAccessor.getBlockState(below).isFaceSturdy(levelAccessor, below, Direction.UP));
    }

    @Override
    public boolean isSunBurnTick() {
        // Returns false on every tick, so any daylight-burning check that relies on this hook
        // never triggers for this mob.
        return false;
    }
}
