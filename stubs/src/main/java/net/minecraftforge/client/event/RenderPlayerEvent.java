// Stand-in for Forge's RenderPlayerEvent: posted before a player is drawn, with its renderer.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderPlayerEvent extends Event {
    private final RenderPlayer renderer;

    public RenderPlayerEvent(RenderPlayer renderer) {
        this.renderer = renderer;
    }

    public RenderPlayer getRenderer() {
        return renderer;
    }

    public static class Pre extends RenderPlayerEvent {
        public Pre(RenderPlayer renderer) {
            super(renderer);
        }
    }
}
