package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's SoundEvent: the id of a sound that sounds.json maps to files.
 */
public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location);
    }

    public ResourceLocation getLocation() {
        return location;
    }
}
