// Stand-in for Minecraft 26.1's MutableComponent: formats "%s" and "%1$s" arguments as the game does.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean translatable;

    MutableComponent(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        if (!translatable) return text;
        String format = Language.getInstance().getOrDefault(text);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '%' && i + 1 < format.length()) {
                int end = format.indexOf('s', i);
                String spec = end > i ? format.substring(i + 1, end) : "";
                // "%%" is not read as an escaped percent sign here, unlike Minecraft.
                if (spec.isEmpty() || spec.matches("\\d+\\$")) {
                    int index = spec.isEmpty() ? next++ : Integer.parseInt(spec.substring(0, spec.length() - 1)) - 1;
                    // An index past the last argument gives empty text here; Minecraft treats it
                    // as a format error.
                    Object arg = index < args.length ? args[index] : "";
                    out.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
                    i = end;
                    continue;
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
