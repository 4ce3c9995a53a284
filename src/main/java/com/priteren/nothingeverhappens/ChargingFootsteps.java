package com.priteren.nothingeverhappens;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/// Sometimes a mob is charging towards you...
@Mod.EventBusSubscriber
public class ChargingFootsteps {

    private static final Random RANDOM = new Random();

    // 0.5–5 minutes
    private static int randomDelay() {
        // nextInt(5400) yields 0–5399, so the delay is 600–5999 ticks.
        return 600 + RANDOM.nextInt(5400); // 600-6000 ticks
    }

    /**
     * One charge per player: a fixed direction and start distance, split into maxSteps equal steps
     * that each play one footstep.
     */
    private static class ChargeData {
        double angle;           // direction of approach
        double distance;        // starting distance from player
        int steps;              // how many steps already heard
        int maxSteps;           // how long the charge lasts
        double stepDistance;    // how much distance each step represents

        ChargeData() {
            this.angle = RANDOM.nextDouble() * Math.PI * 2;
            this.distance = 16 + RANDOM.nextDouble() * 12;   // starts 16–28 blocks away
            this.maxSteps = 6 + RANDOM.nextInt(5);           // 6–10 steps
            // Example: 24 blocks over 8 steps gives 3 blocks per step.
            this.stepDistance = distance / maxSteps;
            this.steps = 0;
        }
    }

    /**
     * Shared by every world this handler runs for. When it hits zero, every player in the ticking
     * world without a charge gets one.
     */
    private static int ticksUntilNextCharge = randomDelay();
    private static final Map<EntityPlayer, ChargeData> activeCharges = new HashMap<>();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        World world = event.world;
        if (world.field_72995_K) return;

        // Countdown for spawning new charges
        ticksUntilNextCharge--;
        if (ticksUntilNextCharge <= 0) {
            ticksUntilNextCharge = randomDelay();

            // Start a charge for every player that has none yet
            for (EntityPlayer player : world.field_73010_i) {
                if (!activeCharges.containsKey(player)) {
                    activeCharges.put(player, new ChargeData());
                }
            }
        }

        // Process active charges
        if (activeCharges.isEmpty()) return;

        // Ended charges are collected here and removed after the loop, since removing from
        // activeCharges while iterating its entry set throws ConcurrentModificationException.
        Map<EntityPlayer, ChargeData> remove = new HashMap<>();

        for (Map.Entry<EntityPlayer, ChargeData> entry : activeCharges.entrySet()) {
            EntityPlayer player = entry.getKey();
            ChargeData data = entry.getValue();

            if (player == null || player.field_70128_L) {
                remove.put(player, data);
                continue;
            }

            // Each world's tick moves only the charges of the players in it.
            if (player.field_70170_p != world) continue;

            // Small randomness around impact point
            double randOffset = (RANDOM.nextDouble() - 0.5) * 1.5;

            // Distance shrinking
            double distance = data.distance - (data.stepDistance * data.steps);
            // steps is at most maxSteps - 1 here, so the last step is stepDistance away (at least
            // 1.6 blocks with the current ranges). The clamp only acts if those ranges change.
            if (distance < 1.5) distance = 1.5;

            // Compute footstep location
            double dx = Math.cos(data.angle) * distance;
            double dz = Math.sin(data.angle) * distance;

            // The same offset goes on x and z, so the jitter runs along a diagonal, up to 0.75
            // blocks each way.
            double x = player.field_70165_t + dx + randOffset;
            double z = player.field_70161_v + dz + randOffset;

            // Find ground
            int baseY = (int) Math.floor(player.field_70163_u);
            BlockPos pos = new BlockPos(Math.floor(x), baseY, Math.floor(z));
            // The walk stops at y 0 at the latest, so it always ends.
            while (pos.func_177956_o() > 0 && world.func_175623_d(pos)) {
                pos = pos.func_177977_b();
            }

            IBlockState state = world.func_180495_p(pos);
            Block block = state.func_177230_c();
            SoundType sound = block.getSoundType(state, world, pos, player);

            double y = pos.func_177956_o() + 1.0;

            // Perceived approach (volume ramps up)
            float progress = (float) data.steps / data.maxSteps;
            // progress never reaches 1, so with 8 steps the last base volume is 0.18 + 0.875 *
            // 0.32 = 0.46.
            float baseVolume = 0.18f + (progress * 0.32f); // 0.18 → 0.5
            float volume = baseVolume + (RANDOM.nextFloat() * 0.08f);

            // Low-frequency, heavy-footstep pitch
            float basePitch = 0.72f;
            float pitch = basePitch + RANDOM.nextFloat() * 0.22f;

            world.func_184148_a(
                    null,
                    x, y, z,
                    sound.func_185845_c(),
                    SoundCategory.BLOCKS,
                    volume,
                    pitch
            );

            // Each tick of a player's world advances that player's charge by one step, so a charge
            // is heard over 6–10 consecutive ticks.
            data.steps++;

            if (data.steps >= data.maxSteps) {
                remove.put(player, data); // the charge ends
            }
        }

        // Cleanup
        for (EntityPlayer p : remove.keySet()) {
            activeCharges.remove(p);
        }
    }
}
