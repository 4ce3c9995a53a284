/*
 * Checks the random scares over long runs, one "tick" command per tick, by parsing the sounds and
 * entities the game prints. Charging footsteps use the ground's break sound and close in on the
 * player. Paranoia footsteps sound at a distance from time to time. An animal charges and hits,
 * while monsters are left alone. A mob stops to stare and then gets its state back. Timings are
 * random, so most checks are ranges rather than exact ticks.
 */
package com.priteren.nothingeverhappens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScaresTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The numbers of each sound line with the given name and category in a section:
     * x, y, z, volume, pitch.
     */
    private static double[] sound(String section, String nameAndCategory) {
        // A line reads "sound NAME CATEGORY at x y z volume v pitch p". After splitting on spaces,
        // x, y and z are words 4 to 6, volume is word 8 and pitch is word 10. Only the first
        // matching line is returned.
        for (String line : section.split("\n")) {
            if (line.startsWith("sound " + nameAndCategory + " at ")) {
                String[] w = line.split(" ");
                return new double[] {Double.parseDouble(w[4]), Double.parseDouble(w[5]), Double.parseDouble(w[6]),
                        Double.parseDouble(w[8]), Double.parseDouble(w[10])};
            }
        }
        // Null means the section holds no such sound. ticksWith relies on this.
        return null;
    }

    /**
     * The ticks (1 for the first) on which the sound played, given the number of commands before the ticks.
     */
    private static List<Integer> ticksWith(List<String> out, int before, String nameAndCategory) {
        List<Integer> ticks = new ArrayList<>();
        // Entry 0 is start-up and the next before entries are the set-up commands, so entry i is
        // tick i - before. With before 2, entry 3 is tick 1.
        for (int i = before + 1; i < out.size(); i++) {
            if (sound(out.get(i), nameAndCategory) != null) ticks.add(i - before);
        }
        return ticks;
    }

    @Test
    public void chargingFootstepsCloseInWithTheGroundsBreakSound() throws Exception {
        // The sound name comes from the stone ground's break sound, "block.stone.break".
        List<String> out = Game.play(folder.getRoot(), Game.ticks(6000, "set light 15", "set ground stone"));
        List<Integer> ticks = ticksWith(out, 2, "block.stone.break BLOCKS");

        int first = ticks.get(0);
        assertTrue(ticks.toString(), first >= 600 && first < 6000);
        int steps = 1;
        while (steps < ticks.size() && ticks.get(steps) == first + steps) steps++;
        assertTrue(ticks.toString(), steps >= 6 && steps <= 10);

        double[] start = sound(out.get(2 + first), "block.stone.break BLOCKS");
        // Horizontal distance from the player's x and z of 0.5.
        double startDistance = Math.hypot(start[0] - 0.5, start[2] - 0.5);
        // 16 to 28 blocks, give or take the jitter of up to 0.75 on x and z.
        assertTrue(startDistance > 14.9 && startDistance < 29.1);
        assertTrue(start[3] >= 0.18 && start[3] < 0.26);
        double distance = startDistance;
        for (int step = 0; step < steps; step++) {
            double[] s = sound(out.get(2 + first + step), "block.stone.break BLOCKS");
            distance = Math.hypot(s[0] - 0.5, s[2] - 0.5);
            if (distance > 3) {
                // Along the first step's direction.
                assertTrue(((s[0] - 0.5) * (start[0] - 0.5) + (s[2] - 0.5) * (start[2] - 0.5)) / distance / startDistance > 0.5);
            }
            // Every step sounds at the player's height, 64.
            assertEquals(64.0, s[1], 1e-9);
            assertTrue(s[4] >= 0.72 && s[4] <= 0.94);
        }
        // The last step is one step's length (1.6 to 4.7 blocks) away, give or take the jitter.
        assertTrue(distance < 5.8);
    }

    @Test
    public void footstepParanoiaStepsSomewhereNearbyAgainAndAgain() throws Exception {
        // Set-up is the one light command, hence before is 1 below.
        List<String> out = Game.play(folder.getRoot(), Game.ticks(7200, "set light 15"));
        List<Integer> ticks = ticksWith(out, 1, "block.grass.step HOSTILE");

        assertTrue(ticks.toString(), ticks.size() >= 2);
        assertTrue(ticks.toString(), ticks.get(0) >= 400 && ticks.get(0) < 3600);
        int gap = ticks.get(1) - ticks.get(0);
        assertTrue(ticks.toString(), gap >= 400 && gap < 3600);
        for (int tick : ticks) {
            double[] s = sound(out.get(1 + tick), "block.grass.step HOSTILE");
            double distance = Math.hypot(s[0] - 0.5, s[2] - 0.5);
            assertTrue(distance >= 10 && distance <= 22);
            // Always half a block below the player's 64, at a fixed volume of 0.3, between 10 and
            // 22 blocks out.
            assertEquals(63.5, s[1], 1e-9);
            assertEquals(0.3, s[3], 1e-9);
            assertTrue(s[4] >= 0.85 && s[4] <= 1.15);
        }
    }

    @Test
    public void crazedAnimalChargesHitsOnceThenCoolsDownAndMonstersAreLeftAlone() throws Exception {
        // Mob stare is turned off here. Monster #1 stands 3 blocks ahead and animal #2 stands 5.
        List<String> commands = Game.ticks(60000, "set light 15", "config mobStare false",
                "spawn monster 0.5 64 3.5", "spawn animal 0.5 64 5.5");
        commands.add("entities");
        List<String> out = Game.play(folder.getRoot(), commands);

        List<Integer> hits = new ArrayList<>();
        // Entry 5 is the first tick, after the four set-up commands. A hit of 2.000 on the player
        // comes from the charging animal.
        for (int i = 5; i < out.size(); i++) {
            if (out.get(i).contains("hit EntityPlayerSP#0 2.000")) hits.add(i);
        }
        assertTrue(hits.toString(), hits.size() >= 2);
        assertTrue(hits.toString(), hits.get(1) - hits.get(0) > 600);
        // "entities" is the last command, so its output is at index commands.size().
        String entities = out.get(commands.size());
        // Seven ticks at 0.55 blocks bring it from 5 blocks away to within 1.5, facing the player.
        assertTrue(entities, entities.contains("EntityAnimal#2 at 0.500 64.000 1.650 motion 0.000 0.000 0.000 yaw -180.000"));
        // The monster has not moved from where it was spawned.
        assertTrue(entities, entities.contains("EntityMob#1 at 0.500 64.000 3.500"));
    }

    @Test
    public void mobStaresAtThePlayerThenGetsItsAnglesAndAIBack() throws Exception {
        // The stare starts on the 1200th tick after the spawn. It still holds on tick 1299. On
        // tick 1300, 100 ticks later, the mob has its zero angles and AI back.
        List<String> out = Game.play(folder.getRoot(), "spawn monster 0.5 64 5.5", "tick 1199", "entities", "tick 1",
                "entities", "tick 99", "entities", "tick 1", "entities");

        String before = "EntityMob#1 at 0.500 64.000 5.500 motion 0.000 0.000 0.000 yaw 0.000 pitch 0.000 prevyaw 0.000"
                + " prevpitch 0.000 head 0.000 0.000 body 0.000 0.000 health 20.000 noai false";
        String staring = "yaw -180.000 pitch 0.430 prevyaw -180.000 prevpitch 0.430 head -180.000 -180.000"
                + " body -180.000 -180.000 health 20.000 noai true";
        assertTrue(out.get(3), out.get(3).contains(before));
        assertTrue(out.get(5), out.get(5).contains(staring));
        assertTrue(out.get(7), out.get(7).contains(staring));
        assertTrue(out.get(9), out.get(9).contains(before));
    }

    @Test
    public void mobStareOptionOffMeansNoStareButLetsAStareUnderWayEnd() throws Exception {
        // With the option off, 1200 ticks bring no stare. The option is then on for 1200 ticks and
        // off again for 100 more, which is long enough for any stare begun to run out. By entry 9,
        // the angles are zero and AI is on.
        List<String> out = Game.play(folder.getRoot(), "config mobStare false", "spawn monster 0.5 64 5.5", "tick 1200",
                "entities", "config mobStare true", "tick 1200", "config mobStare false", "tick 100", "entities");

        assertTrue(out.get(4), out.get(4).contains("EntityMob#1 at 0.500 64.000 5.500 motion 0.000 0.000 0.000 yaw 0.000"));
        assertTrue(out.get(4), out.get(4).contains("noai false"));
        assertTrue(out.get(9), out.get(9).contains("EntityMob#1 at 0.500 64.000 5.500 motion 0.000 0.000 0.000 yaw 0.000"));
        assertTrue(out.get(9), out.get(9).contains("noai false"));
    }
}
