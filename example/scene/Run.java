/*
 * Loads the mods for the chosen side from key=value arguments, then prints every spellcastingmobs
 * entry in the entity, item, sound and spell registries, each value of the mod's configs, and the
 * mod's entity types that have default attributes. With client=true it also builds each renderer
 * and checks sounds.json. With a mob key it builds a Scene, spawns that mob by egg or by the
 * natural spawn rules, prints its description and ticks the world. Loading has to come first,
 * because every later step reads registries that the load fills.
 */
package scene;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.StreamSupport;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The example: {@code ./run [key=value ...]} loads the mod as NeoForge would, prints what it
 * registered, and plays one scene from the keys (see README.md).
 */
public final class Run {
    /**
     * The namespace used to filter registry keys, to find the mod's container, and to look up the
     * radiant bolt.
     */
    private static final String MOD_ID = "spellcastingmobs";
    /** The mobs that exist only with a companion mod, and that mod. */
    private static final Map<String, String> COMPANIONS = Map.of("fangshi", "iss_magicfromtheeast", "aeromancer", "aero_additions");

    public static void main(String[] args) throws Exception {
        Map<String, String> keys = new HashMap<>();
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            // A bare key is stored as "true", so "client" alone acts like client=true; the split
            // limit of 2 keeps any further '=' in the value; a repeated key keeps its last value.
            keys.put(pair[0], pair.length > 1 ? pair[1] : "true");
        }
        // parseBoolean treats anything but a case-insensitive "true" as false, so client=yes loads
        // the dedicated server.
        boolean client = Boolean.parseBoolean(keys.getOrDefault("client", "false"));
        // The value is split on commas, e.g. mods=iss_magicfromtheeast,aero_additions loads both
        // companions; with no mods key the list is empty.
        List<String> mods = keys.containsKey("mods") ? List.of(keys.get("mods").split(",")) : List.of();
        ModLoader.load(client ? Dist.CLIENT : Dist.DEDICATED_SERVER, Path.of(""), mods);

        System.out.println("mods: " + ModList.get().getModIds());
        System.out.println("entity types: " + own(BuiltInRegistries.ENTITY_TYPE));
        System.out.println("items: " + own(BuiltInRegistries.ITEM));
        System.out.println("sounds: " + own(BuiltInRegistries.SOUND_EVENT));
        System.out.println("spells: " + own(SpellRegistry.REGISTRY));
        // Each config's spec is cast to ModConfigSpec so its values can be listed, each with its
        // path, its current value and the file it is read from.
        for (ModConfig config : ModList.get().getModContainerById(MOD_ID).getConfigs())
            for (ModConfigSpec.ConfigValue<?> value : ((ModConfigSpec) config.getSpec()).getValues())
                System.out.println("config " + config.getFileName() + ": " + value.getPath() + " = " + value.get());
        // Keeps only the mod's entity types that have a registered default attribute supplier and
        // prints their paths.
        System.out.println("attribute sets: " + BuiltInRegistries.ENTITY_TYPE.keySet().stream()
                .filter(id -> id.getNamespace().equals(MOD_ID) && DefaultAttributes.hasSupplier(BuiltInRegistries.ENTITY_TYPE.get(id)))
                .map(ResourceLocation::getPath).toList());
        // Renderers and the sound manager belong to the client, so this check runs only when the
        // client side was loaded.
        if (client)
            showClient();

        String name = keys.get("mob");
        if (name == null)
            return;
        // A name the mod never registered gives null; companion mobs also give null when their mod
        // is not in mods=.
        EntityType<?> type = Scene.entityType(name);
        // The radiant bolt is registered but is a Projectile, not a Mob, so it is refused like an
        // unknown name instead of failing the Mob cast in Scene.
        if (type == null || type == BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath(MOD_ID, "radiant_bolt"))) {
            // For a companion mob the message names the mods= value to add, e.g. mob=fangshi with
            // no mods prints that it needs iss_magicfromtheeast.
            System.out.println(COMPANIONS.containsKey(name)
                    ? "no mob " + name + ": it needs the " + COMPANIONS.get(name) + " mod (mods=" + COMPANIONS.get(name) + ")"
                    : "no mob " + name);
            return;
        }
        // Defaults to 0, 64, 0, and y is also the floor top in Scene; a non-numeric value throws
        // NumberFormatException.
        BlockPos spot = new BlockPos(Integer.parseInt(keys.getOrDefault("x", "0")), Integer.parseInt(keys.getOrDefault("y", "64")),
                Integer.parseInt(keys.getOrDefault("z", "0")));
        // dim=end picks the End and any other value the overworld; light defaults to 0, sky to
        // false, the player's distance to 10 blocks, and the seed is always 1.
        Scene scene = new Scene("end".equals(keys.get("dim")) ? Level.END : Level.OVERWORLD, spot,
                Integer.parseInt(keys.getOrDefault("light", "0")), Boolean.parseBoolean(keys.getOrDefault("sky", "false")),
                Double.parseDouble(keys.getOrDefault("distance", "10")), 1L);
        // Only spawn=natural runs the spawn rules, which may refuse and return null; anything else
        // uses the spawn egg.
        boolean natural = "natural".equals(keys.get("spawn"));
        Mob mob = natural ? scene.spawnNaturally(name) : scene.spawnByEgg(name);
        System.out.println(mob == null ? "natural spawn of " + name + " refused at " + spot
                : (natural ? "natural spawn: " : "spawned: ") + Scene.describe(mob));
        // Ticks only after a successful spawn, 200 ticks unless ticks= says otherwise, printing
        // each event as it is gathered.
        if (mob != null)
            scene.tick(Integer.parseInt(keys.getOrDefault("ticks", "200")), System.out);
    }

    /**
     * The registry's keys in the mod's namespace, in key-set order.
     */
    private static List<ResourceLocation> own(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(MOD_ID)).toList();
    }

    /**
     * Builds each registered renderer as the client would, shows the texture it draws with and
     * whether that file ships, and checks sounds.json against the registered sounds.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void showClient() throws Exception {
        // A throwaway flat world, used only so each entity type can create an instance for its
        // renderer to inspect.
        ServerLevel level = new ServerLevel(Level.OVERWORLD, 1L, 64, 0, false);
        EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).forEach((type, renderer) -> {
            Entity entity = type.create(level);
            ResourceLocation texture = ((EntityRenderer) renderer).getTextureLocation(entity);
            // A one-element array because the lambda cannot assign a local; it counts how many
            // buffers the render call asks for, and zero is reported as drawing nothing.
            int[] buffers = {0};
            ((EntityRenderer) renderer).render(entity, 0, 0, new PoseStack(), renderType -> {
                buffers[0]++;
                // The source hands back no buffer; it exists only to count the requests.
                return null;
            }, 0);
            System.out.println("renderer " + type + ": " + renderer.getClass().getSimpleName() + (texture == null ? ", no texture"
                    : ", texture " + texture + (exists(texture) ? " (found)" : " (MISSING)")) + (buffers[0] == 0 ? ", draws nothing" : ", draws"));
        });
        // Only the mod's own sound events are checked; an empty problem list is reported as every
        // sound found.
        List<String> problems = SoundManager.checkSounds(() -> StreamSupport.stream(BuiltInRegistries.SOUND_EVENT.spliterator(), false)
                .filter(sound -> sound.getLocation().getNamespace().equals(MOD_ID)).iterator());
        System.out.println(problems.isEmpty() ? "sounds.json: every registered sound found" : "sounds.json: " + problems);
    }

    private static boolean exists(ResourceLocation texture) {
        // Resolves a texture to its classpath file, e.g.
        // spellcastingmobs:textures/entity/druid.png to
        // assets/spellcastingmobs/textures/entity/druid.png.
        return Run.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
    }
}
