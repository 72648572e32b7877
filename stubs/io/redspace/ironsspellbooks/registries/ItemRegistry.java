package io.redspace.ironsspellbooks.registries;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Stand-in for Iron's Spellbooks' ItemRegistry: the library's items the mod hands its mobs.
 */
public class ItemRegistry {
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("irons_spellbooks");

    /**
     * A plain Item here; the library's staff carries spell attributes.
     */
    public static final DeferredHolder<Item, Item> GRAYBEARD_STAFF = ITEMS.register("graybeard_staff",
            () -> new Item(new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
