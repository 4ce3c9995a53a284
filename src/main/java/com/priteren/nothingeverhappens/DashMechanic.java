/*
 * Adds a double-tap-forward dash for a player holding a shield, with an FOV kick and a HUD
 * readout. onClientTick counts down the shared static timers and ends a running dash. On a fresh
 * forward press it either opens the double-tap window or launches the dash. During a dash begun
 * with func_184587_cr() true, checkShieldImpact probes ahead each tick and reports at most one
 * entity. The FOV and HUD handlers only read timers that the tick handler sets.
 */
package com.priteren.nothingeverhappens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemShield;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(Side.CLIENT)
public class DashMechanic {

    private static final Minecraft MC = Minecraft.func_71410_x();

    /**
     * Timers count down before the press is checked, so a second press must land within four ticks
     * of the first to count as a double tap.
     */
    private static final int DOUBLE_TAP_WINDOW = 5;
    /**
     * Ticks between dashes; the HUD divides by 20, so 30 shows as 1.5s.
     */
    private static final int DASH_COOLDOWN = 30;

    private static final double DASH_SPEED = 1.5;
    /**
     * The probe box centre sits 1.4 along the look vector; with the half-sizes below, the box is
     * 1.1 by 0.8 by 1.1.
     */
    private static final double IMPACT_RANGE = 1.4;
    private static final double IMPACT_WIDTH = 0.55;
    private static final double IMPACT_HEIGHT = 0.4;

    private static int wPressTimer = 0;
    private static int dashCooldown = 0;
    private static int fovTimer = 0;
    private static boolean previousW = false;
    /**
     * shieldBash records whether the dash started with func_184587_cr() true; hitEntity stops
     * further probing once a target has been reported.
     */
    private static boolean dashing = false;
    private static boolean shieldBash = false;
    private static boolean hitEntity = false;
    private static int dashTimer = 0;

    // =========================
    // TICK
    // =========================
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;
        if (MC.field_71439_g == null || MC.field_71441_e == null) return;

        EntityPlayerSP player = MC.field_71439_g;
        boolean wPressed = MC.field_71474_y.field_74351_w.func_151470_d();

        if (wPressTimer > 0) wPressTimer--;
        if (dashCooldown > 0) dashCooldown--;
        if (fovTimer > 0) fovTimer--;

        // =======================
        // DASH ACTIVE LOGIC
        // =======================
        if (dashing) {
            dashTimer--;

            // Probing also needs func_184587_cr() to stay true on each tick and no target reported
            // yet.
            if (shieldBash && !hitEntity && player.func_184587_cr()) {
                checkShieldImpact(player);
            }

            // dashTimer starts at 6 and drops once per later tick, so the dash ends on the sixth
            // tick after launch.
            if (dashTimer <= 0) {
                dashing = false;
                shieldBash = false;
                hitEntity = false;

                // If still holding W when dash ends, keep sprinting
                if (wPressed) {
                    player.func_70031_b(true);
                }
            }
        }

        // =======================
        // START DASH
        // =======================
        if (wPressed && !previousW) {

            // If second press within window
            if (wPressTimer > 0 && dashCooldown <= 0
                    && hasShield(player)
                    && canDash(player)) {

                // Horizontal velocity follows the yaw at DASH_SPEED: yaw 0 gives x 0 and z 1.5,
                // and yaw 90 degrees gives x -1.5 and z near 0.
                double yaw = Math.toRadians(player.field_70177_z);

                player.field_70159_w = -Math.sin(yaw) * DASH_SPEED;
                player.field_70179_y = Math.cos(yaw) * DASH_SPEED;
                player.field_70181_x = 0.05D;

                dashCooldown = DASH_COOLDOWN;
                wPressTimer = 0;
                fovTimer = 5;

                dashing = true;
                dashTimer = 6;
                hitEntity = false;
                shieldBash = player.func_184587_cr();

                MC.field_71441_e.func_184134_a(
                        player.field_70165_t,
                        player.field_70163_u,
                        player.field_70161_v,
                        SoundEvents.field_187730_dW,
                        player.func_184176_by(),
                        0.5F,
                        1.0F,
                        false
                );

                // Particles move against the dash: with z velocity 1.5 the clouds drift at -0.225
                // in z and the crits at -0.3.
                for (int i = 0; i < 5; i++) {
                    MC.field_71441_e.func_175688_a(
                            EnumParticleTypes.CLOUD,
                            player.field_70165_t,
                            player.field_70163_u + 0.1D,
                            player.field_70161_v,
                            -player.field_70159_w * 0.15D,
                            0.02D,
                            -player.field_70179_y * 0.15D
                    );
                }

                for (int i = 0; i < 2; i++) {
                    MC.field_71441_e.func_175688_a(
                            EnumParticleTypes.CRIT,
                            player.field_70165_t,
                            player.field_70163_u + 0.8D,
                            player.field_70161_v,
                            -player.field_70159_w * 0.2D,
                            0.05D,
                            -player.field_70179_y * 0.2D
                    );
                }

            } else if (dashCooldown <= 0 && hasShield(player) && canDash(player)) {
                wPressTimer = DOUBLE_TAP_WINDOW;
            }
        }

        previousW = wPressed;
    }

    // =========================
    // CHECK FUNCS
    // =========================
    private static boolean hasShield(EntityPlayerSP player) {
        // Either of the two stacks from func_184614_ca and func_184592_cb may hold the ItemShield.
        return player.func_184614_ca().func_77973_b() instanceof ItemShield
                || player.func_184592_cb().func_77973_b() instanceof ItemShield;
    }

    private static boolean canDash(EntityPlayerSP player) {
        // Shown on the HUD as LOW HUNGER; a value of exactly 6 already blocks a dash.
        return player.func_71024_bL().func_75116_a() > 6;
    }

    // =========================
    // SHIELD IMPACT CHECK
    // =========================
    private static void checkShieldImpact(EntityPlayerSP player) {

        // The centre starts at the player's position raised by func_70047_e() and moves
        // IMPACT_RANGE along the look vector.
        Vec3d look = player.func_70040_Z();

        double forwardX = player.field_70165_t + look.field_72450_a * IMPACT_RANGE;
        double forwardY = player.field_70163_u + player.func_70047_e() + look.field_72448_b * IMPACT_RANGE;
        double forwardZ = player.field_70161_v + look.field_72449_c * IMPACT_RANGE;

        AxisAlignedBB hitBox = new AxisAlignedBB(
                forwardX - IMPACT_WIDTH,
                forwardY - IMPACT_HEIGHT,
                forwardZ - IMPACT_WIDTH,
                forwardX + IMPACT_WIDTH,
                forwardY + IMPACT_HEIGHT,
                forwardZ + IMPACT_WIDTH
        );

        EntityLivingBase bestTarget = null;
        double bestDistance = Double.MAX_VALUE;

        // Keeps the nearest EntityLivingBase with func_70089_S() true that passes the distance and
        // angle filters.
        for (Entity candidate : MC.field_71441_e.func_72839_b(player, hitBox)) {

            if (!(candidate instanceof EntityLivingBase)) continue;
            EntityLivingBase target = (EntityLivingBase) candidate;

            if (!target.func_70089_S()) continue;

            Vec3d toTargetVec = new Vec3d(
                    target.field_70165_t - player.field_70165_t,
                    (target.field_70163_u + target.field_70131_O * 0.5D) - (player.field_70163_u + player.func_70047_e()),
                    target.field_70161_v - player.field_70161_v
            );

            double distance = toTargetVec.func_72433_c();

            // Zero distance is skipped so the normalisation below never divides by zero; anything
            // past 2.4 is rejected even inside the box.
            if (distance <= 0.0D || distance > 2.4D) continue;

            Vec3d toTarget = toTargetVec.func_72432_b();
            double alignment = look.func_72430_b(toTarget);

            // The dot product must be at least 0.55; for a unit look vector that means within
            // about 57 degrees of straight ahead.
            if (alignment >= 0.55D && distance < bestDistance) {
                bestDistance = distance;
                bestTarget = target;
            }
        }

        if (bestTarget == null) return;

        // Only the entity id is sent; hitEntity ends probing for the rest of this dash.
        DashImpactNetwork.sendImpact(bestTarget.func_145782_y());
        hitEntity = true;
    }

    // =========================
    // FOV
    // =========================
    @SubscribeEvent
    public static void onFovUpdate(FOVUpdateEvent event) {
        if (MC.field_71439_g == null) return;

        // For 5 ticks after a launch the FOV scales by 1.08; otherwise it scales by 1.05 while
        // func_70051_ag() is true.
        if (fovTimer > 0) {
            event.setNewfov(event.getNewfov() * 1.08F);
        } else if (MC.field_71439_g.func_70051_ag()) {
            event.setNewfov(event.getNewfov() * 1.05F);
        }
    }

    // =========================
    // HUD
    // =========================
    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {

        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        if (MC.field_71439_g == null) return;
        if (!hasShield(MC.field_71439_g)) return;

        ScaledResolution sr = new ScaledResolution(MC);

        int height = sr.func_78328_b();

        int guiScale = MC.field_71474_y.field_74335_Z;

        int bottomOffset;
        // GUI scale values 0, 1 and 2 lift the text 30, 25 and 20 from the bottom; larger values
        // lift it 15.
        switch (guiScale) {
            case 0:
                bottomOffset = 30;
                break;
            case 1:
                bottomOffset = 25;
                break;
            case 2:
                bottomOffset = 20;
                break;
            default:
                bottomOffset = 15;
        }

        String text;
        String subText = null;
        int color = 0xFFFFFF;

        // Checked first, so the red two-line warning replaces the cooldown readout.
        if (!canDash(MC.field_71439_g)) {
            text = "DASH: OBSTRUCTED";
            subText = "LOW HUNGER";
            color = 0xFF5555;
        } else if (dashCooldown <= 0) {
            text = "DASH: READY";
        } else {
            // Shows seconds to one decimal: 30 ticks shows 1.5s and 10 shows 0.5s.
            text = "DASH: " + String.format("%.1f", dashCooldown / 20f) + "s";
        }

        int mainY = height - bottomOffset;

        if (subText != null) {
            MC.field_71466_p.func_175063_a(text, 10, mainY, color);
            MC.field_71466_p.func_175063_a(subText, 10, mainY + MC.field_71466_p.field_78288_b, color);
        } else {
            MC.field_71466_p.func_175063_a(text, 10, mainY, color);
        }
    }
}
