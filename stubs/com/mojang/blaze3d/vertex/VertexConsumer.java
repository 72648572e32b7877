package com.mojang.blaze3d.vertex;

/**
 * Stand-in for Minecraft's VertexConsumer: where a renderer writes its vertices.
 */
public interface VertexConsumer {
}
