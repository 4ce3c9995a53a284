/*
 * Carries the parry signal from the server to one client. sendParryEffect sends an empty
 * ParryEffectMessage through NothingeverhappensMod.PACKET_HANDLER to the given player, and Handler
 * on the receiving client starts the FOV and impact effects.
 */
package com.priteren.nothingeverhappens;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class ShieldParryNetwork {

public static void sendParryEffect(EntityPlayerMP player) {
NothingeverhappensMod.PACKET_HANDLER.sendTo(new ParryEffectMessage(), player);
}

/**
 * Has no fields: fromBytes and toBytes read and write nothing, so the packet's arrival is the
 * whole message.
 */
public static class ParryEffectMessage implements IMessage {
@Override
public void fromBytes(ByteBuf buf) {
}

    @Override
    public void toBytes(ByteBuf buf) {
    }
}

public static class Handler implements IMessageHandler<ParryEffectMessage, IMessage> {
    @Override
    public IMessage onMessage(ParryEffectMessage message, MessageContext context) {
        // Acts only when received on the client side. The two triggers are passed together as one
        // task to func_152344_a rather than being called in onMessage itself.
        if (context.side == Side.CLIENT) {
            Minecraft.func_71410_x().func_152344_a(() -> {
                ShieldParryClient.triggerFovEffect();
                ImpactEffectsClient.triggerParryImpact();
            });
        }
        // No reply message is sent.
        return null;
    }
}

}
