/*
 * Client-side FOV punch after a parry. triggerFovEffect, run from ShieldParryNetwork's handler,
 * sets a 5-tick timer that onClientTick counts down at the end of each tick. While the timer is
 * positive, onFovUpdate narrows the field of view, and a new trigger restarts it at 5.
 */
package com.priteren.nothingeverhappens;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class ShieldParryClient {

private static int fovTimer = 0;

public static void triggerFovEffect() {
    fovTimer = 5;
}

@SubscribeEvent
public static void onClientTick(TickEvent.ClientTickEvent event) {
    if (event.phase != TickEvent.Phase.END) {
        return;
    }

    if (fovTimer > 0) {
        fovTimer--;
    }
}

@SubscribeEvent
public static void onFovUpdate(FOVUpdateEvent event) {
    EntityPlayer player = event.getEntity();
    if (player == null || fovTimer <= 0) {
        return;
    }

    // At 5 and 4 the FOV is scaled to 78%, and at 3 down to 1 it is scaled to 90%. For example, 70
    // becomes 54.6 and then 63.
    float strength = fovTimer > 3 ? 0.78F : 0.90F;

    event.setNewfov(event.getNewfov() * strength);
}

}
