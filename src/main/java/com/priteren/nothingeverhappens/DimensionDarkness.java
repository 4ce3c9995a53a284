package com.priteren.nothingeverhappens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

// Draws a constant, non-flickering dark tint over the screen while the player
// is in the Nether (dim -1) or the End (dim 1). The Overworld is not affected.

@Mod.EventBusSubscriber(Side.CLIENT)
public class DimensionDarkness {

    /**
     * An alpha of 45 out of 255 is about 18% black.
     */
    private static final int DARKNESS_ALPHA = 45;

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        // Only the ALL element passes, so the tint is drawn once per frame. Drawing in Pre lets
        // the HUD render on top of it.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft.field_71439_g == null) return;

        if (minecraft.field_71439_g.field_70170_p == null) return;

        int dimension = minecraft.field_71439_g.field_70170_p.field_73011_w.getDimension();
        if (dimension != -1 && dimension != 1) return;

        ScaledResolution resolution = new ScaledResolution(minecraft);
        // 45 << 24 is 0x2D000000, pure black with alpha 45.
        Gui.func_73734_a(0, 0, resolution.func_78326_a(), resolution.func_78328_b(),
                (DARKNESS_ALPHA << 24));
    }
}
