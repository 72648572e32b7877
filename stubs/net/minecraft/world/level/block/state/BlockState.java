package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;

/**
 * Stand-in for Minecraft's BlockState. The host's world has only two kinds of block: a solid
 * full block, every face sturdy, and air.
 */
public class BlockState {
    private final boolean solid;

    public BlockState(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
        return solid;
    }
}
