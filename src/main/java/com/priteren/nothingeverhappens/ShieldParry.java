package com.priteren.nothingeverhappens;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
public class ShieldParry {

/**
 * Parry window per player UUID, in player ticks. onPlayerTick counts it down and it is removed
 * once it reaches zero. Only the server side touches it: in single-player the client's handlers
 * run too, on another thread, for the same UUID.
 */
private static final Map<UUID, Integer> PARRY_WINDOWS = new HashMap<>();
private static final int PARRY_TIME = 5;

@SubscribeEvent
public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
EntityPlayer player = event.getEntityPlayer();
ItemStack stack = event.getItemStack();

    if (player.field_70170_p.field_72995_K) {
        return;
    }

    if (!(stack.func_77973_b() instanceof ItemShield)) {
        return;
    }

    // If func_184587_cr() is true, the click leaves any existing window untouched.
    if (player.func_184587_cr()) {
        return;
    }

    // Each qualifying click resets the window to the full 5 ticks.
    PARRY_WINDOWS.put(player.func_110124_au(), PARRY_TIME);
}

@SubscribeEvent
public static void onLivingAttack(LivingAttackEvent event) {
    if (!(event.getEntityLiving() instanceof EntityPlayer)) {
        return;
    }

    EntityPlayer player = (EntityPlayer) event.getEntityLiving();
    if (player.field_70170_p.field_72995_K) {
        return;
    }
    UUID uuid = player.func_110124_au();

    Integer window = PARRY_WINDOWS.get(uuid);
    if (window == null || window <= 0) {
        return;
    }

    // The window is used up here, before the shield and attacker checks, so one attack ends it
    // even if no parry follows. Because it is removed first, a reflected hit parried back by
    // another player does not bounce again.
    PARRY_WINDOWS.remove(uuid);

    if (!(player.func_184614_ca().func_77973_b() instanceof ItemShield) &&
        !(player.func_184592_cb().func_77973_b() instanceof ItemShield)) {
        return;
    }

    DamageSource source = event.getSource();
    Entity immediateSource = source.func_76364_f();
    Entity trueSource = source.func_76346_g();

    EntityLivingBase attacker = null;

    // The true source is preferred, so the shooter of an arrow counts as the attacker. Damage with
    // no living entity behind it is never parried.
    if (trueSource instanceof EntityLivingBase) {
        attacker = (EntityLivingBase) trueSource;
    } else if (immediateSource instanceof EntityLivingBase) {
        attacker = (EntityLivingBase) immediateSource;
    }

    if (attacker == null || attacker == player) {
        return;
    }

    float damage = event.getAmount();
    // The whole attack is cancelled, so the player takes none of it.
    event.setCanceled(true);

    if (immediateSource instanceof EntityArrow) {
        EntityArrow arrow = (EntityArrow) immediateSource;

        double motionX = arrow.field_70159_w;
        double motionY = arrow.field_70181_x;
        double motionZ = arrow.field_70179_y;

        // The arrow restarts at the player's eye height with its motion reversed and scaled by
        // 1.35. For example, (0.5, 0.1, -2.0) becomes (-0.675, -0.135, 2.7). The cancelled hit
        // makes the arrow's own miss handling multiply its motion by -0.1 after this, so it is set
        // to 13.5 times the old motion here.
        arrow.func_70107_b(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);

        arrow.field_70159_w = motionX * 13.5;
        arrow.field_70181_x = motionY * 13.5;
        arrow.field_70179_y = motionZ * 13.5;
        // The new motion is sent to the clients. The game's setVelocity exists on the client only,
        // so calling it here would fail on a dedicated server.
        arrow.field_70133_I = true;

        arrow.field_70250_c = player;
        arrow.field_70251_a = EntityArrow.PickupStatus.ALLOWED;
    } else {
        // Other attackers take the same amount back as damage credited to the player.
        attacker.func_70097_a(DamageSource.func_76365_a(player), damage);
    }

    player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
        SoundEvents.field_187635_cQ, SoundCategory.PLAYERS, 1.0F, 1.0F);
    player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
        SoundEvents.field_187800_eb, SoundCategory.PLAYERS, 0.7F, 1.15F);

    // Particles are sent only on a WorldServer, and the packet only to an EntityPlayerMP.
    if (player.field_70170_p instanceof WorldServer) {
        WorldServer world = (WorldServer) player.field_70170_p;
        world.func_175739_a(EnumParticleTypes.CRIT, player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v, 10, 0.3, 0.3, 0.3, 0.2);
    }

    if (player instanceof EntityPlayerMP) {
        ShieldParryNetwork.sendParryEffect((EntityPlayerMP) player);
    }
}

@SubscribeEvent
public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
    // Counts down once per tick, in the END phase only.
    if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) {
        return;
    }

    UUID uuid = event.player.func_110124_au();
    Integer window = PARRY_WINDOWS.get(uuid);

    if (window == null) {
        return;
    }

    // A window of 5 is removed at the fifth tick end after the click.
    window--;
    if (window <= 0) {
        PARRY_WINDOWS.remove(uuid);
    } else {
        PARRY_WINDOWS.put(uuid, window);
    }
}

}
