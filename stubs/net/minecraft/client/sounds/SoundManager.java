package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Stand-in for the part of Minecraft's SoundManager that reads each namespace's
 * {@code assets/<namespace>/sounds.json} and finds the files it names under
 * {@code assets/<namespace>/sounds/<path>.ogg}. It reads the plain form only: each event an
 * object with a {@code sounds} list of names.
 */
public class SoundManager {
    private static final Pattern EVENT = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{\\s*\"sounds\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern NAME = Pattern.compile("\"([^\"]+)\"");

    /** What the game would warn of: each sound event with no sounds.json entry, each named file that is missing. */
    public static List<String> checkSounds(Iterable<SoundEvent> events) throws IOException {
        Map<String, Map<String, List<String>>> byNamespace = new HashMap<>();
        List<String> problems = new ArrayList<>();
        for (SoundEvent event : events) {
            ResourceLocation id = event.getLocation();
            Map<String, List<String>> entries = byNamespace.get(id.getNamespace());
            if (entries == null)
                byNamespace.put(id.getNamespace(), entries = read(id.getNamespace()));
            List<String> files = entries.get(id.getPath());
            if (files == null || files.isEmpty()) {
                problems.add("Missing sound for event: " + id);
                continue;
            }
            for (String file : files) {
                ResourceLocation name = file.contains(":") ? ResourceLocation.fromNamespaceAndPath(
                        file.substring(0, file.indexOf(':')), file.substring(file.indexOf(':') + 1))
                        : ResourceLocation.withDefaultNamespace(file);
                String path = "assets/" + name.getNamespace() + "/sounds/" + name.getPath() + ".ogg";
                if (SoundManager.class.getClassLoader().getResource(path) == null)
                    problems.add("File " + path + " does not exist, cannot add it to event " + id);
            }
        }
        return problems;
    }

    private static Map<String, List<String>> read(String namespace) throws IOException {
        Map<String, List<String>> entries = new HashMap<>();
        try (InputStream in = SoundManager.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/sounds.json")) {
            if (in == null)
                return entries;
            Matcher event = EVENT.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (event.find()) {
                List<String> names = new ArrayList<>();
                Matcher name = NAME.matcher(event.group(2));
                while (name.find())
                    names.add(name.group(1));
                entries.put(event.group(1), names);
            }
        }
        return entries;
    }
}
