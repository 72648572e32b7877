package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

/**
 * Stand-in for Minecraft's ServerLevelAccessor: a world access on the server side.
 */
public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();
}
