/*
 * Defines an armoured spell-casting melee mob on the Iron's Spellbooks caster base. Base stats
 * come from the static builder, and goal registration combines casting, distance keeping, melee,
 * wandering and looking, with players as targets. finalizeSpawn multiplies its ice magic
 * resistance and equips an iron sword with randomly rolled enchantments. Spawns are limited to
 * dark spots above a solid floor, and sounds come from the mod's registry.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.events.FrostKnightCastGoal;
import com.ixtato.spellcastingmobs.events.KeepDistanceGoal;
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

public class FrostKnight extends AbstractSpellCastingMob {

    public FrostKnight(EntityType<FrostKnight> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Compared with the monster defaults, this mob gains 40 health, armour toughness and extra
        // knockback; the 24-block follow range limits how far away a target can be found.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.ARMOR, 12.0D)
                .add(Attributes.ARMOR_TOUGHNESS, 6.0D)
                .add(Attributes.ATTACK_KNOCKBACK, 1.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void registerGoals() {
        // Inherited goals are registered first; the goals added below compete with them by
        // priority, and the lower number wins.
        super.registerGoals();

        goalSelector.addGoal(0, new FloatGoal(this));
        // The cast goal at priority 2 outranks both the distance goal and melee whenever they
        // contend for the same controls.
        goalSelector.addGoal(2, new FrostKnightCastGoal(this));
        // The distance goal sits above melee at 4, so while it holds the movement controls it
        // takes precedence over closing in; the numeric arguments are passed as given.
        goalSelector.addGoal(3, new KeepDistanceGoal(this, 1.0D, 3.0D, 5.0D));
        goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, false));
        goalSelector.addGoal(5, new RandomStrollGoal(this, 0.8D));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));

        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        // Only players in line of sight are chosen as targets, because the third argument is true.
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    // Sounds
    @Override
    public SoundEvent getAmbientSound() {
        return SMSounds.FROST_KNIGHT_IDLE.get();
    }

    @Override
    public void playAmbientSound() {
        // The pitch is drawn from six steps, 0.5 to 1.0: a roll of 10 gives 1.0 and a roll of 5
        // gives 0.5; the volume is fixed at 0.2.
        this.playSound(getAmbientSound(), 0.2F, Mth.randomBetweenInclusive(getRandom(), 5, 10) * .1f);
    }

    @Override
    public SoundEvent getHurtSound(DamageSource ds) {
        return SMSounds.FROST_KNIGHT_HURT.get();
    }

    @Override
    public SoundEvent getDeathSound() {
        return SMSounds.FROST_KNIGHT_DEATH.get();
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType reason, @Nullable SpawnGroupData data) {
        // The base class's spawn setup runs before this mob's additions, and its group data is
        // passed back untouched.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, data);

        var iceSpellResist = ResourceKey.create(Registries.ATTRIBUTE,
                ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "ice_magic_resist"));
        var attributeLookup = level.registryAccess().lookupOrThrow(Registries.ATTRIBUTE);
        // Throws if the attribute registry lacks the Iron's Spellbooks ice resistance key, so
        // spawning depends on that attribute being registered.
        var holder = attributeLookup.getOrThrow(iceSpellResist);
        var iceResistInstance = this.getAttribute(holder);
        // If the attribute is not present on this entity, no resistance boost is applied.
        if (iceResistInstance != null) {
            // With ADD_MULTIPLIED_TOTAL and an amount of 2, the final value is multiplied by 1 + 2
            // = 3, so a resistance of 1.0 becomes 3.0.
            iceResistInstance.addPermanentModifier(new AttributeModifier(
                    ResourceLocation.fromNamespaceAndPath("spellcastingmobs",
                            "ice_magic_resist"), 2,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }

        RandomSource random = level.getRandom();
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        var enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        var sharpness = enchantments.getOrThrow(Enchantments.SHARPNESS);
        var mending = enchantments.getOrThrow(Enchantments.MENDING);

        var sweeping = enchantments.getOrThrow(Enchantments.SWEEPING_EDGE);
        var unbreaking = enchantments.getOrThrow(Enchantments.UNBREAKING);
        var looting = enchantments.getOrThrow(Enchantments.LOOTING);

        // The rolls are independent draws from the level's random source; sharpness is 1 +
        // nextInt(4), giving levels 1 to 4, lower than the golden-sword ranges elsewhere.
        if (random.nextFloat() < 0.75f){
            sword.enchant(sharpness, 1 + random.nextInt(4));
        }
        if (random.nextFloat() < 0.25f){
            sword.enchant(mending, 1);
        }
        if (random.nextFloat() < 0.5f){
            // 1 + nextInt(2) yields level 1 or 2, and the same range applies to unbreaking and
            // looting below.
            sword.enchant(sweeping, 1 + random.nextInt(2));
        }
        if (random.nextFloat() < .8f){
            sword.enchant(unbreaking, 1 + random.nextInt(2));
        }
        if (random.nextFloat() < .3f){
            sword.enchant(looting, 1 + random.nextInt(2));
        }

        // Equipping replaces whatever the base setup may have put in the main hand.
        this.setItemSlot(EquipmentSlot.MAINHAND, sword);

        return result;
    }

    @Override
    public boolean checkSpawnRules(LevelAccessor level, MobSpawnType reason) {
        BlockPos pos = this.blockPosition();
        BlockPos below = pos.below();
        // A spawn needs the base rules, a maximum raw light of 7 or below at the mob's position,
        // and a block underneath whose top face is sturdy; the later checks run only if the
        // earlier ones pass.
        return super.checkSpawnRules(level, reason)
                && level.getMaxLocalRawBrightness(pos) <= 7
                && level.getBlockState(below).isFaceSturdy(level, below, Direction.UP);
    }

    /**
     * Always false, so no sun-burn tick is ever reported for this mob.
     */
    public boolean isSunBurnTick() {
        return false;
    }

}
