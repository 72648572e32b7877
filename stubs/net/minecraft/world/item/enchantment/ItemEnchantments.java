/*
 * Unlike Minecraft's ItemEnchantments, which cannot be changed and leaves upgrade to its Mutable
 * builder, this stub changes its own map, and it stores zero, negative and very high levels as
 * given.
 */
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

/**
 * Stand-in for Minecraft's ItemEnchantments: the enchantments on one stack and their levels.
 */
public class ItemEnchantments {
    private final Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>();

    public int getLevel(Holder<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    public Set<Holder<Enchantment>> keySet() {
        return levels.keySet();
    }

    public int size() {
        return levels.size();
    }

    public void upgrade(Holder<Enchantment> enchantment, int level) {
        levels.merge(enchantment, level, Math::max);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        levels.forEach((enchantment, level) ->
                text.append(text.length() == 0 ? "[" : ", ").append(enchantment.getRegisteredName()).append(' ').append(level));
        return text.append(']').toString();
    }
}
