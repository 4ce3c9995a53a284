// Stand-in for Minecraft's Gui: drawing a rectangle prints it into the current frame.
package net.minecraft.client.gui;

public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        System.out.println(String.format("rect %d %d %d %d 0x%08X", left, top, right, bottom, color));
    }
}
