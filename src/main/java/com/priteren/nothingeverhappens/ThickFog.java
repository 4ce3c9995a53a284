/*
 * Client-side fog override that picks a fog density and colour from the viewed entity's dimension
 * and the time of day, and blends in a short, dense red "hurt" pulse. onClientTick is the only
 * writer of hurtFogTicks. It starts the pulse when the client player's field_70737_aN rises from
 * zero and counts it down once per client tick, while onFogDensity and onFogColors read it each
 * time fog is set. With dynamicFog off, all three handlers return early and the pulse state is
 * reset to 0.
 */
package com.priteren.nothingeverhappens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(Side.CLIENT)
public class ThickFog {

private static final float DAY_FOG = 0.03F;
private static final float NIGHT_FOG = 0.12F;
private static final float NETHER_FOG = 0.06F;
private static final float END_FOG = 0.04F;

private static final int HURT_FOG_TIME = 20;
private static final float HURT_FOG = 0.20F;

private static final int TRANSITION_TIME = 3;

/**
 * Remaining pulse ticks, 0 when there is no pulse. previousHurtTime keeps the last tick's
 * field_70737_aN so that only a rise is seen.
 */
private static int hurtFogTicks = 0;
private static int previousHurtTime = 0;

@SubscribeEvent
public static void onClientTick(TickEvent.ClientTickEvent event) {
    if (event.phase != TickEvent.Phase.END) {
        return;
    }

    if (!NothingEverHappensConfig.dynamicFog) {
        hurtFogTicks = 0;
        previousHurtTime = 0;
        return;
    }

    EntityPlayerSP clientPlayer = Minecraft.func_71410_x().field_71439_g;
    if (clientPlayer == null) {
        return;
    }

    // The pulse starts only when the value goes from 0 or less to above 0, so a hit that keeps it
    // positive for several ticks does not restart the pulse.
    if (clientPlayer.field_70737_aN > 0 && previousHurtTime <= 0) {
        hurtFogTicks = HURT_FOG_TIME;
    }
    previousHurtTime = clientPlayer.field_70737_aN;

    // The countdown runs in the same call that sets 20, so the fog handlers first see 19 and the
    // pulse is visible for 19 ticks.
    if (hurtFogTicks > 0) {
        hurtFogTicks--;
    }
}

@SubscribeEvent
public static void onFogDensity(EntityViewRenderEvent.FogDensity event) {
    if (!NothingEverHappensConfig.dynamicFog) {
        return;
    }

    Entity entity = event.getEntity();
    if (entity == null || entity.field_70170_p == null) {
        return;
    }

    World world = entity.field_70170_p;
    float normalFog;

    if (world.field_73011_w.getDimension() == -1) {
        normalFog = NETHER_FOG;
    } else if (world.field_73011_w.getDimension() == 1) {
        normalFog = END_FOG;
    } else {
        // A negative world time gives a negative remainder here and falls into the day branch.
        long time = world.func_72820_D() % 24000L;

        if (time < 11000L) {
            normalFog = DAY_FOG;
        } else if (time < 13000L) {
            // Example: time 12000 gives progress 0.5 and a density of 0.03 + 0.09 × 0.5 = 0.075.
            // The dawn branch mirrors this, so 23000 also gives 0.075.
            float progress = (time - 11000L) / 2000.0F;
            normalFog = DAY_FOG + (NIGHT_FOG - DAY_FOG) * progress;
        } else if (time < 22000L) {
            normalFog = NIGHT_FOG;
        } else {
            float progress = (time - 22000L) / 2000.0F;
            normalFog = NIGHT_FOG - (NIGHT_FOG - DAY_FOG) * progress;
        }
    }

    float fogDensity = normalFog;

    if (entity instanceof EntityPlayer && hurtFogTicks > 0) {
        float hurtProgress;
        // hurtProgress ramps in and out: 19 and 18 give 0.33 and 0.67, 17 down to 4 give 1.0, and
        // 3, 2 and 1 give 1.0, 0.67 and 0.33.
        if (hurtFogTicks > HURT_FOG_TIME - TRANSITION_TIME) {
            hurtProgress = (float) (HURT_FOG_TIME - hurtFogTicks) / TRANSITION_TIME;
        } else if (hurtFogTicks <= TRANSITION_TIME) {
            hurtProgress = (float) hurtFogTicks / TRANSITION_TIME;
        } else {
            hurtProgress = 1.0F;
        }

        // Example: in daytime at full progress the density is 0.20. At 0.33 it is 0.03 + 0.17 ×
        // 0.33 ≈ 0.087.
        fogDensity = normalFog + (HURT_FOG - normalFog) * hurtProgress;
    }

    event.setDensity(fogDensity);
    // The density set here is applied only when the event is cancelled. Without this line the
    // vanilla density stays.
    event.setCanceled(true);
}

@SubscribeEvent
public static void onFogColors(EntityViewRenderEvent.FogColors event) {
    if (!NothingEverHappensConfig.dynamicFog) {
        return;
    }

    Entity entity = event.getEntity();
    if (entity == null || entity.field_70170_p == null) {
        return;
    }

    World world = entity.field_70170_p;
    float red, green, blue;

    if (world.field_73011_w.getDimension() == -1) {
        red = 0.21F;
        green = 0.09F;
        blue = 0.05F;
    } else if (world.field_73011_w.getDimension() == 1) {
        red = 0.13F;
        green = 0.09F;
        blue = 0.17F;
    } else {
        long time = world.func_72820_D() % 24000L;

        if (time < 11000L) {
            red = 0.65F;
            green = 0.80F;
            blue = 1.0F;
        } else if (time < 13000L) {
            // Dusk goes from the day colour (0.65, 0.80, 1.0) to (0.85, 0.65, 0.55) in its first
            // half and then to black. At 12500, p is 0.5 and the colour is (0.425, 0.325, 0.275).
            float progress = (time - 11000L) / 2000.0F;
            if (progress < 0.5F) {
                float p = progress / 0.5F;
                red = 0.65F + (0.85F - 0.65F) * p;
                green = 0.80F + (0.65F - 0.80F) * p;
                blue = 1.0F + (0.55F - 1.0F) * p;
            } else {
                float p = (progress - 0.5F) / 0.5F;
                red = 0.85F * (1.0F - p);
                green = 0.65F * (1.0F - p);
                blue = 0.55F * (1.0F - p);
            }
        } else if (time < 22000L) {
            red = 0.0F;
            green = 0.0F;
            blue = 0.0F;
        } else {
            // Dawn runs the dusk blend backwards: from black to (0.85, 0.65, 0.55), then on to the
            // day colour.
            float progress = (time - 22000L) / 2000.0F;
            if (progress < 0.5F) {
                float p = progress / 0.5F;
                red = 0.85F * p;
                green = 0.65F * p;
                blue = 0.55F * p;
            } else {
                float p = (progress - 0.5F) / 0.5F;
                red = 0.85F + (0.65F - 0.85F) * p;
                green = 0.65F + (0.80F - 0.65F) * p;
                blue = 0.55F + (1.0F - 0.55F) * p;
            }
        }
    }

    // Uses the same ramp as onFogDensity, pulling each channel toward (0.35, 0.02, 0.02).
    if (entity instanceof EntityPlayer && hurtFogTicks > 0) {
        float hurtProgress;
        if (hurtFogTicks > HURT_FOG_TIME - TRANSITION_TIME) {
            hurtProgress = (float) (HURT_FOG_TIME - hurtFogTicks) / TRANSITION_TIME;
        } else if (hurtFogTicks <= TRANSITION_TIME) {
            hurtProgress = (float) hurtFogTicks / TRANSITION_TIME;
        } else {
            hurtProgress = 1.0F;
        }

        float hurtRed = 0.35F;
        float hurtGreen = 0.02F;
        float hurtBlue = 0.02F;

        red = red + (hurtRed - red) * hurtProgress;
        green = green + (hurtGreen - green) * hurtProgress;
        blue = blue + (hurtBlue - blue) * hurtProgress;
    }

    event.setRed(red);
    event.setGreen(green);
    event.setBlue(blue);
}

}
