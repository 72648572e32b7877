package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

/**
 * Stand-in for FML's IConfigSpec: a config's expected values, filled from a loaded file.
 */
public interface IConfigSpec {
    /** Takes each value from the file, or its default where the file lacks it. */
    void acceptConfig(UnmodifiableConfig config);
}
