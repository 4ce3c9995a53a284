/*
 * Hurts a player who stays in darkness, on the server side only. Each player tick it decides
 * darkness from light at the player's position. When func_72935_r() is false, only func_175642_b
 * block light counts; otherwise func_175699_k is compared with DARKNESS_LEVEL. Counters are kept
 * per UUID, and any non-dark tick clears both, restarting the delay.
 */
package com.priteren.nothingeverhappens;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber
public class DarkDamage 
{

    private static final int DARK_TIME = 200;     // 10 seconds in ticks
    private static final int DARKNESS_LEVEL = 7;  // 7 or lower counts as dark

    private static final int DAMAGE_TIME = 40;

    private static final Map<UUID, Integer> darknessTicks = new HashMap<>();
    private static final Map<UUID, Integer> damageTicks = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) 
    {
        if (event.phase != TickEvent.Phase.END) return;

        EntityPlayer player = event.player;

        if (player.field_70170_p.field_72995_K) return;

        UUID uuid = player.func_110124_au();
        BlockPos pos = player.func_180425_c();
        
        int blockLight = player.field_70170_p.func_175642_b(EnumSkyBlock.BLOCK, pos);
        boolean isNight = !player.field_70170_p.func_72935_r();

        boolean isDark =
                isNight ? blockLight <= DARKNESS_LEVEL: player.field_70170_p.func_175699_k(pos) <= DARKNESS_LEVEL;

        if (isDark) 
        {
            int ticks = darknessTicks.containsKey(uuid) ? darknessTicks.get(uuid) : 0;
            int dTicks = damageTicks.containsKey(uuid) ? damageTicks.get(uuid) : 0;

            ticks++;

            // ticks keeps rising past DARK_TIME while the player stays dark. dTicks first reaches
            // 40 on the 239th consecutive dark tick, which deals 1 damage, and after that damage
            // comes every 40 ticks.
            if (ticks >= DARK_TIME)
            {
                dTicks++;

                if (dTicks >= DAMAGE_TIME)
                {
                    player.func_70097_a(DamageSource.field_76376_m, 1f);
                    dTicks = 0;
                }
            }

            darknessTicks.put(uuid, ticks);
            damageTicks.put(uuid, dTicks);
        } 
        else 
        {
            darknessTicks.remove(uuid);
            damageTicks.remove(uuid);
        }
    }
}
