// Stand-in for Minecraft's FontRenderer: drawing text prints it into the current frame.
package net.minecraft.client.gui;

import java.util.Locale;

public class FontRenderer {
    public final int field_78288_b = 9;

    public void func_175063_a(String text, float x, float y, int color) {
        System.out.println(String.format(Locale.ROOT, "text \"%s\" %.1f %.1f 0x%08X", text, x, y, color));
    }
}
