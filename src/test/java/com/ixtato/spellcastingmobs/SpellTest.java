/*
 * Casts the mod's two spells straight through onCast, each with a fresh MagicData, and reads the
 * results from the scene's events and entities. For radiant bolt it checks where the bolt appears,
 * how much damage it deals, its info text, its mana cost, and that a bolt aimed away is discarded
 * without hitting anything. For summon celestites it checks the celestites' number, stats and
 * target, and that they are removed when the duration runs out.
 */
package com.ixtato.spellcastingmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.ixtato.spellcastingmobs.entities.custom.Celestite;
import com.ixtato.spellcastingmobs.spells.ModSpells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

import scene.Scene;

/**
 * The mod's two spells.
 */
class SpellTest extends LoadedServer {
    /**
     * Turns each info component into its plain string, so the tests compare text.
     */
    private static List<String> lines(List<MutableComponent> info) {
        return info.stream().map(MutableComponent::getString).toList();
    }

    @Test
    void radiantBoltLeavesTheCastersEyesAsItFacesAndDealsSpellPowerTimes035PlusOne() {
        Scene scene = Play.scene(8, 1L);
        Player caster = new Player(scene.level);
        // A yaw of -90 faces positive x in Minecraft; the test expects this bolt to hit the player
        // and a bolt at yaw 90 to miss.
        caster.moveTo(0.5, 64, 0.5, -90, 0);
        scene.level.addFreshEntity(caster);
        AbstractSpell bolt = ModSpells.RADIANT_BOLT.get();
        // Cast at level 5.
        bolt.onCast(scene.level, 5, caster, CastSource.MOB, new MagicData());
        List<String> events = scene.tick(10, null);
        // The third event is the bolt appearing at the caster's eye height, 65.6 above y 64.
        assertTrue(events.get(2).matches("tick 0: radiant_bolt#\\d+ added at \\(0\\.5, 65\\.6, 0\\.5\\)"), events.toString());
        // 3.80 is 8 times 0.35 plus 1, and the level-1 info below shows 2.4, which is 4 times 0.35
        // plus 1.
        assertTrue(events.stream().anyMatch(event -> event.contains(
                "player#" + scene.player.getId() + " takes 3.80 indirectMagic damage from " + caster)), events.toString());
        assertEquals(List.of("ui.irons_spellbooks.damage [2.4]"), lines(bolt.getUniqueInfo(1, caster)));
        // Ten mana at level 1 and 24 at level 8 both fit 8 plus 2 per level.
        assertEquals(10, bolt.getManaCost(1));
        assertEquals(24, bolt.getManaCost(8));

        caster.setYRot(90);
        // Cast again at level 1, now facing away from the player.
        bolt.onCast(scene.level, 1, caster, CastSource.MOB, new MagicData());
        events = scene.tick(100, null);
        assertTrue(events.stream().noneMatch(event -> event.contains("damage")), "a bolt aimed away hits nothing");
        // The last event must be the bolt being discarded.
        assertTrue(events.get(events.size() - 1).matches("tick 100: radiant_bolt#\\d+ removed \\(discarded\\)"), events.toString());
    }

    @Test
    void summonCelestitesBringsTwoScaledCelestitesWithTheCastersTargetForTheLevelsDuration() {
        Scene scene = Play.scene(30, 1L);
        // Created and placed but never added to the level; it only carries the target and position
        // for the cast.
        Mob caster = (Mob) Scene.entityType("celestial").create(scene.level);
        caster.moveTo(0.5, 64, 0.5);
        caster.setTarget(scene.player);
        AbstractSpell summon = ModSpells.SUMMON_CELESTITES.get();
        summon.onCast(scene.level, 2, caster, CastSource.MOB, new MagicData());
        // Level 2 gives 2 celestites for 28 seconds, which at 20 ticks a second is the 560 ticks
        // run below.
        assertEquals(List.of("Summons 2 Celestites", "Duration: 28 sec"), lines(summon.getUniqueInfo(2, caster)));

        // Finds the summons within 12 blocks of the caster's box.
        List<Celestite> celestites = scene.level.getEntitiesOfClass(Celestite.class, caster.getBoundingBox().inflate(12));
        assertEquals(2, celestites.size());
        for (Celestite celestite : celestites) {
            // Half of spell power 10 at level 2 is 5.
            assertEquals(17.0, celestite.getMaxHealth(), 1e-4);
            // Current health equals the maximum, so each one starts at full health.
            assertEquals(17.0, celestite.getHealth(), 1e-4);
            assertEquals(3.1, celestite.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-4);
            // Each summon starts with the caster's target.
            assertEquals(scene.player, celestite.getTarget());
            // Stop them walking into range of the player, so only the timer removes them.
            celestite.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
        }
        List<String> events = scene.tick(560, null);
        for (Celestite celestite : celestites) {
            // Each one is discarded on tick 560, together with a burst of end rod particles.
            assertTrue(events.contains("tick 560: " + celestite + " removed (discarded)"), events.toString());
            assertTrue(events.stream().anyMatch(event -> event.startsWith("tick 560: 20 minecraft:end_rod particles")));
        }
        // Exactly two removals, so no other entity leaves the scene.
        assertEquals(2, events.stream().filter(event -> event.contains("removed")).count(), events.toString());
    }
}
