/*
 * Runs client-side screen effects for impacts. The two trigger methods set static flash and shake
 * timers, and onClientTick counts them down. While those timers stay above zero, the overlay and
 * camera handlers draw a fading white flash and a decaying camera wobble. A new trigger overwrites
 * any effect already running.
 */
package com.priteren.nothingeverhappens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(value = Side.CLIENT)
public class ImpactEffectsClient {

    private static final Minecraft MC = Minecraft.func_71410_x();

    private static int flashTicks = 0;
    private static int flashDuration = 0;

    private static int shakeTicks = 0;
    private static int shakeDuration = 0;
    private static float shakeStrength = 0.0F;

    /**
     * Dash impacts shake for 7 ticks at strength 2.5 with no flash; the zero flash duration makes
     * the overlay return early.
     */
    public static void triggerDashImpact() {
        flashDuration = 0;
        flashTicks = 0;
        shakeDuration = 7;
        shakeTicks = shakeDuration;
        shakeStrength = 2.5F;
    }

    public static void triggerParryImpact() {
        flashDuration = 3;
        flashTicks = flashDuration;
        shakeDuration = 4;
        shakeTicks = shakeDuration;
        shakeStrength = 1.0F;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        // With no player or world the timers are cleared, so an effect cut short does not resume
        // later.
        if (MC.field_71439_g == null || MC.field_71441_e == null) {
            flashTicks = 0;
            shakeTicks = 0;
            return;
        }

        if (flashTicks > 0) flashTicks--;
        if (shakeTicks > 0) shakeTicks--;
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        if (MC.field_71439_g == null || flashTicks <= 0 || flashDuration <= 0) return;

        ScaledResolution resolution = new ScaledResolution(MC);
        // Flash alpha fades linearly from 110 over white: with duration 3, ticks 3, 2 and 1 give
        // alpha 110, 73 and 36.
        float t = flashTicks / (float) flashDuration;
        int alpha = (int) (110.0F * t);
        int color = (alpha << 24) | 0x00FFFFFF;

        Gui.func_73734_a(0, 0, resolution.func_78326_a(), resolution.func_78328_b(), color);
    }

    @SubscribeEvent
    public static void onCameraSetup(EntityViewRenderEvent.CameraSetup event) {
        if (MC.field_71439_g == null || shakeTicks <= 0 || shakeDuration <= 0) return;

        float partialTicks = MC.func_184121_ak();
        float time = (shakeDuration - shakeTicks) + partialTicks;
        // time advances smoothly between ticks through partialTicks while decay shrinks the
        // amplitude. A dash shake starts at 2.5 and is down to about 0.36 when one tick remains.
        // Pitch and roll use 0.7 and 0.45 of it.
        float decay = shakeTicks / (float) shakeDuration;
        float amp = shakeStrength * decay;

        float yaw = (float) Math.sin(time * 2.8F) * amp;
        float pitch = (float) Math.sin((time * 3.6F) + 1.2F) * amp * 0.7F;
        float roll = (float) Math.sin((time * 3.2F) + 2.0F) * amp * 0.45F;

        event.setYaw(event.getYaw() + yaw);
        event.setPitch(event.getPitch() + pitch);
        event.setRoll(event.getRoll() + roll);
    }
}
