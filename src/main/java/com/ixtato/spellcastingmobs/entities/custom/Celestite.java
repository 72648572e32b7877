/*
 * Defines a spell-casting mob that keeps its distance from players and casts through
 * CelestiteCastGoal, with no melee goal and no burning in daylight. A natural spawn passes
 * checkSpawnRules, which requires darkness, and then finalizeSpawn, which speeds up its casting
 * and gives it a randomly enchanted golden sword. applySummonScaling is a separate entry point
 * that rewrites max health and attack damage from a holy-power value and records both inputs in
 * persistent data. tick counts down an optional "DespawnTimer" in that same persistent data and
 * removes the mob with a particle burst when the count reaches zero.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.events.CelestiteCastGoal;
import com.ixtato.spellcastingmobs.events.KeepDistanceGoal;
import com.ixtato.spellcastingmobs.sounds.SMSounds;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Celestite extends AbstractSpellCastingMob {

    public Celestite(EntityType<Celestite> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Scales stats linearly from holyPower: for holyPower 10 this gives 14 + 6 = 20 health and 2 +
     * 2.2 = 4.2 attack damage, replacing the defaults from createAttributes. spellLevel is stored
     * here but not read anywhere in this class.
     */
    public void applySummonScaling(float holyPower, int spellLevel) {
        double hp = 14.0 + holyPower * 0.6;
        double damage = 2.0 + holyPower * 0.22;

        // Written to the entity's persistent data so both inputs are saved and reloaded with the
        // mob.
        this.getPersistentData().putFloat("HolyPower", holyPower);
        this.getPersistentData().putInt("SpellLevel", spellLevel);

        AttributeInstance hpAttr = this.getAttribute(Attributes.MAX_HEALTH);
        AttributeInstance dmgAttr = this.getAttribute(Attributes.ATTACK_DAMAGE);

        if (hpAttr != null) {
            // The base value is raised before setHealth because setHealth clamps to the current
            // maximum, so in the reverse order a 20-health value would be cut to the old 10.
            hpAttr.setBaseValue(hp);
            this.setHealth((float) hp);
        }
        if (dmgAttr != null) {
            dmgAttr.setBaseValue(damage);
        }
    }

    /**
     * Base attributes for this type: a mob keeps 10 health and 3 attack damage unless
     * applySummonScaling overrides them.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 10)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 3)
                .add(Attributes.ARMOR, 6)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    @Override
    protected void registerGoals() {
        // The base goals go in first. Goals run by priority number, with lower numbers first, not
        // by the order they are added, so KeepDistanceGoal at 2 outranks CelestiteCastGoal at 3
        // even though it is added later.
        super.registerGoals();
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(3, new CelestiteCastGoal(this));
        this.goalSelector.addGoal(2, new KeepDistanceGoal(this, 3.0, 4.0, 6.0));
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        // Targets the nearest player, and the true flag requires line of sight to that player.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public SoundEvent getAmbientSound() {
        return SMSounds.CELESTIAL_IDLE.get();
    }

    public void playAmbientSound() {
        // Plays at volume 0.1 with an integer from 5 to 10 scaled by 0.1, so the pitch is one of
        // 0.5, 0.6 … 1.0.
        this.playSound(this.getAmbientSound(), 0.1F, Mth.randomBetweenInclusive(this.getRandom(), 5, 10) * 0.1F);
    }

    public SoundEvent getHurtSound(DamageSource pDamageSource) {
        return SMSounds.CELESTIAL_HURT.get();
    }

    public SoundEvent getDeathSound() {
        return SMSounds.CELESTIAL_DEATH.get();
    }

    @Override
    public boolean isSunBurnTick() {
        // Never reports a sun-burn tick, so daylight does not set this mob on fire.
        return false;
    }

    @Override
    public net.minecraft.world.entity.SpawnGroupData finalizeSpawn(net.minecraft.world.level.ServerLevelAccessor pLevel,
            net.minecraft.world.DifficultyInstance pDifficulty, net.minecraft.world.entity.MobSpawnType pReason,
            @org.jetbrains.annotations.Nullable net.minecraft.world.entity.SpawnGroupData pSpawnData) {

        // The base spawn setup runs first, and its result is returned unchanged after the extra
        // setup below.
        net.minecraft.world.entity.SpawnGroupData result = super.finalizeSpawn(pLevel, pDifficulty, pReason, pSpawnData);

        // Finds Iron's Spellbooks' "cast_time_reduction" attribute by registry key. getOrThrow
        // throws if that attribute is not registered, which aborts the rest of the spawn setup.
        net.minecraft.core.HolderLookup.RegistryLookup<net.minecraft.world.entity.ai.attributes.Attribute> attrRegistry = pLevel.registryAccess()
                .lookupOrThrow(net.minecraft.core.registries.Registries.ATTRIBUTE);

        net.minecraft.resources.ResourceKey<net.minecraft.world.entity.ai.attributes.Attribute> CAST_TIME_REDUCTION = net.minecraft.resources.ResourceKey.create(
                net.minecraft.core.registries.Registries.ATTRIBUTE,
                net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "cast_time_reduction"));

        net.minecraft.core.Holder<net.minecraft.world.entity.ai.attributes.Attribute> castTimeReduction = attrRegistry
                .getOrThrow(CAST_TIME_REDUCTION);
        net.minecraft.world.entity.ai.attributes.AttributeInstance instance = this.getAttribute(castTimeReduction);
        if (instance != null) {
            // ADD_MULTIPLIED_TOTAL multiplies the attribute's final value by 1 + 0.5, so a total
            // of 1.0 becomes 1.5. Because the modifier is permanent, it is saved with the entity.
            instance.addPermanentModifier(new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("spellcastingmobs", "cast_speed_boost"),
                    0.5,
                    net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }

        // Each enchantment below gets its own independent roll from the level's random source, so
        // a sword can end up with none of the five enchantments or with all of them.
        net.minecraft.util.RandomSource random = pLevel.getRandom();

        net.minecraft.world.item.ItemStack sword = new net.minecraft.world.item.ItemStack(
                net.minecraft.world.item.Items.GOLDEN_SWORD);

        net.minecraft.core.HolderLookup.RegistryLookup<net.minecraft.world.item.enchantment.Enchantment> registry = pLevel
                .registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT);

        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> sharpness = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.SHARPNESS);
        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> mending = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.MENDING);
        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> sweepingEdge = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.SWEEPING_EDGE);
        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> unbreaking = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.UNBREAKING);
        net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> looting = registry
                .getOrThrow(net.minecraft.world.item.enchantment.Enchantments.LOOTING);

        // nextInt(1) returns only 0, so Sharpness, when its 75% roll succeeds, is always level 4.
        if (random.nextFloat() < 0.75f)
            sword.enchant(sharpness, 4 + random.nextInt(1));

        if (random.nextFloat() < 0.25f)
            sword.enchant(mending, 1);

        // nextInt(2) yields 0 or 1, so Sweeping Edge, Unbreaking and Looting each land at level 1
        // or 2.
        if (random.nextFloat() < 0.5f)
            sword.enchant(sweepingEdge, 1 + random.nextInt(2));

        if (random.nextFloat() < 0.8f)
            sword.enchant(unbreaking, 1 + random.nextInt(2));

        if (random.nextFloat() < 0.3f)
            sword.enchant(looting, 1 + random.nextInt(2));

        // The enchanted sword replaces any item already in the main hand.
        this.setItemSlot(net.minecraft.world.entity.EquipmentSlot.MAINHAND, sword);

        return result;
    }

    @Override
    public boolean checkSpawnRules(net.minecraft.world.level.LevelAccessor pLevel, net.minecraft.world.entity.MobSpawnType pReason) {
        // Adds a darkness rule to the base checks: the highest raw light at the mob's block must
        // be 7 or less, so a spot lit to 8 refuses the spawn.
        return super.checkSpawnRules(pLevel, pReason) && pLevel.getMaxLocalRawBrightness(this.blockPosition()) <= 7;
    }

    @Override
    public void tick() {
        super.tick();

        // despawn timer
        if (!this.level().isClientSide) {
            // The key is absent on ordinary spawns and reads as 0, so the countdown runs only
            // after other code stores a positive value.
            int timer = this.getPersistentData().getInt("DespawnTimer");
            if (timer > 0) {
                // The decremented value is written back every server tick so the remaining time
                // survives saving. A stored 3 becomes 2, then 1, then 0 on the third tick, which
                // triggers removal.
                timer--;
                this.getPersistentData().putInt("DespawnTimer", timer);
                // The cast to ServerLevel holds because this branch runs only server-side. Twenty
                // END_ROD particles are spread around the body before discard removes the mob
                // without a death.
                if (timer <= 0) {
                    ((net.minecraft.server.level.ServerLevel) this.level()).sendParticles(
                            net.minecraft.core.particles.ParticleTypes.END_ROD,
                            this.getX(), this.getY() + 1.0, this.getZ(),
                            20, 0.3, 0.5, 0.3, 0.03);
                    this.discard();
                }
            }
        }
    }
}
