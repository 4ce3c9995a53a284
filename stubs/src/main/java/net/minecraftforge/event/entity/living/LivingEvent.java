// Stand-in for Forge's LivingEvent and its LivingUpdateEvent, posted each tick for a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEvent extends Event {
    private final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entityLiving) {
        this.entityLiving = entityLiving;
    }

    public EntityLivingBase getEntityLiving() {
        return entityLiving;
    }

    public static class LivingUpdateEvent extends LivingEvent {
        public LivingUpdateEvent(EntityLivingBase entityLiving) {
            super(entityLiving);
        }
    }
}
