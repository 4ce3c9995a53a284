// Stand-in for Minecraft's Blocks: air and the ground blocks the host can set.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;

public class Blocks {
    public static final Block AIR = new Block(new SoundType("air"));
    public static final Block GRASS = new Block(new SoundType("grass"));
    public static final Block STONE = new Block(new SoundType("stone"));
    public static final Block GRAVEL = new Block(new SoundType("gravel"));
    public static final Block SAND = new Block(new SoundType("sand"));
}
