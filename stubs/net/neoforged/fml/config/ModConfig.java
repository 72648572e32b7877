package net.neoforged.fml.config;

/**
 * Stand-in for FML's ModConfig: one config a mod registered, and the file it is read from.
 */
public class ModConfig {
    private final IConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase() + ".toml";
    }

    public IConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }

    /** When a config loads and where it lives. */
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }
}
