// Stand-in for Minecraft's client: the one instance with the local player, world, settings and font; tasks run at once.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.world.WorldServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public WorldServer field_71441_e;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final int displayWidth = 854;
    public final int displayHeight = 480;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /**
     * Frames are drawn on tick boundaries here.
     */
    public float func_184121_ak() {
        return 0.0F;
    }

    public void func_152344_a(Runnable task) {
        task.run();
    }
}
