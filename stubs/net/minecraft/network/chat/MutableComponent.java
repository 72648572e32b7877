package net.minecraft.network.chat;

import java.util.Arrays;

/**
 * Stand-in for Minecraft's MutableComponent. With no language loaded, a translatable text reads as
 * its key followed by its arguments.
 */
public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    public String getString() {
        return args.length == 0 ? text : text + " " + Arrays.toString(args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
