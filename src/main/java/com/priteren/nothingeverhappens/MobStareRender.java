/*
 * Client render hooks that skip their work when mobStare is off, and otherwise check before each
 * living entity is drawn whether MobStare lists it as staring. They read MobStare's private
 * staringMobs map by reflection.
 */
package com.priteren.nothingeverhappens;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class MobStareRender {

@SubscribeEvent
public static void onRenderLivingPre(RenderLivingEvent.Pre<EntityLivingBase> event) {
    if (!NothingEverHappensConfig.mobStare) {
        return;
    }
    
    EntityLivingBase entity = event.getEntity();
    
    if (!isCurrentlyStaring(entity)) {
        return;
    }
}

@SubscribeEvent
public static void onRenderLivingPost(RenderLivingEvent.Post<EntityLivingBase> event) {
}

/**
 * The field is looked up again on every call. Any exception, such as a renamed field or a failed
 * access, makes the entity count as not staring.
 */
private static boolean isCurrentlyStaring(EntityLivingBase entity) {
    try {
        Field field = MobStare.class.getDeclaredField("staringMobs");
        field.setAccessible(true);
        return new MapAccess(field).contains(entity.func_110124_au());
    } catch (Exception e) {
        return false;
    }
}

private static class MapAccess {
    private final Field field;
    
    private MapAccess(Field field) {
        this.field = field;
    }
    
    @SuppressWarnings("unchecked")
    private boolean contains(UUID id) throws Exception {
        // The field is static, so it is read with a null instance. A missing entry, or a count of
        // 0 or less, means the entity is not staring.
        Map<UUID, Integer> map = (Map<UUID, Integer>) field.get(null);
        Integer value = map.get(id);
        return value != null && value > 0;
    }
}

}
