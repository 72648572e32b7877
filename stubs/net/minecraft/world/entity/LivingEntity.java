package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's LivingEntity: attributes from its type's supplier, health clamped to
 * max health, damage with hurt and death sounds, equipment, and movement under gravity onto solid
 * blocks.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, net.minecraft.world.level.Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS);
    }

    public AttributeMap getAttributes() {
        return attributes;
    }

    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Mth.clamp(health, 0.0F, getMaxHealth());
    }

    public final float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public int getArmorValue() {
        return (int) Math.floor(getAttributeValue(Attributes.ARMOR));
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && !isDeadOrDying();
    }

    /** Lowers health by the amount; plays the hurt sound, or dies when health reaches 0. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Takes the full amount off health, with none of the game's armor reduction,
        // invulnerability ticks or knockback.
        if (level().isClientSide || !isAlive())
            return false;
        setHealth(health - amount);
        level().log(String.format("%s takes %.2f %s damage%s, health %.2f/%.1f", this, amount, source.getMsgId(),
                source.getEntity() == null ? "" : " from " + source.getEntity(), health, getMaxHealth()));
        if (isDeadOrDying()) {
            die(source);
        } else {
            SoundEvent sound = getHurtSound(source);
            if (sound != null)
                playSound(sound, getSoundVolume(), getVoicePitch());
        }
        return true;
    }

    /**
     * Removes the entity at once, where the game leaves a dying entity in the level for its death
     * animation and removes it about 20 ticks later.
     */
    public void die(DamageSource source) {
        if (dead)
            return;
        dead = true;
        SoundEvent sound = getDeathSound();
        if (sound != null)
            playSound(sound, getSoundVolume(), getVoicePitch());
        level().log(this + " dies");
        remove(RemovalReason.KILLED);
    }

    @Nullable
    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent getDeathSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public float getVoicePitch() {
        return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    public void aiStep() {
        travel();
    }

    /**
     * Applies the motion with gravity, stops on the first solid block below, and slows the
     * horizontal motion as ground friction would.
     */
    protected void travel() {
        // Checks only the block at the new feet position and keeps vertical speed without the
        // game's air drag; horizontal speed drops to 0.6 of itself every tick, in the air too.
        Vec3 motion = getDeltaMovement().add(0, -0.08, 0);
        double newY = getY() + motion.y;
        BlockPos feet = BlockPos.containing(getX() + motion.x, newY, getZ() + motion.z);
        if (level().getBlockState(feet).isSolid()) {
            newY = feet.getY() + 1;
            motion = new Vec3(motion.x, 0, motion.z);
        }
        setPos(getX() + motion.x, newY, getZ() + motion.z);
        setDeltaMovement(motion.x * 0.6, motion.y, motion.z * 0.6);
    }
}
