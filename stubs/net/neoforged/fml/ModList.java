package net.neoforged.fml;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for FML's ModList: which mods the loader loaded.
 */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public Set<String> getModIds() {
        return mods.keySet();
    }

    /**
     * Gives the container, or null for an unknown id, where FML's ModList gives an Optional.
     */
    public ModContainer getModContainerById(String modId) {
        return mods.get(modId);
    }

    public Collection<ModContainer> getMods() {
        return mods.values();
    }

    void add(ModContainer container) {
        mods.put(container.getModId(), container);
    }
}
