/*
 * Each client tick compares func_110143_aJ() against zero and acts only on transitions. Entering
 * the dead state saves field_74320_O and sets it to 1; leaving it restores the saved value.
 */
package com.priteren.nothingeverhappens;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

// Forces third-person camera when the player dies. The camera snaps back to
// the player's previous perspective when they respawn.

@Mod.EventBusSubscriber(Side.CLIENT)
public class DeathCamera {

    private static final Minecraft MC = Minecraft.func_71410_x();

    private static int previousPerspective = 0;
    private static boolean wasDead = false;
    private static boolean cameraForced = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (MC.field_71439_g == null || MC.field_71441_e == null) return;

        boolean dead = MC.field_71439_g.func_110143_aJ() <= 0.0F;

        if (dead && !wasDead) {
            previousPerspective = MC.field_71474_y.field_74320_O;
            MC.field_71474_y.field_74320_O = 1;
            cameraForced = true;
        }

        // cameraForced limits the restore to views this class forced. Ticks with no player or
        // world leave wasDead unchanged, so the transition is still seen later.
        if (!dead && wasDead && cameraForced) {
            MC.field_71474_y.field_74320_O = previousPerspective;
            cameraForced = false;
        }

        wasDead = dead;
    }
}
