// Stand-in for Minecraft's GuiScreen: the base of a screen.
package net.minecraft.client.gui;

public class GuiScreen {
}
