/*
 * Checks the shield dash: the double tap that launches it, what refuses it, the bash it lands on a
 * mob ahead, the server's own checks on the bash message, and the HUD text and field of view.
 * Games run through play, which puts "set light 15" first. As a result, the output of the n-th
 * command passed in sits at index n + 1.
 */
package com.priteren.nothingeverhappens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class DashTest {

    private static final String WHOOSH = "sound dash.whoosh PLAYERS at ";
    /**
     * The second press comes two ticks after the first. Its tick is the one that dashes.
     */
    private static final String[] DOUBLE_TAP = {"press forward", "tick", "release forward", "tick", "press forward", "tick"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Splitting on the quoted literal with limit -1 keeps trailing empty pieces, so the piece
     * count minus one is the number of non-overlapping matches. For example, "a,b," split on ","
     * gives three pieces, which counts two.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    private List<String> play(String[]... parts) throws Exception {
        List<String> commands = new ArrayList<>();
        // Takes index 1 of every game, ahead of the commands in parts.
        commands.add("set light 15");
        for (String[] part : parts) commands.addAll(Arrays.asList(part));
        return Game.play(folder.getRoot(), commands);
    }

    @Test
    public void doubleTapDashesForwardAndLeavesThePlayerSprinting() throws Exception {
        // Index 8 is the tick after the second press. The player starts at 0.5 64 0.5 and gets
        // motion 0.05 up and 1.5 forward. Six ticks later z is 4.075, 3.575 further on, and the
        // player is still sprinting.
        List<String> out = play(new String[] {"hold shield"}, DOUBLE_TAP, new String[] {"entities", "tick 6", "entities"});

        String dash = out.get(8);
        assertTrue(dash, dash.startsWith(WHOOSH + "0.500 64.000 0.500 volume 0.500 pitch 1.000"));
        assertEquals(5, count(dash, "particle CLOUD"));
        assertEquals(2, count(dash, "particle CRIT"));
        assertTrue(out.get(9), out.get(9).contains("EntityPlayerSP#0 at 0.500 64.000 0.500 motion -0.000 0.050 1.500"));
        assertTrue(out.get(11), out.get(11).contains("EntityPlayerSP#0 at 0.500 64.119 4.075"));
        assertTrue(out.get(11), out.get(11).contains("sprinting true"));
    }

    @Test
    public void noDashWithoutShieldOnLowHungerAfterTheWindowOrDuringCooldown() throws Exception {
        // Five ticks pass between the two presses here: the tick after the first press, then "tick
        // 4". That is one too many for the window.
        String[] late = {"press forward", "tick", "release forward", "tick 4", "press forward", "tick", "release forward", "tick 10"};
        String[] inTime = {"press forward", "tick", "release forward", "tick 3", "press forward", "tick", "release forward", "tick"};
        // By index: the first tap (2 to 7) has no shield. The second (12 to 17) has food 6. The
        // late tap misses the window. The in-time tap dashes on index 34. The final tap, two ticks
        // later, falls in the cooldown. Food 7 is thus the lowest level that allows a dash.
        List<String> out = play(DOUBLE_TAP, new String[] {"release forward", "tick", "hold shield", "set food 6"}, DOUBLE_TAP,
                new String[] {"release forward", "tick", "set food 7"}, late, inTime, DOUBLE_TAP);

        String all = String.join("", out);
        assertEquals(1, count(all, WHOOSH));
        // The one dash is the second press three ticks after the first, just inside the window.
        assertTrue(out.get(34).startsWith(WHOOSH));
    }

    @Test
    public void raisedShieldDashBashesTheMobInFrontOnly() throws Exception {
        // Mob #1 stands 3 blocks ahead and mob #2 stands 3 blocks behind. The off-hand shield is
        // raised before the tap. The hit lands on the tick after the dash (index 12), not on the
        // dash tick itself.
        List<String> out = play(new String[] {"spawn monster 0.5 64 3.5", "spawn monster 0.5 64 -2.5", "hold off shield", "use"},
                DOUBLE_TAP, new String[] {"tick", "look", "entities"});

        assertEquals("hit EntityMob#1 8.000 health 12.000\n"
                + "sound bash.iron_hit PLAYERS at 0.500 64.000 3.500 volume 1.000 pitch 0.900\n"
                + "sound bash.shield_block PLAYERS at 0.500 64.000 3.500 volume 0.800 pitch 0.800\n"
                + "particle CRIT at 0.500 64.975 3.500 count 12\n"
                + "particle CRIT_MAGIC at 0.500 64.975 3.500 count 6\n", out.get(12));
        // The impact message comes back: a shake of 2.5 over 7 ticks, one tick in, and no flash.
        assertTrue(out.get(13), out.get(13).contains("camera yaw 0.718 pitch -1.494 roll -0.852"));
        // The impact effect shakes the camera but draws no flash rect.
        assertFalse(out.get(13), out.get(13).contains("rect"));
        // Only the mob ahead is knocked, 0.5 up and 1.0 forward. The mob behind keeps zero motion.
        assertTrue(out.get(14), out.get(14).contains("EntityMob#1 at 0.500 64.000 3.500 motion -0.000 0.500 1.000"));
        assertTrue(out.get(14), out.get(14).contains("EntityMob#2 at 0.500 64.000 -2.500 motion 0.000 0.000 0.000"));
    }

    @Test
    public void serverRefusesABashMessageForATargetBehindOrOutsideTheConeOrTooSoonAfterTheLast() {
        WorldServer world = new WorldServer();
        EntityPlayerSP player = new EntityPlayerSP(world);
        player.func_70107_b(0.5, 64, 0.5);
        player.offHand = new ItemStack(new ItemShield());
        player.handActive = true;
        EntityMob behind = new EntityMob(world);
        behind.func_70107_b(0.5, 64, -0.5);
        EntityMob beside = new EntityMob(world);
        beside.func_70107_b(1.4, 64, 1.0);
        EntityMob ahead = new EntityMob(world);
        ahead.func_70107_b(0.5, 64, 2.0);
        // The handler finds the sender through this server context's play handler.
        MessageContext context = new MessageContext(Side.SERVER, new NetHandlerPlayServer(player));
        for (EntityMob mob : new EntityMob[] {behind, beside, ahead}) {
            world.addEntity(mob);
            // One message per mob, each sent right after that mob is added. Only the mob at z 2.0,
            // straight ahead, is hit. The one at x 1.4 z 1.0 lies about 61 degrees off the facing
            // and is refused.
            new DashImpactNetwork.Handler().onMessage(new DashImpactNetwork.DashImpactMessage(mob.func_145782_y()), context);
        }

        // Sent at the same world time as the accepted hit, so it is refused. After 19 more ticks
        // it is still refused, as the value of 12 below shows.
        new DashImpactNetwork.Handler().onMessage(new DashImpactNetwork.DashImpactMessage(ahead.func_145782_y()), context);
        world.time += 19;
        new DashImpactNetwork.Handler().onMessage(new DashImpactNetwork.DashImpactMessage(ahead.func_145782_y()), context);

        assertEquals(20.0F, behind.func_110143_aJ(), 0.0F);
        assertEquals(20.0F, beside.func_110143_aJ(), 0.0F);
        assertEquals(12.0F, ahead.func_110143_aJ(), 0.0F);
        world.time += 1;
        // Twenty ticks after the first hit, the bash is accepted again: 8 more damage takes the
        // value from 12 to 4.
        new DashImpactNetwork.Handler().onMessage(new DashImpactNetwork.DashImpactMessage(ahead.func_145782_y()), context);
        assertEquals(4.0F, ahead.func_110143_aJ(), 0.0F);
    }

    @Test
    public void hudShowsTheDashStateByGuiScaleAndTheFovFollowsTheDash() throws Exception {
        // The same text is drawn at y 210 for guiscale 0, 455 for 1, 220 for 2 and 105 for 4.
        // After the dash, five ticks, a quarter second, take the countdown from 1.5s to 1.3s at
        // one decimal. The fov goes from 1.080 to 1.000 and then to 1.050 on the next tick.
        List<String> out = play(new String[] {"hold shield", "look", "set guiscale 1", "look", "set guiscale 2", "look",
                "set guiscale 4", "look", "set guiscale 0"}, DOUBLE_TAP,
                new String[] {"look", "tick 5", "look", "tick", "look", "set food 6", "look", "hold nothing", "look"});

        assertTrue(out.get(3), out.get(3).startsWith("text \"DASH: READY\" 10.0 210.0 0x00FFFFFF"));
        assertTrue(out.get(5), out.get(5).startsWith("text \"DASH: READY\" 10.0 455.0"));
        assertTrue(out.get(7), out.get(7).startsWith("text \"DASH: READY\" 10.0 220.0"));
        assertTrue(out.get(9), out.get(9).startsWith("text \"DASH: READY\" 10.0 105.0"));
        assertTrue(out.get(17), out.get(17).startsWith("text \"DASH: 1.5s\" 10.0 210.0 0x00FFFFFF"));
        assertTrue(out.get(17), out.get(17).contains("fov 1.080"));
        assertTrue(out.get(19), out.get(19).startsWith("text \"DASH: 1.3s\""));
        assertTrue(out.get(19), out.get(19).contains("fov 1.000"));
        assertTrue(out.get(21), out.get(21).contains("fov 1.050"));
        // At food 6 the line turns red and reads OBSTRUCTED. A LOW HUNGER line is added 9 pixels
        // lower.
        assertTrue(out.get(23), out.get(23).startsWith(
                "text \"DASH: OBSTRUCTED\" 10.0 210.0 0x00FF5555\ntext \"LOW HUNGER\" 10.0 219.0 0x00FF5555\n"));
        // With no shield held, no HUD text is drawn at all.
        assertFalse(out.get(25), out.get(25).contains("text"));
    }
}
