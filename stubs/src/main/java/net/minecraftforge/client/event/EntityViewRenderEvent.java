// Stand-in for Forge's EntityViewRenderEvent: the camera, fog density and fog colour of a frame.
package net.minecraftforge.client.event;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Forge's event also carries the renderer, the camera's block state and partial ticks; this stub
 * has only the entity.
 */
public class EntityViewRenderEvent extends Event {
    private final Entity entity;

    public EntityViewRenderEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    /**
     * In Forge the set density takes effect only if the event is cancelled; here it is just
     * stored.
     */
    public static class FogDensity extends EntityViewRenderEvent {
        private float density;

        public FogDensity(Entity entity, float density) {
            super(entity);
            this.density = density;
        }

        public float getDensity() {
            return density;
        }

        public void setDensity(float density) {
            this.density = density;
        }
    }

    public static class FogColors extends EntityViewRenderEvent {
        private float red, green, blue;

        public FogColors(Entity entity, float red, float green, float blue) {
            super(entity);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public float getRed() {
            return red;
        }

        public float getGreen() {
            return green;
        }

        public float getBlue() {
            return blue;
        }

        public void setRed(float red) {
            this.red = red;
        }

        public void setGreen(float green) {
            this.green = green;
        }

        public void setBlue(float blue) {
            this.blue = blue;
        }
    }

    public static class CameraSetup extends EntityViewRenderEvent {
        private float yaw, pitch, roll;

        public CameraSetup(Entity entity, float yaw, float pitch, float roll) {
            super(entity);
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        public float getYaw() {
            return yaw;
        }

        public void setYaw(float yaw) {
            this.yaw = yaw;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public float getRoll() {
            return roll;
        }

        public void setRoll(float roll) {
            this.roll = roll;
        }
    }
}
