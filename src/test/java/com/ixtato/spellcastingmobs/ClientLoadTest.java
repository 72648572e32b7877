/*
 * Loads a client once, with both companion mods, into a temporary game directory. It then builds
 * every renderer the way Run.showClient does and checks three things: one renderer per mod entity
 * type, each mob's texture at textures/entity/<id>.png and shipped, and a bolt that draws nothing.
 * Last it checks that sounds.json covers every registered sound.
 */
package com.ixtato.spellcastingmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Renderers, textures and sounds.json on a client with both companion mods.
 */
class ClientLoadTest {
    /**
     * Static, so the single BeforeAll load and every test share one directory.
     */
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        // Both companions are loaded so that the fangshi and aeromancer types exist and get
        // renderers too.
        Play.load(Dist.CLIENT, gameDir, "iss_magicfromtheeast", "aero_additions");
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyEntityTypeGetsARendererAndEachMobsTextureShips() {
        ServerLevel level = new ServerLevel(Level.OVERWORLD, 1L, 64, 0, false);
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        // The renderer map must be exactly as large as the mod's own entity types.
        assertEquals(LoadTest.own(BuiltInRegistries.ENTITY_TYPE).size(), renderers.size());
        renderers.forEach((type, renderer) -> {
            Entity entity = type.create(level);
            ResourceLocation texture = ((EntityRenderer) renderer).getTextureLocation(entity);
            List<ResourceLocation> drawn = new ArrayList<>();
            ((EntityRenderer) renderer).render(entity, 0, 0, new PoseStack(), renderType -> {
                // Records the texture of each buffer requested; returning null hands the renderer
                // no buffer.
                drawn.add(renderType.texture());
                return null;
            }, 0);
            if (type.toString().equals("spellcastingmobs:radiant_bolt")) {
                assertNull(texture);
                assertEquals(List.of(), drawn, "the bolt draws nothing");
            } else {
                assertEquals(ResourceLocation.fromNamespaceAndPath("spellcastingmobs",
                        "textures/entity/" + BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath() + ".png"), texture);
                assertNotNull(getClass().getClassLoader().getResource("assets/spellcastingmobs/" + texture.getPath()), texture.toString());
                // A mob asks for exactly one buffer, and with its own texture.
                assertEquals(List.of(texture), drawn);
            }
        });
    }

    @Test
    void soundsJsonListsEveryRegisteredSoundWithAFileThatShips() throws Exception {
        // An empty problem list means every registered sound is listed and its file ships.
        assertEquals(List.of(), SoundManager.checkSounds(BuiltInRegistries.SOUND_EVENT));
    }
}
