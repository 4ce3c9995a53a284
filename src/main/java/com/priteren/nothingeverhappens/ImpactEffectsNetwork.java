/*
 * Carries a payload-free signal from the server to one client. sendDashImpact sends a
 * DashImpactEffectMessage to the given player over NothingeverhappensMod.PACKET_HANDLER, and on
 * arrival Handler runs ImpactEffectsClient.triggerDashImpact.
 */
package com.priteren.nothingeverhappens;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class ImpactEffectsNetwork {

    public static class DashImpactEffectMessage implements IMessage {
        public DashImpactEffectMessage() {
        }

        /**
         * There are no fields to write or read; the message's arrival is the whole signal.
         */
        @Override
        public void toBytes(ByteBuf buf) {
        }

        @Override
        public void fromBytes(ByteBuf buf) {
        }
    }

    public static class Handler implements IMessageHandler<DashImpactEffectMessage, IMessage> {
        @Override
        public IMessage onMessage(DashImpactEffectMessage message, MessageContext ctx) {
            // Acts only on the client side, handing the trigger to func_152344_a as a lambda;
            // returning null sends no reply.
            if (ctx.side == Side.CLIENT) {
                Minecraft.func_71410_x().func_152344_a(() -> ImpactEffectsClient.triggerDashImpact());
            }
            return null;
        }
    }

    public static void sendDashImpact(EntityPlayerMP player) {
        NothingeverhappensMod.PACKET_HANDLER.sendTo(new DashImpactEffectMessage(), player);
    }
}
