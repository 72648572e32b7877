/*
 * Defines a hostile spell-casting mob on the Iron's Spellbooks caster base. A static builder
 * supplies its base stats, and registerGoals layers swimming, spell casting, melee, wandering and
 * looking goals on the inherited ones, with players as targets. finalizeSpawn runs when the mob is
 * placed: it raises the cast-time-reduction attribute and equips a golden sword with randomly
 * rolled enchantments. Spawning is limited to dark spots above a solid floor, and idle, hurt and
 * death sounds come from the mod's sound registry.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.events.FangshiCastGoal;
import com.ixtato.spellcastingmobs.sounds.SMSounds;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class Fangshi extends AbstractSpellCastingMob {

    public Fangshi(EntityType<Fangshi> type, Level level) {
        super(type, level);
    }

    // Attributes
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the vanilla monster defaults and overrides five values; the 24-block follow
        // range bounds how far the player-targeting goal searches.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.ARMOR, 12.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    // AI Goals
    @Override
    protected void registerGoals() {
        // The base class's goals are added first, so the goals below join them rather than replace
        // them; when goals compete for the same controls, the lower priority number wins.
        super.registerGoals();

        goalSelector.addGoal(0, new FloatGoal(this));
        // Casting sits at priority 2, above melee at 3, so the cast goal wins whenever both want
        // the same controls.
        goalSelector.addGoal(2, new FangshiCastGoal(this)); // Cast spell
        goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0D, false)); // Melee attack
        goalSelector.addGoal(4, new RandomStrollGoal(this, 0.8D)); // Walk around

        goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));

        goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        // The true flag means a player must be in line of sight before it is picked as a target.
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    // Sounds
    @Override
    public SoundEvent getAmbientSound() {
        return SMSounds.FANGSHI_IDLE.get();
    }

    @Override
    public void playAmbientSound() {
        // Volume 0.2 keeps the idle call quiet; pitch is a whole number from 5 to 10 scaled by
        // 0.1, so a roll of 7 plays at pitch 0.7 and the range is 0.5 to 1.0.
        this.playSound(getAmbientSound(), 0.2F, Mth.randomBetweenInclusive(getRandom(), 5, 10) * .1f);
    }

    @Override
    public SoundEvent getHurtSound(DamageSource ds) {
        return SMSounds.FANGSHI_HURT.get();
    }

    @Override
    public SoundEvent getDeathSound() {
        return SMSounds.FANGSHI_DEATH.get();
    }

    // Equipment
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType reason, @Nullable SpawnGroupData data) {
        // The base spawn setup runs first so that the modifier and weapon below apply on top of
        // it; its result is returned unchanged.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, data);

        // Add Attributes
        var castBoost = ResourceKey.create(Registries.ATTRIBUTE,
                ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cast_time_reduction"));
        // getOrThrow throws if the Iron's Spellbooks attribute key is absent from the registry,
        // which aborts the spawn.
        var castLookup = level.registryAccess().lookupOrThrow(Registries.ATTRIBUTE);
        var holder = castLookup.getOrThrow(castBoost);
        var castInstance = this.getAttribute(holder);
        // If this entity has no instance of the attribute, the boost is skipped and casting keeps
        // its base speed.
        if (castInstance != null) {
            // ADD_MULTIPLIED_TOTAL multiplies the final value by 1 + 0.5, so a total of 1.0
            // becomes 1.5; a permanent modifier is written out when the entity is saved.
            castInstance.addPermanentModifier(new AttributeModifier(
                    ResourceLocation.fromNamespaceAndPath("spellcastingmobs",
                            "cast_speed_boost"), .5f,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }

        RandomSource random = level.getRandom();
        ItemStack sword = new ItemStack(Items.GOLDEN_SWORD);
        var enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        var sharpness = enchantments.getOrThrow(Enchantments.SHARPNESS);
        var mending = enchantments.getOrThrow(Enchantments.MENDING);

        var sweeping = enchantments.getOrThrow(Enchantments.SWEEPING_EDGE);
        var unbreaking = enchantments.getOrThrow(Enchantments.UNBREAKING);
        var looting = enchantments.getOrThrow(Enchantments.LOOTING);

        // Each enchantment is rolled independently, so a sword can carry anything from none to all
        // five; sharpness is 4 + nextInt(5), giving levels 4 to 8.
        if (random.nextFloat() < 0.75f){
            sword.enchant(sharpness, 4 + random.nextInt(5));
        }
        if (random.nextFloat() < 0.25f){
            sword.enchant(mending, 1);
        }
        if (random.nextFloat() < 0.5f){
            // 1 + nextInt(3) gives levels 1 to 3; unbreaking and looting below use the same range.
            sword.enchant(sweeping, 1 + random.nextInt(3));
        }
        if (random.nextFloat() < .8f){
            sword.enchant(unbreaking, 1 + random.nextInt(3));
        }
        if (random.nextFloat() < .3f){
            sword.enchant(looting, 1 + random.nextInt(3));
        }

        // The sword is equipped only after every roll, so the stack is complete when it enters the
        // main hand.
        this.setItemSlot(EquipmentSlot.MAINHAND, sword);

        return result;
    }

    // Spawn rules: dark spots on a solid floor
    @Override
    public boolean checkSpawnRules(LevelAccessor level, MobSpawnType reason) {
        // All three tests must pass: the base rules, a light level of 7 or less at the mob's
        // block, and a sturdy top face on the block beneath. Short-circuiting skips the world
        // lookups once a test fails.
        BlockPos pos = this.blockPosition();
        BlockPos below = pos.below();
        return super.checkSpawnRules(level, reason)
                && level.getMaxLocalRawBrightness(pos) <= 7
                && level.getBlockState(below).isFaceSturdy(level, below, Direction.UP);
    }

    /**
     * Returns false regardless of time of day or exposure to the sky.
     */
    public boolean isSunBurnTick() {
        return false;
    }

}
