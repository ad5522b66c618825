// Stand-in for Minecraft 26.1's Component: literal and translatable text resolved through en_us.json.
package net.minecraft.network.chat;

public interface Component {

    String getString();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args, true);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, new Object[0], false);
    }
}
