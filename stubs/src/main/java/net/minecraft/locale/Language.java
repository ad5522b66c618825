// Stand-in for Minecraft 26.1's Language: reads assets/<namespace>/lang/en_us.json from the classpath.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        return instance;
    }

    /** Loads every en_us.json of the given namespaces, after the given built-in entries. */
    public static void load(Map<String, String> builtIn, Iterable<String> namespaces) {
        Language language = new Language();
        language.entries.putAll(builtIn);
        for (String namespace : namespaces) {
            try {
                // Files come straight from the classpath here, so resource packs and the chosen
                // language play no part.
                Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
                while (files.hasMoreElements()) {
                    try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        json.entrySet().forEach(e -> language.entries.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read language files of " + namespace, e);
            }
        }
        instance = language;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
