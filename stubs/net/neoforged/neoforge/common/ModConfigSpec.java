package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import net.neoforged.fml.config.IConfigSpec;

/**
 * Stand-in for NeoForge's ModConfigSpec: a mod's config values, with their comments and
 * defaults, filled from the TOML file the loader reads. A value of the wrong type in the file
 * falls back to the default, and reading a value before any load throws, as in NeoForge.
 */
public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    @Override
    public void acceptConfig(UnmodifiableConfig config) {
        for (ConfigValue<?> value : values)
            value.load(config);
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /** Defines values in file order. */
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        /** Comments go into a written config file, which the host never writes. */
        public Builder comment(String... comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    /** One value: its path in the file and its default. */
    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private T value;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public String getPath() {
            return path;
        }

        @Override
        public T get() {
            if (value == null)
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        @SuppressWarnings("unchecked")
        void load(UnmodifiableConfig config) {
            Object raw = config == null ? null : config.get(path);
            value = defaultValue.getClass().isInstance(raw) ? (T) raw : defaultValue;
        }
    }

    /** A true-or-false value. */
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }
}
