package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's CompoundTag: named values saved with an entity. A missing number reads
 * as 0, as in the game.
 */
public class CompoundTag {
    private final Map<String, Number> values = new HashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.getOrDefault(key, 0).intValue();
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public float getFloat(String key) {
        return values.getOrDefault(key, 0).floatValue();
    }
}
