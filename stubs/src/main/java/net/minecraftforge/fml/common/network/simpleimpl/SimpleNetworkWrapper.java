// Stand-in for Forge's SimpleNetworkWrapper: a channel that carries each message, as bytes, to the handler registered for the receiving side, within the one program.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String channel;
    private final Map<String, IMessageHandler<IMessage, ?>> handlers = new HashMap<>();

    public SimpleNetworkWrapper(String channel) {
        this.channel = channel;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        try {
            // The discriminator is ignored here, and handlers are keyed by side and class name,
            // whereas Forge identifies each message by its discriminator.
            handlers.put(side + message.getName(), (IMessageHandler<IMessage, ?>) handler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER, Minecraft.func_71410_x().field_71439_g);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, player);
    }

    private void deliver(IMessage message, Side side, EntityPlayerMP player) {
        IMessageHandler<IMessage, ?> handler = handlers.get(side + message.getClass().getName());
        if (handler == null) {
            System.out.println("unhandled message " + message.getClass().getSimpleName() + " on " + channel + " for " + side);
            return;
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage received = message.getClass().newInstance();
            received.fromBytes(buf);
            // The handler's reply is dropped here, whereas Forge sends a non-null reply back to
            // the sender.
            handler.onMessage(received, new MessageContext(side, new NetHandlerPlayServer(player)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
