/*
 * Defines a hostile spell-casting mob built on the Iron's Spells base class. It combines a monster
 * attribute set, a goal list that ranks its cast goal above keeping distance, melee and idle
 * wandering, and its own ambient, hurt and death sounds. When it spawns, finalizeSpawn triples its
 * evocation magic resistance and gives it an iron sword with randomly rolled enchantments. Natural
 * spawns need darkness and a solid floor, and the mob never burns in sunlight.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.events.KeepDistanceGoal;
import com.ixtato.spellcastingmobs.events.SolaceCastGoal;
import com.ixtato.spellcastingmobs.sounds.SMSounds;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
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
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

/**
 * Its spells come from SolaceCastGoal, which registerGoals adds. Casting itself is handled by the
 * base class.
 */
public class Solace extends AbstractSpellCastingMob {

    public Solace(EntityType<Solace> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the vanilla monster defaults and overrides them. It sets 30 health, 6 armor and
     * 6 toughness, and a 24-block follow range that limits how far away a target can be tracked.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.ARMOR, 6.0)
                .add(Attributes.ARMOR_TOUGHNESS, 6.0)
                .add(Attributes.ATTACK_KNOCKBACK, 1.0)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        // Lower numbers win when goals compete for the same control flags. Floating in water comes
        // first, then casting, keeping distance and melee, with strolling and looking around as
        // fallbacks.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new SolaceCastGoal(this));
        this.goalSelector.addGoal(3, new KeepDistanceGoal(this, 1.0, 3.0, 5.0));
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(5, new RandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Targets the nearest player, and the true argument means that player must be in line of
        // sight.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public SoundEvent getAmbientSound() {
        return SMSounds.SOLACE_IDLE.get();
    }

    @Override
    public void playAmbientSound() {
        // Plays the idle sound quietly at volume 0.2. randomBetweenInclusive picks an integer from
        // 5 to 10, so the pitch ranges from 0.5 to 1.0 in steps of 0.1.
        this.playSound(this.getAmbientSound(), 0.2f, Mth.randomBetweenInclusive(this.getRandom(), 5, 10) * 0.1f);
    }

    @Override
    public SoundEvent getHurtSound(DamageSource damageSource) {
        return SMSounds.SOLACE_HURT.get();
    }

    @Override
    public SoundEvent getDeathSound() {
        return SMSounds.SOLACE_DEATH.get();
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType reason, @Nullable SpawnGroupData data) {
        // The base spawn setup runs first. Its group data is returned unchanged after the modifier
        // and the sword are added.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, data);

        // Evocation Magic Resistance boost
        var attrRegistry = level.registryAccess().lookupOrThrow(Registries.ATTRIBUTE);
        // getOrThrow below throws during spawning if the spellbooks library has no attribute
        // registered under this key.
        ResourceKey<Attribute> EVOCATION_MAGIC_RESIST = ResourceKey.create(
                Registries.ATTRIBUTE,
                ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "evocation_magic_resist"));
        Holder<Attribute> spellResist = attrRegistry.getOrThrow(EVOCATION_MAGIC_RESIST);
        AttributeInstance instance = this.getAttribute(spellResist);
        if (instance != null) {
            // ADD_MULTIPLIED_TOTAL multiplies the final value by 1 + 2.0, so a resistance of 1.0
            // becomes 3.0. Being permanent, the modifier is saved with the entity.
            instance.addPermanentModifier(new AttributeModifier(
                    ResourceLocation.fromNamespaceAndPath("spellcastingmobs", "evocation_magic_resist"),
                    2.0,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }

        // Random sword with enchantments
        RandomSource random = level.getRandom();
        // Enchantments are fetched from the registry as holders. Each roll below is independent,
        // so the sword can end up with none of them or all six.
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        var registry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

        var sharpness = registry.getOrThrow(Enchantments.SHARPNESS);
        var fireAspect = registry.getOrThrow(Enchantments.FIRE_ASPECT);
        var mending = registry.getOrThrow(Enchantments.MENDING);
        var sweepingEdge = registry.getOrThrow(Enchantments.SWEEPING_EDGE);
        var unbreaking = registry.getOrThrow(Enchantments.UNBREAKING);
        var looting = registry.getOrThrow(Enchantments.LOOTING);

        // 75% chance of Sharpness at level 1 to 4, since nextInt(4) yields 0 to 3.
        if (random.nextFloat() < 0.75f)
            sword.enchant(sharpness, 1 + random.nextInt(4));
        // nextInt(1) always returns 0, so when Fire Aspect is rolled (35%) it is level 1.
        if (random.nextFloat() < 0.35f)
            sword.enchant(fireAspect, 1 + random.nextInt(1));
        if (random.nextFloat() < 0.25f)
            sword.enchant(mending, 1);
        // Sweeping Edge (50%), Unbreaking (80%) and Looting (30%) each get level 1 or 2 from
        // nextInt(2).
        if (random.nextFloat() < 0.5f)
            sword.enchant(sweepingEdge, 1 + random.nextInt(2));
        if (random.nextFloat() < 0.8f)
            sword.enchant(unbreaking, 1 + random.nextInt(2));
        if (random.nextFloat() < 0.3f)
            sword.enchant(looting, 1 + random.nextInt(2));

        this.setItemSlot(EquipmentSlot.MAINHAND, sword);

        return result;
    }

    @Override
    public boolean checkSpawnRules(LevelAccessor level, MobSpawnType reason) {
        BlockPos pos = this.blockPosition();
        BlockPos below = pos.below();
        // A natural spawn needs three things: the base rules to pass, a raw light level of 7 or
        // less at the mob's block, and a block below with a sturdy top face.
        return super.checkSpawnRules(level, reason)
                && level.getMaxLocalRawBrightness(pos) <= 7
                && level.getBlockState(below).isFaceSturdy(level, below, Direction.UP);
    }

    @Override
    public boolean isSunBurnTick() {
        // Always false, so the sun-burn check never sets this mob alight.
        return false;
    }
}
