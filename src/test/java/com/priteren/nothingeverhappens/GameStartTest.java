/*
 * Checks start-up and the options' round trip, each test in a game process of its own on a fresh
 * temporary folder. The mod loads and writes the three options with their defaults. The config
 * command shows and changes them, and the file keeps a change for the next start. hidePlayerHead
 * decides how the player is drawn.
 */
package com.priteren.nothingeverhappens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameStartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String configFile() throws Exception {
        // The file FML suggests for MODID, under the game folder given to Game.play.
        return new String(Files.readAllBytes(new File(folder.getRoot(), "config/nothingeverhappens.cfg").toPath()),
                StandardCharsets.UTF_8);
    }

    @Test
    public void modLoadsWithItsConfigAndProxy() throws Exception {
        // With no commands, only entry 0, the start-up output, exists.
        String start = Game.play(folder.getRoot()).get(0);

        assertTrue(start, start.contains("Loaded mod Nothing Ever Happens (nothingeverhappens)"));
        assertTrue(start, start.contains("OBJLoader: domain nothingeverhappens added"));
        String config = configFile();
        assertTrue(config, config.contains("client.hidePlayerHead=true"));
        assertTrue(config, config.contains("client.mobStare=true"));
        assertTrue(config, config.contains("client.dynamicFog=true"));
    }

    @Test
    public void configScreenShowsAndAppliesEntries() throws Exception {
        // "nosuch" is not an option and "maybe" is not a boolean. Both are rejected with the usage
        // text instead of being saved.
        List<String> out = Game.play(folder.getRoot(), "config", "config hidePlayerHead false", "config nosuch true",
                "config mobStare maybe");

        assertTrue(out.get(1), out.get(1).contains("config screen \"Nothing Ever Happens\""));
        assertTrue(out.get(1), out.get(1).contains("hidePlayerHead = true\n  mobStare = true\n  dynamicFog = true"));
        assertTrue(out.get(2), out.get(2).contains("hidePlayerHead = false"));
        assertTrue(configFile().contains("client.hidePlayerHead=false"));
        assertTrue(out.get(3), out.get(3).startsWith("usage:"));
        assertTrue(out.get(4), out.get(4).startsWith("usage:"));
        // A saved option is read back on the next start.
        assertTrue(Game.play(folder.getRoot(), "config").get(1).contains("hidePlayerHead = false"));
    }

    @Test
    public void playerHeadIsHiddenUntilTheOptionIsOff() throws Exception {
        // The first look, in the default view, draws no player. After "set view 1" the player is
        // drawn with the head hidden until the option is turned off.
        List<String> out = Game.play(folder.getRoot(), "look", "set view 1", "look", "config hidePlayerHead false", "look");

        assertFalse(out.get(1), out.get(1).contains("player "));
        assertTrue(out.get(3), out.get(3).contains("player EntityPlayerSP#0 head hidden"));
        assertTrue(out.get(5), out.get(5).contains("player EntityPlayerSP#0 head shown"));
    }
}
