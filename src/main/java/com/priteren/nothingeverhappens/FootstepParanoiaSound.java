package com.priteren.nothingeverhappens;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

// Plays faint footstep sounds at irregular, long intervals near players.
// Not linked to any mob or structure. Scheduling runs on the server side,
// with the sound dispatched through world.playSound so it reaches clients.

@Mod.EventBusSubscriber
public class FootstepParanoiaSound {

    /**
     * The counter is shared by every world, and each server world's tick decrements it. With three
     * worlds loaded it runs three times as fast.
     */
    private static final Random RANDOM = new Random();
    private static int ticksUntilNextFootstep = randomDelay();

    private static int randomDelay() {
        // 20-180 seconds, in ticks.
        return 400 + RANDOM.nextInt(3200);
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        World world = event.world;
        // Client worlds return here, so the server schedules each footstep once.
        if (world.field_72995_K) return;

        ticksUntilNextFootstep--;
        if (ticksUntilNextFootstep > 0) return;

        ticksUntilNextFootstep = randomDelay();

        // When the timer fires, every player in this world gets a footstep at their own random
        // spot.
        for (EntityPlayer player : world.field_73010_i) {
            // The sound lands 10 to 22 blocks away horizontally, in any direction.
            double distance = 10.0D + RANDOM.nextDouble() * 12.0D;
            double angle = RANDOM.nextDouble() * Math.PI * 2.0D;
            double soundX = player.field_70165_t + Math.cos(angle) * distance;
            double soundZ = player.field_70161_v + Math.sin(angle) * distance;

            // Drop the sound source down to the actual ground so it doesn't
            // appear to come from mid-air when the player is on a ledge.
            int startY = (int) Math.floor(player.field_70163_u);
            BlockPos ground = new BlockPos(Math.floor(soundX), startY, Math.floor(soundZ));
            // The search moves downward only and stops at y 0. A start point inside solid terrain
            // stays at the player's height.
            while (ground.func_177956_o() > 0 && world.func_175623_d(ground)) {
                ground = ground.func_177977_b();
            }

            // Match the step sound to the ground's material so grass crunches,
            // gravel scrapes, sand whispers etc.
            Block below = world.func_180495_p(ground).func_177230_c();
            SoundType sound = below.getSoundType(world.func_180495_p(ground), world, ground, player);

            // Sound placed half a block above the ground block.
            double soundY = ground.func_177956_o() + 0.5D;

            // Pitch varies between 0.85 and 1.15 so repeated steps don't sound identical.
            float pitch = 0.85F + RANDOM.nextFloat() * 0.3F;
            // The volume is 0.3 in the HOSTILE category, so the hostile volume slider controls it.
            world.func_184148_a(null, soundX, soundY, soundZ, sound.func_185844_d(),
                    SoundCategory.HOSTILE, 0.3F, pitch);
        }
    }
}
