// Stand-in for Minecraft's WorldServer: the server's world, which here is also the client's.
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset,
            double yOffset, double zOffset, double speed, int... parameters) {
        particle(type, x, y, z, count, parameters);
    }

    public void func_152344_a(Runnable task) {
        task.run();
    }
}
