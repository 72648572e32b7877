package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's ItemStack: one item with its enchantments.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    @Nullable
    private final Item item;
    private final ItemEnchantments enchantments = new ItemEnchantments();

    public ItemStack(@Nullable ItemLike item) {
        this.item = item == null ? null : item.asItem();
    }

    @Nullable
    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    /** Adds the enchantment, keeping the higher level if it is already there, as the game does. */
    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.upgrade(enchantment, level);
    }

    public ItemEnchantments getEnchantments() {
        return enchantments;
    }

    @Override
    public String toString() {
        return isEmpty() ? "nothing" : item + (enchantments.size() == 0 ? "" : " " + enchantments);
    }
}
