// Stand-in for Minecraft's ItemShield: the shield item.
package net.minecraft.item;

public class ItemShield extends Item {
}
