package net.minecraft.network.chat;

/**
 * Stand-in for Minecraft's Component: a piece of text shown to players.
 */
public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }
}
