/*
 * Checks the shield parry. A raised shield cancels a hit and sends the damage back to the
 * attacker, with sounds and particles on the server, then a flash, zoom and shake on the client.
 * It also turns an arrow around as the player's own, lasts a short window and one attack, and
 * needs a shield and a living attacker.
 */
package com.priteren.nothingeverhappens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ShieldParryTest {

    private static final String PLAYER_HIT = "hit EntityPlayerSP#0";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private List<String> play(String... commands) throws Exception {
        String[] all = new String[commands.length + 2];
        all[0] = "set light 15";
        all[1] = "spawn monster 0.5 64 5.5";
        System.arraycopy(commands, 0, all, 2, commands.length);
        // The full output has all.length + 1 entries, with 0 for start-up, 1 for light and 2 for
        // the spawn. Starting the sublist at 2 means out.get(i) is the output of the caller's i-th
        // command.
        return Game.play(folder.getRoot(), all).subList(2, all.length + 1);
    }

    @Test
    public void parryCancelsTheHitAndSendsItBackWithEffects() throws Exception {
        // "attack 1 4" has mob #1 hit for 4. The parry sends those 4 back, taking the mob from 20
        // to 16. The particles sit at 65.62, 1.62 above the player's 64.
        List<String> out = play("hold off shield", "use", "attack 1 4", "look", "tick 2", "look");

        assertEquals("hit EntityMob#1 4.000 health 16.000\n"
                + "sound parry.hit PLAYERS at 0.500 64.000 0.500 volume 1.000 pitch 1.000\n"
                + "sound parry.ring PLAYERS at 0.500 64.000 0.500 volume 0.700 pitch 1.150\n"
                + "particle CRIT at 0.500 65.620 0.500 count 10\n", out.get(3));
        // The parry message reaches the client through the channel: zoom, white flash, shake.
        assertTrue(out.get(4), out.get(4).contains("rect 0 0 427 240 0x6EFFFFFF\ncamera yaw 0.000 pitch 0.652 roll 0.409"));
        assertTrue(out.get(4), out.get(4).contains("fov 0.780"));
        // Two ticks later the flash is fainter (0x24 instead of 0x6E) and the fov has eased from
        // 0.780 to 0.900.
        assertTrue(out.get(6), out.get(6).contains("rect 0 0 427 240 0x24FFFFFF"));
        assertTrue(out.get(6), out.get(6).contains("fov 0.900"));
    }

    @Test
    public void parriedArrowFliesBackAsThePlayers() throws Exception {
        List<String> out = play("hold shield", "use", "attack 1 4 arrow", "entities", "tick", "entities");

        assertFalse(out.get(3).contains(PLAYER_HIT));
        assertFalse(out.get(3).contains("EntityMob#1 4.000"));
        // The arrow starts at eye height with motion 2.025 forward. One tick adds that motion, so
        // z goes from 0.5 to 2.525 and y from 65.620 to 65.595.
        assertTrue(out.get(4), out.get(4).contains("EntityArrow#2 at 0.500 65.620 0.500 motion -0.000 -0.025 2.025"));
        assertTrue(out.get(4), out.get(4).contains("shooter EntityPlayerSP#0 pickup ALLOWED"));
        assertTrue(out.get(6), out.get(6).contains("EntityArrow#2 at 0.500 65.595 2.525"));
    }

    @Test
    public void windowLastsFiveTicksAndOneAttack() throws Exception {
        // Four ticks after use, the first attack is parried. The second attack in the same tick
        // already hits the player. After "stop", a new use and 5 ticks, the window is over.
        List<String> out = play("hold shield", "use", "tick 4", "attack 1 4", "attack 1 4", "stop", "use", "tick 5",
                "attack 1 4");

        assertTrue(out.get(4), out.get(4).contains("hit EntityMob#1 4.000"));
        assertTrue(out.get(5), out.get(5).startsWith(PLAYER_HIT));
        assertTrue(out.get(9), out.get(9).startsWith(PLAYER_HIT));
    }

    @Test
    public void noParryWithoutAShieldOrALivingAttacker() throws Exception {
        // Holding nothing, the attack hits the player. In darkness, the 239th tick brings the
        // 1.000 darkness hit through a raised shield, since that hit has no living attacker.
        List<String> out = play("hold shield", "use", "hold nothing", "attack 1 4", "stop", "set light 0",
                "set skylight 0", "tick 238", "hold shield", "use", "tick 1");

        assertTrue(out.get(4), out.get(4).startsWith(PLAYER_HIT));
        assertTrue(out.get(11), out.get(11).startsWith("hit EntityPlayerSP#0 1.000"));
    }
}
