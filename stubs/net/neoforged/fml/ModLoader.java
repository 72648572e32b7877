package net.neoforged.fml;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Stand-in for FML's mod loading, in the game's order, as one call. It finds each mod by the
 * {@code META-INF/neoforge.mods.toml} on the class path and scans that class-path root for its
 * {@code @Mod} class and its {@code @EventBusSubscriber} classes; gives every mod a bus built with
 * the real BusBuilder; registers each subscriber whose bus is MOD and whose sides include this
 * one; constructs the mods; loads each COMMON config from {@code config/<modid>-common.toml}
 * under the game directory, or its defaults when the file is absent; then posts RegisterEvent per
 * registry (sound events, entity types, items, attributes, then Iron's spells), the attribute
 * creation and modification events, and on the client the renderer registration. Iron's
 * Spellbooks and the named companion mods count as loaded alongside.
 */
public final class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final String MOD_ANNOTATION = "L" + Mod.class.getName().replace('.', '/') + ";";
    private static final String SUBSCRIBER_ANNOTATION = "L" + EventBusSubscriber.class.getName().replace('.', '/') + ";";

    private ModLoader() {
    }

    public static void load(Dist dist, Path gameDir, Collection<String> companionMods) throws Exception {
        Bootstrap.bootStrap();
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        ModList mods = ModList.get();
        for (String modId : List.of("minecraft", "neoforge", IronsSpellbooks.MODID))
            mods.add(new ModContainer(modId, newBus()));
        companionMods.forEach(modId -> mods.add(new ModContainer(modId, newBus())));

        Map<ModContainer, Path> found = new LinkedHashMap<>();
        for (URL url : Collections.list(classLoader.getResources(MODS_TOML))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            List<Config> entries = new TomlParser().parse(url).get("mods");
            for (Config entry : entries) {
                ModContainer container = new ModContainer(entry.get("modId"), newBus());
                mods.add(container);
                found.put(container, root);
            }
        }

        ModContainer irons = mods.getModContainerById(IronsSpellbooks.MODID);
        new IronsSpellbooks(irons.getEventBus(), irons);
        for (Map.Entry<ModContainer, Path> mod : found.entrySet()) {
            for (Class<?> type : scan(mod.getValue(), classLoader)) {
                Mod entry = type.getAnnotation(Mod.class);
                if (entry != null && entry.value().equals(mod.getKey().getModId()))
                    construct(type, mod.getKey(), dist);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD
                        && List.of(subscriber.value()).contains(dist)
                        && (subscriber.modid().isEmpty() || subscriber.modid().equals(mod.getKey().getModId())))
                    mod.getKey().getEventBus().register(type);
            }
        }

        for (ModContainer container : mods.getMods()) {
            for (ModConfig config : container.getConfigs()) {
                Path file = gameDir.resolve("config").resolve(config.getFileName());
                config.getSpec().acceptConfig(Files.exists(file)
                        ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : null);
            }
        }

        post(new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT));
        post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
        post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        post(new RegisterEvent(Registries.ATTRIBUTE, BuiltInRegistries.ATTRIBUTE));
        post(new RegisterEvent(SpellRegistry.SPELL_REGISTRY_KEY, SpellRegistry.REGISTRY));
        post(new EntityAttributeCreationEvent(DefaultAttributes.suppliers()));
        post(new EntityAttributeModificationEvent(DefaultAttributes.suppliers()));
        if (dist == Dist.CLIENT)
            post(new EntityRenderersEvent.RegisterRenderers());
    }

    private static IEventBus newBus() {
        return BusBuilder.builder().markerType(IModBusEvent.class).build();
    }

    /** Posts one event to every mod's bus, in load order. */
    private static void post(Event event) {
        for (ModContainer container : ModList.get().getMods())
            container.getEventBus().post(event);
    }

    /**
     * Loads the classes under the root that carry {@code @Mod} or {@code @EventBusSubscriber}. As
     * FML reads class files rather than loading them, a class is loaded only when its file names
     * one of the two annotations.
     */
    private static List<Class<?>> scan(Path root, ClassLoader classLoader) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (!name.endsWith(".class"))
                    continue;
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                if (bytes.contains(MOD_ANNOTATION) || bytes.contains(SUBSCRIBER_ANNOTATION))
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, classLoader));
            }
        }
        return classes;
    }

    /** Calls the mod's constructor, handing it what its parameters ask for. */
    private static void construct(Class<?> type, ModContainer container, Dist dist) throws Exception {
        Constructor<?> constructor = type.getConstructors()[0];
        Class<?>[] parameters = constructor.getParameterTypes();
        Object[] arguments = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            arguments[i] = parameters[i] == IEventBus.class ? container.getEventBus()
                    : parameters[i] == ModContainer.class ? container
                    : parameters[i] == Dist.class ? dist : null;
            if (arguments[i] == null)
                throw new IllegalStateException("Mod constructor parameter not supported: " + parameters[i]);
        }
        constructor.newInstance(arguments);
    }
}
