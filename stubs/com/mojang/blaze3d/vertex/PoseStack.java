package com.mojang.blaze3d.vertex;

/**
 * Stand-in for Minecraft's PoseStack: the transforms a renderer draws under; none is modelled.
 */
public class PoseStack {
}
