/*
 * Before each player render, hides or shows the head and headwear parts of the renderer's model
 * according to NothingEverHappensConfig.hidePlayerHead.
 */
package com.priteren.nothingeverhappens;

import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(Side.CLIENT)
public class HidePlayerHead {

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        ModelRenderer head = event.getRenderer().func_177087_b().field_78116_c;
        ModelRenderer headwear = event.getRenderer().func_177087_b().field_178720_f;

        // The flags written here stay on the model parts, so the off branch writes them back
        // explicitly instead of leaving them hidden.
        if (!NothingEverHappensConfig.hidePlayerHead) {
            head.field_78807_k = false;
            headwear.field_78807_k = false;
            head.field_78806_j = true;
            headwear.field_78806_j = true;
            return;
        }

        head.field_78807_k = true;
        headwear.field_78807_k = true;
        head.field_78806_j = false;
        headwear.field_78806_j = false;
    }
}
