/*
 * Server-side mob behaviour that, about once every 1200 updates per mob, freezes the mob's AI and
 * turns its body, head and pitch toward a nearby player for 100 updates. It then puts back the AI
 * state and the rotation it saved when the stare began. onLivingUpdate is the only entry point.
 * Keyed by mob UUID, stareTimers counts idle updates and staringMobs holds the stare updates still
 * to run. previousNoAI and the four saved* maps are written when a stare starts and emptied for
 * that mob when it ends. A tag saved with the mob covers stares lost when these in-memory maps are
 * cleared.
 */
package com.priteren.nothingeverhappens;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class MobStare {

private static final int STARE_TIME = 100;
private static final int STARE_INTERVAL = 1200;

/**
 * Counts updates since the mob's last stare began. It is not advanced while a stare runs, and it
 * keeps climbing past STARE_INTERVAL until a player is found.
 */
private static final Map<UUID, Integer> stareTimers = new HashMap<>();
/**
 * Remaining stare updates per mob. MobStareRender reads this field by reflection under the name
 * staringMobs, so renaming it makes every mob look not staring there.
 */
private static final Map<UUID, Integer> staringMobs = new ConcurrentHashMap<>();
private static final Map<UUID, Boolean> previousNoAI = new HashMap<>();

private static final Map<UUID, Float> savedYaw = new HashMap<>();
private static final Map<UUID, Float> savedHeadYaw = new HashMap<>();
private static final Map<UUID, Float> savedBodyYaw = new HashMap<>();
private static final Map<UUID, Float> savedPitch = new HashMap<>();

/**
 * Put on a mob whose AI was on when its stare began. Tags are saved with the mob, so a stare cut
 * off by a save and restart can still give the AI back.
 */
private static final String STARE_TAG = NothingeverhappensMod.MODID + ".staring";

@SubscribeEvent
public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
// With the option off, a stare under way still runs to its end and gives the AI back.
if (!NothingEverHappensConfig.mobStare && !staringMobs.containsKey(event.getEntityLiving().func_110124_au())) {
return;
}

    if (!(event.getEntityLiving() instanceof EntityLiving)) {
        return;
    }
    
    EntityLiving mob = (EntityLiving) event.getEntityLiving();
    
    // Only worlds whose field_72995_K is false run the logic below, so these maps are filled from
    // that side alone.
    if (mob.field_70170_p.field_72995_K) {
        return;
    }
    
    UUID id = mob.func_110124_au();
    
    if (staringMobs.containsKey(id)) {
        int ticksLeft = staringMobs.get(id);
        
        // The mob is re-aimed on every update of the stare, so it follows a moving player. If no
        // player is found, the mob keeps its last pose while the countdown still runs.
        EntityPlayer player = mob.field_70170_p.func_72890_a(mob, 32.0);
        
        if (player != null) {
            // NoAI is forced on again each update so it stays on for the whole stare.
            mob.func_94061_f(true);
            
            double dx = player.field_70165_t - mob.field_70165_t;
            double dz = player.field_70161_v - mob.field_70161_v;
            double dy = (player.field_70163_u + player.func_70047_e()) - (mob.field_70163_u + mob.func_70047_e());
            
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            
            float yaw = (float) (MathHelper.func_181159_b(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float) -(MathHelper.func_181159_b(dy, horizontalDistance) * 180.0D / Math.PI);
            
            mob.field_70177_z = yaw;
            mob.field_70126_B = yaw;
            mob.field_70759_as = yaw;
            mob.field_70758_at = yaw;
            mob.field_70761_aq = yaw;
            mob.field_70760_ar = yaw;
            
            mob.field_70125_A = pitch;
            mob.field_70127_C = pitch;
            
            mob.func_70034_d(yaw);
            mob.func_181013_g(yaw);
        }
        
        // Example: the start stores 100, the next 99 updates store 99 down to 1, and the 100th
        // update reaches 0 and ends the stare.
        ticksLeft--;
        
        if (ticksLeft <= 0) {
            staringMobs.remove(id);
            
            // Falls back to AI on when no NoAI value was saved for this mob.
            Boolean oldNoAI = previousNoAI.remove(id);
            if (oldNoAI != null) {
                mob.func_94061_f(oldNoAI);
            } else {
                mob.func_94061_f(false);
            }
            // Dropping the tag on a normal end means the tag only ever marks a stare still under
            // way.
            mob.func_184197_b(STARE_TAG);
            
            Float oldYaw = savedYaw.remove(id);
            Float oldHeadYaw = savedHeadYaw.remove(id);
            Float oldBodyYaw = savedBodyYaw.remove(id);
            Float oldPitch = savedPitch.remove(id);
            
            // Each angle pair is restored only when a value was saved, and both fields of a pair
            // get the same value.
            if (oldYaw != null) {
                mob.field_70177_z = oldYaw;
                mob.field_70126_B = oldYaw;
            }
            if (oldHeadYaw != null) {
                mob.field_70759_as = oldHeadYaw;
                mob.field_70758_at = oldHeadYaw;
            }
            if (oldBodyYaw != null) {
                mob.field_70761_aq = oldBodyYaw;
                mob.field_70760_ar = oldBodyYaw;
            }
            if (oldPitch != null) {
                mob.field_70125_A = oldPitch;
                mob.field_70127_C = oldPitch;
            }
            
            // The two setters called while aiming are called again with the restored head and body
            // yaw, so they do not keep the stare angle.
            mob.func_70034_d(mob.field_70759_as);
            mob.func_181013_g(mob.field_70761_aq);
            
            return;
        }
        
        staringMobs.put(id, ticksLeft);
        return;
    }
    
    // A tagged mob that is not staring lost its stare to a restart, and its AI was on before.
    if (mob.func_184197_b(STARE_TAG)) {
        mob.func_94061_f(false);
    }
    
    // A mob with no entry yet starts counting from 0.
    int timer = stareTimers.containsKey(id) ? stareTimers.get(id) : 0;
    timer++;
    
    // With STARE_INTERVAL at 1200, a mob first stares on its 1200th idle update if a player is
    // found then. Otherwise every later update retries at once.
    if (timer >= STARE_INTERVAL) {
        EntityPlayer player = mob.field_70170_p.func_72890_a(mob, 32.0);
        
        if (player != null) {
            timer = 0;
            
            // The NoAI state is saved before it is forced on, and the tag is added only when the
            // AI was on. So the restart path never switches on the AI of a mob that already had it
            // off.
            previousNoAI.put(id, mob.func_175446_cd());
            if (!mob.func_175446_cd()) {
                mob.func_184211_a(STARE_TAG);
            }
            savedYaw.put(id, mob.field_70177_z);
            savedHeadYaw.put(id, mob.field_70759_as);
            savedBodyYaw.put(id, mob.field_70761_aq);
            savedPitch.put(id, mob.field_70125_A);
            
            staringMobs.put(id, STARE_TIME);
            mob.func_94061_f(true);
            
            // The first aim happens on the starting update itself, before any countdown.
            double dx = player.field_70165_t - mob.field_70165_t;
            double dz = player.field_70161_v - mob.field_70161_v;
            double dy = (player.field_70163_u + player.func_70047_e()) - (mob.field_70163_u + mob.func_70047_e());
            
            double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
            
            float yaw = (float) (MathHelper.func_181159_b(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float) -(MathHelper.func_181159_b(dy, horizontalDistance) * 180.0D / Math.PI);
            
            mob.field_70177_z = yaw;
            mob.field_70126_B = yaw;
            mob.field_70759_as = yaw;
            mob.field_70758_at = yaw;
            mob.field_70761_aq = yaw;
            mob.field_70760_ar = yaw;
            
            mob.field_70125_A = pitch;
            mob.field_70127_C = pitch;
            
            mob.func_70034_d(yaw);
            mob.func_181013_g(yaw);
        }
    }
    
    // This also runs on the starting update and stores 0, so the next wait starts fresh once the
    // stare ends.
    stareTimers.put(id, timer);
}

}
