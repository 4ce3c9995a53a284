// Stand-in for Minecraft's GameSettings: the forward key, the GUI scale and the camera view.
package net.minecraft.client.settings;

public class GameSettings {
    public final KeyBinding field_74351_w = new KeyBinding();
    public int field_74335_Z = 0;
    public int field_74320_O = 0;
}
