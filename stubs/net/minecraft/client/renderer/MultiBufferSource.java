package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * Stand-in for Minecraft's MultiBufferSource: hands a renderer the buffer of each render type it
 * draws with, so asking for one is what drawing looks like from outside.
 */
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);
}
