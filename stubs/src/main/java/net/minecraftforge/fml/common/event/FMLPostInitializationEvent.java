// Stand-in for Forge's FMLPostInitializationEvent, one of the lifecycle events the loader hands to the mod.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
