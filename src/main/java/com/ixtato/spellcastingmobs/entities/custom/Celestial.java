/*
 * Defines a hostile caster with less health, damage and armor than its siblings and no melee or
 * wandering goals, so it fights by casting while watching players. createAttributes gives the base
 * stats for registration. On first setup, finalizeSpawn runs the parent's setup, then applies a
 * larger cast-time-reduction boost and equips a golden sword with separately rolled enchantments.
 * The sound getters give its idle, hurt and death sounds, and playAmbientSound plays the idle
 * sound softly at a random pitch.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.events.CelestialCastGoal;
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
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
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

public class Celestial extends AbstractSpellCastingMob {
    public Celestial(EntityType<Celestial> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Monster defaults plus five overrides; at 20 health, 4 damage and 8 armor these base values
     * sit below the other casters'.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.ARMOR, 8.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void registerGoals() {
        // Parent goals are added before these; for goals contending for the same controls, a lower
        // number wins.
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));

        // No melee or stroll goal is registered, so besides the parent's goals only casting,
        // floating and looking drive its behavior.
        this.goalSelector.addGoal(2, new CelestialCastGoal(this));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // Picks the nearest visible player as its target, limited by the 24-block follow range.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public SoundEvent getAmbientSound() {
        return SMSounds.CELESTIAL_IDLE.get();
    }

    @Override
    public void playAmbientSound() {
        // The pitch is one of 0.5, 0.6 … 1.0, from a whole number between 5 and 10 times 0.1, and
        // the volume is a quiet 0.2.
        this.playSound(this.getAmbientSound(), 0.2f, Mth.randomBetweenInclusive(this.getRandom(), 5, 10)*0.1F);
    }

    @Override
    public SoundEvent getHurtSound(DamageSource damageSource) {
        return SMSounds.CELESTIAL_HURT.get();
    }

    @Override
    public SoundEvent getDeathSound() {
        return SMSounds.CELESTIAL_DEATH.get();
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor levelAccessor,
                                        DifficultyInstance difficulty,
                                        MobSpawnType reason,
                                        @Nullable SpawnGroupData spawnData) {
        // The parent's setup happens first; the boost and sword are layered on top, and its spawn
        // data is returned unchanged.
        SpawnGroupData result = super.finalizeSpawn(levelAccessor, difficulty, reason, spawnData);

        // --- 1. Cast Speed ---
        HolderLookup.RegistryLookup<Attribute> attrRegistry =
                levelAccessor.registryAccess().lookupOrThrow(Registries.ATTRIBUTE);

        ResourceKey<Attribute> CAST_TIME_REDUCTION = ResourceKey.create(
                Registries.ATTRIBUTE,
                ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cast_time_reduction")
        );

        // If the spell library's attribute is missing from the registry, this throws and the spawn
        // fails.
        Holder<Attribute> castTimeReduction = attrRegistry.getOrThrow(CAST_TIME_REDUCTION);
        AttributeInstance instance = this.getAttribute(castTimeReduction);

        // The boost is skipped when the mob has no instance of this attribute.
        if (instance != null) {
            // The total is multiplied by 1 + 0.75, so 1.0 after other modifiers becomes 1.75; the
            // permanent modifier persists with the saved mob.
            instance.addPermanentModifier(new AttributeModifier(
                    ResourceLocation.fromNamespaceAndPath("spellcastingmobs", "cast_speed_boost"),
                    0.75, // boosts cast time reduction by 75%
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));
        }

        // Every enchantment has its own chance roll, with its level drawn only after that chance
        // succeeds.
        RandomSource random = levelAccessor.getRandom();
        ItemStack sword = new ItemStack(Items.GOLDEN_SWORD);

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
            // With nextInt(2) giving 0 or 1, sweeping edge, unbreaking and looting come out at
            // level 1 or 2.
            sword.enchant(sweepingEdge, 1 + random.nextInt(2));
        }
        if (random.nextFloat() < 0.8f) { // 80% chance for unbreaking
            sword.enchant(unbreaking, 1 + random.nextInt(2));
        }
        if (random.nextFloat() < 0.3f) { // 30% chance for looting
            sword.enchant(looting, 1 + random.nextInt(2));
        }

        // Placed last, the sword replaces any main-hand item from the parent's setup.
        this.setItemSlot(EquipmentSlot.MAINHAND, sword);
        return result;
    }

    @Override
    public boolean checkSpawnRules(LevelAccessor levelAccessor, MobSpawnType spawnType) {
        BlockPos pos = this.blockPosition();
        BlockPos below = pos.below();
        // The parent's rules, a light level of at most 7 here, and a sturdy upward face below must
        // all hold; evaluation stops at the first false.
        return super.checkSpawnRules(levelAccessor, spawnType) &&
                (levelAccessor.getMaxLocalRawBrightness(pos) <= 7) &&
                (levelAccessor.getBlockState(below).isFaceSturdy(levelAccessor, below, Direction.UP));
    }

    @Override
    public boolean isSunBurnTick() {
        // Never reports a sun-burn tick, so hooks that check it don't burn this mob in daylight.
        return false;
    }
}
