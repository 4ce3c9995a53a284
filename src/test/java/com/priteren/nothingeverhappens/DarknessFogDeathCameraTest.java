/*
 * Checks darkness damage, fog, the Nether and End tint and the death camera by running a whole
 * game through Game.play. Each test reads the printed output of its commands by index: entry 0 is
 * start-up and entry i belongs to the i-th command.
 */
package com.priteren.nothingeverhappens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DarknessFogDeathCameraTest {

    private static final String DARK_HIT = "hit EntityPlayerSP#0 1.000";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The fog density and colour lines of a frame.
     */
    private static String fog(String frame) {
        // Cuts from "fog density" up to, but not including, "\nfov". A frame must therefore print
        // its fog lines before a fov line, or indexOf gives -1 and substring throws.
        return frame.substring(frame.indexOf("fog density"), frame.indexOf("\nfov"));
    }

    @Test
    public void darknessHurtsAfterTenSecondsThenEveryTwo() throws Exception {
        // The 238 ticks print no hit, and the next tick (the 239th in the dark) does, taking
        // health from 20 to 19. After 39 quiet ticks, the 40th brings the next hit and health 18.
        List<String> out = Game.play(folder.getRoot(), "set light 0", "set skylight 0", "tick 238", "tick 1", "tick 39",
                "tick 1");

        assertFalse(out.get(3).contains("hit"));
        assertEquals("hit EntityPlayerSP#0 1.000 health 19.000\n", out.get(4));
        assertFalse(out.get(5).contains("hit"));
        assertEquals("hit EntityPlayerSP#0 1.000 health 18.000\n", out.get(6));
    }

    @Test
    public void nightCountsBlockLightOnlyAndLightResetsTheCount() throws Exception {
        // The light-8 tick clears the count. After it, 238 dark ticks still print no hit and the
        // 239th does, the same figure as in the darkness test. The earlier 100 night ticks are not
        // carried over.
        List<String> out = Game.play(folder.getRoot(), "tick 300", "set time 14000", "tick 100", "set light 8", "tick 1",
                "set light 0", "tick 238", "tick 1");

        // By day the full sky keeps the player safe; at night it does not.
        assertFalse(out.get(1).contains("hit"));
        assertFalse(out.get(7).contains("hit"));
        assertTrue(out.get(8), out.get(8).contains(DARK_HIT));
    }

    @Test
    public void fogFollowsTimeAndDimension() throws Exception {
        // Density and colour by case: day 0.030 blue, time 12000 0.075, time 13000 0.120 black,
        // dimension -1 0.060 and dimension 1 0.040.
        List<String> out = Game.play(folder.getRoot(), "look", "set time 12000", "look", "set time 13000", "look",
                "set dimension -1", "look", "set dimension 1", "look");

        assertEquals("fog density 0.030\nfog colour 0.650 0.800 1.000", fog(out.get(1)));
        assertEquals("fog density 0.075\nfog colour 0.850 0.650 0.550", fog(out.get(3)));
        assertEquals("fog density 0.120\nfog colour 0.000 0.000 0.000", fog(out.get(5)));
        assertEquals("fog density 0.060\nfog colour 0.210 0.090 0.050", fog(out.get(7)));
        assertEquals("fog density 0.040\nfog colour 0.130 0.090 0.170", fog(out.get(9)));
    }

    @Test
    public void hurtFogThickensRedThenFadesAndTheOptionOffLeavesFogAlone() throws Exception {
        // One tick after the hit, fog is partway (0.087). After three ticks it is at its thickest
        // (0.200, red). Twenty ticks after the hit it is back to day fog. With the option off,
        // density prints "game" and the colour differs from the mod's day colour.
        List<String> out = Game.play(folder.getRoot(), "spawn monster 0.5 64 2", "attack 1", "tick", "look", "tick 2",
                "look", "tick 17", "look", "config dynamicFog false", "attack 1", "tick 3", "look");

        assertEquals("fog density 0.087\nfog colour 0.550 0.540 0.673", fog(out.get(4)));
        assertEquals("fog density 0.200\nfog colour 0.350 0.020 0.020", fog(out.get(6)));
        assertEquals("fog density 0.030\nfog colour 0.650 0.800 1.000", fog(out.get(8)));
        assertEquals("fog density game\nfog colour 0.700 0.800 1.000", fog(out.get(12)));
    }

    @Test
    public void netherAndEndAreTintedDark() throws Exception {
        // The overworld draws no rect. Dimensions -1 and 1 both draw the same full-size 427 by 240
        // rect.
        List<String> out = Game.play(folder.getRoot(), "look", "set dimension -1", "look", "set dimension 1", "look");

        assertFalse(out.get(1).contains("rect"));
        assertTrue(out.get(3), out.get(3).contains("rect 0 0 427 240 0x2D000000"));
        assertTrue(out.get(5), out.get(5).contains("rect 0 0 427 240 0x2D000000"));
    }

    @Test
    public void deathSwitchesToThirdPersonUntilRespawn() throws Exception {
        // Both switches take one tick. The look right after death shows no player, the look after
        // a tick does, and after respawn the player stays drawn until the next tick.
        List<String> out = Game.play(folder.getRoot(), "set health 0", "look", "tick", "look", "respawn", "look", "tick",
                "look");

        assertFalse(out.get(2).contains("player "));
        assertTrue(out.get(4), out.get(4).contains("player EntityPlayerSP#0"));
        assertTrue(out.get(6), out.get(6).contains("player EntityPlayerSP#0"));
        assertFalse(out.get(8).contains("player "));
    }
}
