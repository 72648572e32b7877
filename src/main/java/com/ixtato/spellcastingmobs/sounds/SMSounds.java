/*
 * Declares one sound event for each idle, hurt and death cue of this mod's eleven mobs and queues
 * them all in a single sound event register under the "spellcastingmobs" namespace. Every holder
 * is created through registerSoundEvent during static initialization, so the register already
 * lists all of them by the time register() attaches it to the mod event bus. The holders only
 * resolve to SoundEvent values once that bus fires its registry event. Unlike the spawn eggs, the
 * fangshi and aeromancer sounds are registered whether or not their companion mods are loaded.
 */
package com.ixtato.spellcastingmobs.sounds;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SMSounds {
    /**
     * Must stay declared above the holder fields. Static initializers run top to bottom, and
     * registerSoundEvent would find this field still null if it came later.
     */
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "spellcastingmobs");

    /**
     * Only attaches the register. By the time this runs the class has loaded, and every holder
     * below is already queued.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }

    // Fangshi
    public static DeferredHolder<SoundEvent, SoundEvent> FANGSHI_IDLE = registerSoundEvent("fangshi_idle");
    /**
     * Each mob's three holders follow the same pattern, the mob name plus _idle, _hurt or _death,
     * and that name also becomes the path of the sound id.
     */
    public static DeferredHolder<SoundEvent, SoundEvent> FANGSHI_HURT = registerSoundEvent("fangshi_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> FANGSHI_DEATH = registerSoundEvent("fangshi_death");

    //Aeromancer
    public static DeferredHolder<SoundEvent, SoundEvent> AEROMANCER_IDLE = registerSoundEvent("aeromancer_idle");
    public static DeferredHolder<SoundEvent, SoundEvent> AEROMANCER_HURT = registerSoundEvent("aeromancer_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> AEROMANCER_DEATH = registerSoundEvent("aeromancer_death");

    // Amperion
    public static DeferredHolder<SoundEvent, SoundEvent> AMPERION_IDLE = registerSoundEvent("amperion_idle");
    public static DeferredHolder<SoundEvent, SoundEvent> AMPERION_HURT = registerSoundEvent("amperion_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> AMPERION_DEATH = registerSoundEvent("amperion_death");

    // Druid
    public static DeferredHolder<SoundEvent, SoundEvent> DRUID_IDLE = registerSoundEvent("druid_idle");
    public static DeferredHolder<SoundEvent, SoundEvent> DRUID_HURT = registerSoundEvent("druid_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> DRUID_DEATH = registerSoundEvent("druid_death");

    // Endermancer
    public static DeferredHolder<SoundEvent, SoundEvent> ENDERMANCER_IDLE = registerSoundEvent("endermancer_idle");
    public static DeferredHolder<SoundEvent, SoundEvent> ENDERMANCER_HURT = registerSoundEvent("endermancer_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> ENDERMANCER_DEATH = registerSoundEvent("endermancer_death");

    // Hemogoblin
    public static DeferredHolder<SoundEvent, SoundEvent> HEMOGOBLIN_IDLE = registerSoundEvent("hemogoblin_idle");
    public static DeferredHolder<SoundEvent, SoundEvent> HEMOGOBLIN_HURT = registerSoundEvent("hemogoblin_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> HEMOGOBLIN_DEATH = registerSoundEvent("hemogoblin_death");

    // Obrazius
    public static DeferredHolder<SoundEvent, SoundEvent> OBRAZIUS_IDLE = registerSoundEvent("obrazius_idle");
    public static DeferredHolder<SoundEvent, SoundEvent> OBRAZIUS_HURT = registerSoundEvent("obrazius_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> OBRAZIUS_DEATH = registerSoundEvent("obrazius_death");

    // Celestial
    public static DeferredHolder<SoundEvent, SoundEvent> CELESTIAL_IDLE = registerSoundEvent("celestial_idle");
    public static DeferredHolder<SoundEvent, SoundEvent> CELESTIAL_HURT = registerSoundEvent("celestial_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> CELESTIAL_DEATH = registerSoundEvent("celestial_death");

    // Frost Knight
    public static DeferredHolder<SoundEvent, SoundEvent> FROST_KNIGHT_IDLE = registerSoundEvent("frost_knight_idle");
    public static DeferredHolder<SoundEvent, SoundEvent> FROST_KNIGHT_HURT = registerSoundEvent("frost_knight_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> FROST_KNIGHT_DEATH = registerSoundEvent("frost_knight_death");

    // Inferno
    public static DeferredHolder<SoundEvent, SoundEvent> INFERNO_IDLE = registerSoundEvent("inferno_idle");
    public static DeferredHolder<SoundEvent, SoundEvent> INFERNO_HURT = registerSoundEvent("inferno_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> INFERNO_DEATH = registerSoundEvent("inferno_death");

    // Solace
    public static DeferredHolder<SoundEvent, SoundEvent> SOLACE_IDLE = registerSoundEvent("solace_idle");
    public static DeferredHolder<SoundEvent, SoundEvent> SOLACE_HURT = registerSoundEvent("solace_hurt");
    public static DeferredHolder<SoundEvent, SoundEvent> SOLACE_DEATH = registerSoundEvent("solace_death");

    /**
     * Builds the id spellcastingmobs:<name>, for example spellcastingmobs:druid_hurt, and
     * registers under the same name so the registry key and the event's own location match.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("spellcastingmobs", name);
        // A variable range event has no fixed hearing distance; the game derives it from the
        // volume each time the sound is played.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }
}
