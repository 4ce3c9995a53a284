package com.priteren.nothingeverhappens;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Starts the stand-in game as the run command does, in a JVM of its own so that the mod's static
 * state starts fresh, types the commands and splits what it printed by command.
 */
final class Game {

    private Game() {
    }

    /**
     * Element 0 is what the game printed as it started, element i what the i-th command printed.
     */
    static List<String> play(File gameDir, String... commands) throws Exception {
        return play(gameDir, Arrays.asList(commands));
    }

    /**
     * The commands, then "tick" the given number of times, each a command of its own.
     */
    static List<String> ticks(int count, String... commands) {
        List<String> all = new ArrayList<>(Arrays.asList(commands));
        all.addAll(Collections.nCopies(count, "tick"));
        return all;
    }

    static List<String> play(File gameDir, List<String> commands) throws Exception {
        File output = new File(gameDir, "output.txt");
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), "net.minecraft.client.main.Main", gameDir.getPath())
                .redirectErrorStream(true).redirectOutput(output).start();
        try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String command : commands) {
                in.write(command + "\n");
            }
            in.write("quit\n");
        }
        process.waitFor();
        List<String> sections = new ArrayList<>();
        StringBuilder section = new StringBuilder();
        for (String line : Files.readAllLines(output.toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("> ")) {
                sections.add(section.toString());
                section.setLength(0);
            } else {
                section.append(line).append('\n');
            }
        }
        sections.add(section.toString());
        return sections;
    }
}
