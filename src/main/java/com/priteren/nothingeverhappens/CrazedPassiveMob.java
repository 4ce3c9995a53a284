/*
 * Runs a rare server-side event in which the nearest EntityAnimal or EntityVillager to a player is
 * pushed straight at that player and hits them once. All state is static, so it is shared by every
 * server world, and only one event runs at a time. While crazedMob is set, only that mob's own
 * world drives it, and no countdown runs anywhere. Otherwise a cooldown, and then a check timer,
 * gate a 5% roll for each player. updateCrazedMob steers the mob each tick until it gets within
 * ATTACK_RANGE, either entity fails func_70089_S, or its 200-tick budget runs out, and then the
 * 600-tick cooldown begins.
 */
package com.priteren.nothingeverhappens;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * When the event fires, a random passive mob near a player gets crazed and runs at them to attack.
 */
@Mod.EventBusSubscriber
public class CrazedPassiveMob 
{

    private static final Random RANDOM = new Random();
    
    private static final int CHECK_INTERVAL = 200;         // 10 seconds
    private static final int EVENT_COOLDOWN = 600;         // 30 seconds
    private static final double SEARCH_RANGE = 12.0;
    private static final double CHARGE_SPEED = 0.55;       // blocks per tick (fast)
    private static final double ATTACK_RANGE = 1.5;
    private static final float DAMAGE = 2.0f;
    
    /**
     * Because this field is static, every server world's tick counts it down. From CHECK_INTERVAL
     * it takes 201 ticks to reach a roll, since the tick at zero resets it and rolls.
     */
    private static int checkTimer = CHECK_INTERVAL;
    private static int cooldown = 0;
    
    // Active crazed mob tracking
    private static EntityLivingBase crazedMob = null;
    private static EntityPlayer targetPlayer = null;
    private static int attackTimer = 0;
    private static boolean hasAttacked = false;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) 
    {
        if (event.phase != TickEvent.Phase.END) return;

        World world = event.world;
        if (world.field_72995_K) return;

        if (crazedMob != null) 
        {
            // Only the crazed mob's own world drives it, once a tick.
            if (crazedMob.field_70170_p != world) return;
            updateCrazedMob();

            // updateCrazedMob sets crazedMob to null when the event ends, and that is the cue to
            // start the cooldown. A tick that only moved the mob leaves it set.
            if (crazedMob == null) 
            {
                cooldown = EVENT_COOLDOWN;
            }
            return;
        }

        if (cooldown > 0) 
        {
            cooldown--;
            return;
        }
        
        // Periodic event check
        if (checkTimer > 0) 
        {
            checkTimer--;
            return;
        }
        else 
        {
            // The timer is reset before any player is checked, so a tick with no players or no
            // lucky roll still costs a full interval.
            checkTimer = CHECK_INTERVAL;
        }

        // Need players
        if (world.field_73010_i.isEmpty()) return;

        // Players are rolled in list order. The first one who passes the 5% roll and has a passive
        // mob nearby gets the event, and the return ends the loop.
        for (EntityPlayer player : world.field_73010_i) 
        {
            if (!player.func_70089_S()) continue;

            // 5% chance
            if (RANDOM.nextInt(100) >= 5) continue;

            EntityLivingBase mob = findNearbyPassiveMob(player);
            if (mob == null) continue;

            crazedMob = mob;
            targetPlayer = player;
            // updateCrazedMob takes one off this on each tick it drives the mob, and it ends the
            // event once the value is zero, even if the mob never reached the player.
            attackTimer = 200; // 10 seconds max
            hasAttacked = false;
            return;
        }
    }

    // ----------------------------
    //   Find nearest passive mob
    // ----------------------------
    private static EntityLivingBase findNearbyPassiveMob(EntityPlayer player) 
    {
        // The search area is the player's bounding box grown by SEARCH_RANGE on every side, so it
        // is a box rather than a sphere. The candidate with the smallest func_70068_e value wins.
        AxisAlignedBB area = player.func_174813_aQ().func_186662_g(SEARCH_RANGE);
        List<Entity> entities = player.field_70170_p.func_72839_b(player, area);

        EntityLivingBase closest = null;
        double closestDist = Double.MAX_VALUE;

        for (Entity e : entities) 
        {
            if (!(e instanceof EntityLivingBase)) continue;
            if (!(e instanceof EntityAnimal || e instanceof EntityVillager)) continue; // Passive only

            EntityLivingBase mob = (EntityLivingBase) e;
            if (!mob.func_70089_S()) continue;

            double dist = mob.func_70068_e(player);
            if (dist < closestDist) 
            {
                closestDist = dist;
                closest = mob;
            }
        }

        return closest;
    }

    // ----------------------------
    //   Drive the crazed mob
    // ----------------------------
    private static void updateCrazedMob() 
    {
        // This single check ends the event for any reason. Clearing both fields is what tells
        // onWorldTick to start the cooldown.
        if (crazedMob == null || targetPlayer == null || !crazedMob.func_70089_S() || !targetPlayer.func_70089_S()
                || attackTimer <= 0) 
        {
            crazedMob = null;
            targetPlayer = null;
            return;
        }

        attackTimer--;

        // Direction toward player
        double dx = targetPlayer.field_70165_t - crazedMob.field_70165_t;
        double dz = targetPlayer.field_70161_v - crazedMob.field_70161_v;
        // The distance is horizontal only, so a mob 1 block away sideways but several blocks below
        // still counts as in ATTACK_RANGE.
        double dist = Math.sqrt(dx * dx + dz * dz);

        // Close enough -> attack
        if (dist <= ATTACK_RANGE) 
        {
            // hasAttacked is reset whenever an event starts, and the event ends just below, so
            // damage lands at most once per event.
            if (!hasAttacked) {
                targetPlayer.func_70097_a(DamageSource.func_76358_a(crazedMob), DAMAGE);
                hasAttacked = true;
            }
            crazedMob.field_70159_w = 0;
            crazedMob.field_70179_y = 0;

            // After one attack -> end event
            crazedMob = null;
            targetPlayer = null;
            return;
        }

        // Charge directly
        if (dist > 0) 
        {
            // Dividing by dist gives a unit direction, so horizontal speed is always CHARGE_SPEED.
            // For example, dx=3 and dz=4 give dist=5 and motion 0.33 and 0.44. Vertical motion is
            // left untouched.
            double motionX = (dx / dist) * CHARGE_SPEED;
            double motionZ = (dz / dist) * CHARGE_SPEED;

            crazedMob.field_70159_w = motionX;
            crazedMob.field_70179_y = motionZ;

            // Face the player
            crazedMob.field_70177_z = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
            // The atan2 angle is measured from the +X axis, and subtracting 90 shifts it. For
            // example, dx=0 and dz=1 give 90-90=0.
            crazedMob.field_70759_as = crazedMob.field_70177_z;
        }
    }
}
