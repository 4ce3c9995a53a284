// Stand-in for Minecraft's BlockPos: the whole-number position of a block.
package net.minecraft.util.math;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177956_o() {
        return y;
    }

    public BlockPos func_177977_b() {
        return new BlockPos(x, y - 1, z);
    }
}
