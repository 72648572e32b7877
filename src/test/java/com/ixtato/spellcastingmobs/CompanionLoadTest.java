/*
 * Checks a load with both companion mods: they add the fangshi and aeromancer with their own setup
 * and distance-based spells, and under the default config the obrazius spawns on the outer End
 * islands. Every test shares the single load done in @BeforeAll into one temporary game directory.
 * The last test instead runs a whole fresh scene through its own class loader, which refuses one
 * spell class, and reads what that scene prints.
 */
package com.ixtato.spellcastingmobs;

import static com.ixtato.spellcastingmobs.Play.assertShares;
import static com.ixtato.spellcastingmobs.Play.casts;
import static com.ixtato.spellcastingmobs.Play.counts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.ixtato.spellcastingmobs.Play.Cast;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import scene.Scene;

/**
 * Loading with both companion mods: their mobs, eggs, spawn setup and cast goals, and outer End
 * spawns under the default config.
 */
class CompanionLoadTest {
    /**
     * Static, so JUnit makes a single directory for the whole class before load runs and shares it
     * with every test.
     */
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        // The two ids switch on both companion mods; LoadTest passes none and so sees their fields
        // stay null.
        Play.load(Dist.DEDICATED_SERVER, gameDir, "iss_magicfromtheeast", "aero_additions");
    }

    @Test
    void addsFangshiAndAeromancerWithTheirEggsAndAttributes() {
        // Two more entity types than LoadTest's eleven and two more items than its nine eggs, one
        // pair for each companion mob.
        assertEquals(13, LoadTest.own(BuiltInRegistries.ENTITY_TYPE).size());
        assertEquals(11, LoadTest.own(BuiltInRegistries.ITEM).size());
        // The mob name is the failure message, so a failure names the mob without default
        // attributes.
        for (String mob : List.of("fangshi", "aeromancer"))
            assertTrue(DefaultAttributes.hasSupplier(Scene.entityType(mob)), mob);
        // The ranges are the lowest and highest level each enchantment reached over seeds 0 to 79,
        // and x1.50 means the attribute's value is 1.5 times its base.
        Play.assertSpawnSetup("fangshi", "minecraft:golden_sword",
                "looting 1-3 mending 1-1 sharpness 4-8 sweeping_edge 1-3 unbreaking 1-3", "irons_spellbooks:cast_time_reduction x1.50");
        Play.assertSpawnSetup("aeromancer", "minecraft:golden_sword",
                "looting 1-3 mending 1-1 sharpness 4-8 sweeping_edge 1-3 unbreaking 1-3", "irons_spellbooks:cast_time_reduction x1.50");
    }

    @Test
    void obraziusSpawnsOnTheOuterEndIslandsByDefault() {
        // LoadTest expects null at this same spot once its config file turns outer End spawns off,
        // so here the default config is what lets it spawn.
        assertNotNull(new Scene(Level.END, new BlockPos(1500, 64, 0), 0, false, 10, 1L).spawnNaturally("obrazius"));
    }

    @Test
    void fangshiCastsTheCompanionsSpellsByDistance() {
        // counts always pins the mob and uses seed 7; with the 0.1 tolerance, jade_bullet passes
        // with any share from 0.35 to 0.55 of the 8000 ticks' casts.
        assertShares(counts("fangshi", 8, 8000), Map.of("dragon_glide", 0.25, "drapes_of_reflection", 0.30, "jade_bullet", 0.45));
        List<Cast> casts = Play.pinnedCasts("fangshi", 8, 2000, 1L);
        assertTrue(casts.size() > 40, casts.toString());
        // Every jade_bullet cast must be at level 5 and every other spell at level 1.
        assertTrue(casts.stream().allMatch(cast -> cast.level() == (cast.spell().endsWith("jade_bullet") ? 5 : 1)), casts.toString());
        // Moving the pinned mob closer changes its spell: only jiangshi_invoke at 7 blocks, only
        // nephrite_slash at 5, and nothing at all at 2.
        assertEquals(Map.of("jiangshi_invoke", 10), counts("fangshi", 7, 400));
        assertEquals(Map.of("nephrite_slash", 10), counts("fangshi", 5, 400));
        assertEquals(Map.of(), counts("fangshi", 2, 400));
    }

    @Test
    void aeromancerCastsWindChargeWindBladeOrDashByDistance() {
        List<Cast> casts = Play.pinnedCasts("aeromancer", 8, 100, 1L);
        // Five wind charges at level 5, 21 ticks apart (1, 22, 43, 64, 85), which fits into 100
        // ticks with the last at 85.
        assertEquals(List.of(new Cast(1, "aero_additions:wind_charge", 5), new Cast(22, "aero_additions:wind_charge", 5),
                new Cast(43, "aero_additions:wind_charge", 5), new Cast(64, "aero_additions:wind_charge", 5),
                new Cast(85, "aero_additions:wind_charge", 5)), casts);
        // At 7 blocks only wind_blade and at 3 only dash, each five times in 100 ticks.
        assertEquals(Map.of("wind_blade", 5), counts("aeromancer", 7, 100));
        assertEquals(Map.of("dash", 5), counts("aeromancer", 3, 100));
    }

    /**
     * Plays a scene in a class loader of its own that cannot load one companion spell class: the
     * Fangshi casts nothing, and tries that class again on every tick instead of waiting out a
     * cooldown.
     */
    @Test
    void fangshiSkipsASpellClassThatCannotBeLoadedAndRetriesItEveryTick() throws Exception {
        List<URL> classPath = new ArrayList<>();
        // Falls back to java.class.path when the test does not run under surefire, which sets its
        // own property.
        for (String entry : System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")).split(File.pathSeparator))
            classPath.add(Path.of(entry).toUri().toURL());
        AtomicInteger attempts = new AtomicInteger();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The parent is the platform loader, which cannot see the class path, so the mod and scene
        // classes load anew in this loader instead of reusing the instances loaded in @BeforeAll.
        try (URLClassLoader game = new URLClassLoader(classPath.toArray(URL[]::new), ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Each request for a name ending in .JiangshiInvokeSpell is counted and then
                // refused.
                if (name.endsWith(".JiangshiInvokeSpell")) {
                    attempts.incrementAndGet();
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        }) {
            // Captures everything the scene prints; autoflush writes each line into the buffer at
            // once.
            System.setOut(new PrintStream(printed, true));
            // Code that looks classes up through the context loader then goes to this loader too.
            Thread.currentThread().setContextClassLoader(game);
            // Run is loaded through this loader, so everything it touches comes from here as well:
            // a fangshi 6 blocks away, the companion mod on, 100 ticks.
            game.loadClass("scene.Run").getMethod("main", String[].class)
                    .invoke(null, (Object) new String[] {"mob=fangshi", "mods=iss_magicfromtheeast", "distance=6", "ticks=100"});
        } finally {
            // Restored in finally, so the later tests get the normal console and loader even if
            // main throws.
            System.setOut(out);
            Thread.currentThread().setContextClassLoader(CompanionLoadTest.class.getClassLoader());
        }
        assertTrue(printed.toString().contains("spawned: fangshi"), printed.toString());
        assertFalse(printed.toString().contains("starts casting"), printed.toString());
        // 100 refusals over 100 ticks is one attempt on each tick, none held back by a cooldown.
        assertEquals(100, attempts.get());
    }
}
