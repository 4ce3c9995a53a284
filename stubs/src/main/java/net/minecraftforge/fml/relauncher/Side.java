// Stand-in for Forge's Side: which side of the game a piece of code or a message belongs to.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
