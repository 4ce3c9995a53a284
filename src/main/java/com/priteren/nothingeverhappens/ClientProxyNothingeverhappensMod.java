/*
 * Client-side implementation of the proxy interface. Only preInit does any work: it registers the
 * mod's MODID as a domain with Forge's OBJ model loader. The init, postInit and serverLoad hooks
 * are left empty.
 */
package com.priteren.nothingeverhappens;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class ClientProxyNothingeverhappensMod implements IProxyNothingeverhappensMod
{

    @Override
    public void init(FMLInitializationEvent event)
    {

    }

    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        OBJLoader.INSTANCE.addDomain(NothingeverhappensMod.MODID);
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
