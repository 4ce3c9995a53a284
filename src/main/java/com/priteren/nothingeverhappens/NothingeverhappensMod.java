/*
 * Declares the mod to Forge Mod Loader and drives its start-up. preInit reads the config file,
 * registers the three network messages and then hands the event to the side's proxy. init,
 * postInit and server start go straight to the proxy. FML fills the proxy field with the client or
 * server class named below before these handlers run, so each side's setup lives in its proxy.
 */
package com.priteren.nothingeverhappens;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * guiFactory is given as a class name string, and the class it names builds the config screen.
 * GameStartTest finds NAME and MODID together in the start-up line "Loaded mod Nothing Ever
 * Happens (nothingeverhappens)".
 */
@Mod(modid = NothingeverhappensMod.MODID, name = NothingeverhappensMod.NAME, version = NothingeverhappensMod.VERSION,
        guiFactory = "com.priteren.nothingeverhappens.NothingEverHappensGuiFactory")
public class NothingeverhappensMod {

    /**
     * Also names the network channel and the suggested config file, which is
     * config/nothingeverhappens.cfg. NothingEverHappensConfig compares a changed config's mod id
     * against it.
     */
    public static final String MODID = "nothingeverhappens";
    public static final String NAME = "Nothing Ever Happens";
    public static final String VERSION = "1.0";

    /**
     * One channel carries the three messages. Each is registered for the side that receives it.
     */
    public static final SimpleNetworkWrapper PACKET_HANDLER = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);

    @SidedProxy(clientSide = "com.priteren.nothingeverhappens.ClientProxyNothingeverhappensMod",
            serverSide = "com.priteren.nothingeverhappens.ServerProxyNothingeverhappensMod")
    public static IProxyNothingeverhappensMod proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        NothingEverHappensConfig.load(event.getSuggestedConfigurationFile());

        // Discriminators 0, 1 and 2 must stay distinct within the channel. Side.SERVER makes the
        // dash impact message travel from client to server, while the other two travel to clients.
        PACKET_HANDLER.registerMessage(DashImpactNetwork.Handler.class, DashImpactNetwork.DashImpactMessage.class, 0, Side.SERVER);
        PACKET_HANDLER.registerMessage(ImpactEffectsNetwork.Handler.class, ImpactEffectsNetwork.DashImpactEffectMessage.class, 1, Side.CLIENT);
        PACKET_HANDLER.registerMessage(ShieldParryNetwork.Handler.class, ShieldParryNetwork.ParryEffectMessage.class, 2, Side.CLIENT);

        // Runs last, so the config values and message types are already in place when the proxy's
        // preInit starts.
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverLoad(FMLServerStartingEvent event) {
        proxy.serverLoad(event);
    }
}
