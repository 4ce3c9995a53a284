// Stand-in for Forge's RenderLivingEvent: posted before and after a living entity is drawn.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Forge also passes renderer, partial tick and position; here only the entity.
 */
public class RenderLivingEvent<T extends EntityLivingBase> extends Event {
    private final T entity;

    public RenderLivingEvent(T entity) {
        this.entity = entity;
    }

    public T getEntity() {
        return entity;
    }

    public static class Pre<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Pre(T entity) {
            super(entity);
        }
    }

    public static class Post<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Post(T entity) {
            super(entity);
        }
    }
}
