package com.ixtato.spellcastingmobs;

import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base of the test classes that play on a dedicated server without companion mods and with no
 * config file: loads the mod once for the class's JVM.
 */
abstract class LoadedServer {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        Play.load(Dist.DEDICATED_SERVER, gameDir);
    }
}
