// Stand-in for Minecraft's Block: a kind of block, with its one state and its sound type.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
    public final IBlockState defaultState = () -> this;
    private final SoundType soundType;

    public Block(SoundType soundType) {
        this.soundType = soundType;
    }

    public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity) {
        return soundType;
    }
}
