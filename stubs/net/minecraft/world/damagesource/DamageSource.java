package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's DamageSource: the kind of damage, what dealt it directly and who caused
 * it.
 */
public class DamageSource {
    private final String msgId;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.causingEntity = causingEntity;
    }

    public String getMsgId() {
        return msgId;
    }

    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }
}
