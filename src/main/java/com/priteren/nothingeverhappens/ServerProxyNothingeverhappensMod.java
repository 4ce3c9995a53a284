package com.priteren.nothingeverhappens;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * The proxy on a dedicated server. Every feature that needs a side runs through its own event
 * subscriber, so there is nothing to do here.
 */
public class ServerProxyNothingeverhappensMod implements IProxyNothingeverhappensMod
{

    @Override
    public void init(FMLInitializationEvent event)
    {

    }

    @Override
    public void preInit(FMLPreInitializationEvent event)
    {

    }

    @Override
    public void postInit(FMLPostInitializationEvent event)
    {

    }

    @Override
    public void serverLoad(FMLServerStartingEvent event)
    {

    }
}
