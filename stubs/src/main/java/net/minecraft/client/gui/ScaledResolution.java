// Stand-in for Minecraft's ScaledResolution: the display size divided by the GUI scale; scale 0 is the largest that keeps at least 320x240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(Minecraft mc) {
        int scale = mc.field_71474_y.field_74335_Z;
        if (scale <= 0) {
            scale = 1;
            while (mc.displayWidth / (scale + 1) >= 320 && mc.displayHeight / (scale + 1) >= 240) scale++;
        }
        scaledWidth = (int) Math.ceil(mc.displayWidth / (double) scale);
        scaledHeight = (int) Math.ceil(mc.displayHeight / (double) scale);
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }
}
