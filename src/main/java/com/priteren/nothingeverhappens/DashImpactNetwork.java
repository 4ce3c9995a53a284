/*
 * Carries a client's claim that a shield bash hit an entity, sent as a single int entity id, and
 * lets the server decide whether to act on it. sendImpact wraps the id and sends it through
 * NothingeverhappensMod.PACKET_HANDLER. On the server, Handler re-checks the player, shield,
 * target, distance, facing and bash rate. Only if all pass does it deal 8 damage, apply knockback,
 * play sounds and particles, and call ImpactEffectsNetwork.sendDashImpact. LAST_BASH is its only
 * state: one world time per player UUID.
 */
package com.priteren.nothingeverhappens;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemShield;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class DashImpactNetwork 
{

    // ---------------------------------------
    // MESSAGE (Client → Server)
    // ---------------------------------------
    public static class DashImpactMessage implements IMessage {

        private int entityId;

        /**
         * The empty constructor lets the receiving side create the message before fromBytes fills
         * it.
         */
        public DashImpactMessage() {}

        public DashImpactMessage(int entityId) {
            this.entityId = entityId;
        }

        @Override
        public void toBytes(ByteBuf buf) {
            // toBytes and fromBytes must write and read the same fields in the same order; here
            // that is one int.
            buf.writeInt(entityId);
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            entityId = buf.readInt();
        }
    }

    // ---------------------------------------
    // HANDLER (Server-side check + effects)
    // ---------------------------------------
    public static class Handler implements IMessageHandler<DashImpactMessage, IMessage> 
    {

        /**
         * A dash bashes once and the next dash starts 30 ticks after it, so two real bashes are at
         * least 25 ticks apart. A message within 20 ticks of the player's last bash is refused; the
         * rest is room for lag.
         */
        private static final int MIN_TICKS_BETWEEN_BASHES = 20;
        /**
         * Maps each player UUID to the world time of their last accepted bash. Nothing in this
         * class removes entries.
         */
        private static final Map<UUID, Long> LAST_BASH = new HashMap<>();

        @Override
        public IMessage onMessage(DashImpactMessage msg, MessageContext ctx) 
        {
            // The sender comes from the server connection rather than the message, so the client
            // supplies only the target id.
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

            // All checks and effects run inside the task given to func_152344_a. onMessage returns
            // null straight away, so no reply is sent.
            player.func_71121_q().func_152344_a(() -> 
            {
                if (!player.func_70089_S()) return;

                // Must be holding a shield
                if (!hasShield(player)) return;

                if (!player.func_184587_cr()) return;

                // The id is looked up in the player's own world. An unknown id fails the
                // instanceof test, and the message is dropped.
                Entity hitEntity = player.field_70170_p.func_73045_a(msg.entityId);
                if (!(hitEntity instanceof EntityLivingBase)) return;

                EntityLivingBase target = (EntityLivingBase) hitEntity;
                if (!target.func_70089_S() || target == player) return;

                // Shield hitbox center
                Vec3d look = player.func_70040_Z();
                // The check point lies 1.4 times the look vector ahead of the eye position. For
                // example, a look of (1,0,0) from x=10 puts it at x=11.4.
                double centerX = player.field_70165_t + look.field_72450_a * 1.4;
                double centerY = player.field_70163_u + player.func_70047_e() + look.field_72448_b * 1.4;
                double centerZ = player.field_70161_v + look.field_72449_c * 1.4;

                // Check distance to shield center
                double dx = target.field_70165_t - centerX;
                // The target is measured at its y plus half of field_70131_O, so its middle is
                // used rather than its feet.
                double dy = target.field_70163_u + target.field_70131_O * 0.5 - centerY;
                double dz = target.field_70161_v - centerZ;

                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                if (dist > 1.5) return;

                // --------------------------
                // Angle Check (front cone)
                // --------------------------
                Vec3d toTarget = new Vec3d(
                        target.field_70165_t - player.field_70165_t,
                        target.field_70163_u + target.field_70131_O * 0.5 - (player.field_70163_u + player.func_70047_e()),
                        target.field_70161_v - player.field_70161_v
                );

                // A zero-length vector cannot be normalised, so this stops before func_72432_b is
                // called.
                if (toTarget.func_72433_c() <= 0) return;

                Vec3d dir = toTarget.func_72432_b();

                double dot = look.func_72430_b(dir);
                // dir is normalised, so the dot product scales with the cosine of the angle to the
                // look vector. A target 60 degrees off gives about 0.5 and is refused.
                if (dot < 0.55) return; // 56° cone

                // The server does not see the dash, so it bounds how often a player can bash.
                long now = player.field_70170_p.func_72820_D();
                Long last = LAST_BASH.get(player.func_110124_au());
                // If the stored time is later than now, the entry is treated as stale and
                // overwritten. With last=100, now=115 is refused (15<20) and now=120 passes.
                if (last != null && now >= last && now - last < MIN_TICKS_BETWEEN_BASHES) return;
                // The time is recorded only after every other check passes, so a message refused
                // earlier does not use up the player's window.
                LAST_BASH.put(player.func_110124_au(), now);

                // --------------------------
                // APPLY DAMAGE + KNOCKBACK
                // --------------------------
                target.func_70097_a(DamageSource.func_76365_a(player), 8f);

                // Knockback
                target.field_70159_w = look.field_72450_a * 1.0;
                // The sideways push copies only the look vector's x and z, so looking steeply up
                // or down gives little push while the upward 0.5 stays fixed.
                target.field_70181_x = 0.5;
                target.field_70179_y = look.field_72449_c * 1.0;
                target.field_70133_I = true;

                // --------------------------
                // EFFECTS
                // --------------------------
				// Sounds (iron hit + shield block)
                player.field_70170_p.func_184148_a(
                   null,
                   target.field_70165_t, target.field_70163_u, target.field_70161_v,
                    SoundEvents.field_187767_eL,
                    SoundCategory.PLAYERS,
                    1.0F, 0.9F
                );

                player.field_70170_p.func_184148_a(
                   null,
                    target.field_70165_t, target.field_70163_u, target.field_70161_v,
                    SoundEvents.field_187727_dV,
                    SoundCategory.PLAYERS,
                    0.8F, 0.8F
                );

                // Critical hit particles, sent by the server world to the players near the target
                player.func_71121_q().func_175739_a(
                        EnumParticleTypes.CRIT,
                        target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.5, target.field_70161_v,
                        12,
                        look.field_72450_a * 0.2, 0.1, look.field_72449_c * 0.2,
                        0.2
                );

                // Small magic crit burst
                player.func_71121_q().func_175739_a(
                        EnumParticleTypes.CRIT_MAGIC,
                        target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.5, target.field_70161_v,
                        6,
                        0.0, 0.15, 0.0,
                        0.2
                );
				
                // Send shield slam screen effect to client
                ImpactEffectsNetwork.sendDashImpact(player);
            });

            return null;
        }

        private static boolean hasShield(EntityPlayerMP player)
        {
            // Either of the two held-item stacks read here may hold the ItemShield.
            return player.func_184614_ca().func_77973_b() instanceof ItemShield ||
                   player.func_184592_cb().func_77973_b() instanceof ItemShield;
        }
    }

    // ---------------------------------------
    // CLIENT → Server Send
    // ---------------------------------------
    public static void sendImpact(int entityId)
    {
        // Runs on the client. The server uses only the entity id from this message and repeats
        // every check itself.
        NothingeverhappensMod.PACKET_HANDLER.sendToServer(new DashImpactMessage(entityId));
    }
}
