package com.ixtato.spellcastingmobs;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The COMMON config, read from config/spellcastingmobs-common.toml.
 */
public class SMConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Read by Obrazius.checkSpawnRules. The End's central island is untouched either way.
     */
    public static final ModConfigSpec.BooleanValue ALLOW_OUTER_END_SPAWNS = BUILDER
            .comment("Whether Obrazius may spawn naturally on the outer End islands, beyond 1000 blocks from the centre on x or z.")
            .define("allowOuterEndSpawns", true);

    public static final ModConfigSpec SPEC = BUILDER.build();
}
