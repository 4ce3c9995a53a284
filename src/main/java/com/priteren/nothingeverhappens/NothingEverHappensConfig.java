package com.priteren.nothingeverhappens;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The client options, in the "client" category that the config screen shows.
 */
@Mod.EventBusSubscriber
public class NothingEverHappensConfig {

    public static Configuration config;

    public static boolean hidePlayerHead = true;
    public static boolean mobStare = true;
    public static boolean dynamicFog = true;

    public static void load(File file) {
        config = new Configuration(file);
        sync();
    }

    /**
     * Reads the options again and writes the file if anything changed, such as a missing option
     * getting its default.
     */
    private static void sync() {
        hidePlayerHead = config.getBoolean("hidePlayerHead", "client", true, "Hides the heads of players as they are drawn.");
        mobStare = config.getBoolean("mobStare", "client", true, "Makes mobs stop now and then to stare at the nearest player.");
        dynamicFog = config.getBoolean("dynamicFog", "client", true, "Sets the fog by time, dimension and being hurt.");

        if (config.hasChanged()) {
            config.save();
        }
    }

    /**
     * The config screen's changes apply without a restart.
     */
    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        if (NothingeverhappensMod.MODID.equals(event.getModID())) {
            sync();
        }
    }
}
