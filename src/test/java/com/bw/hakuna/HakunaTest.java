/*
 * Starts the program as a separate process through Terminal for each case and checks its exit
 * status and printed text. The front test covers help, version, an unknown option and console mode
 * without an area. Each drill test types the same answer script in a pseudo-terminal and checks
 * the score and the statistics table, then repeats the drill over plain pipes and expects it to
 * refuse.
 */
package com.bw.hakuna;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The program's front and the three drills, each run as a user runs it in a terminal.
 */
class HakunaTest {

    @Test
    void front() throws Exception {
	Terminal help = Terminal.run("", "--help");
	assertEquals(0, help.status());
	assertTrue(help.output().contains("Usage: com.bw.hakuna.Hakuna [OPTION]... AREA [OPTION]..."), help.output());

	Terminal version = Terminal.run("", "--version");
	assertEquals(0, version.status());
	assertTrue(version.output().contains("com.bw.hakuna.Hakuna 0.13/Java"), version.output());

	// An unknown option ends with status 1 and names the option back.
	Terminal invalid = Terminal.run("", "--nonsense");
	assertEquals(1, invalid.status());
	assertTrue(invalid.output().contains("invalid option -- '--nonsense'"), invalid.output());

	/* no area in console mode */
	Terminal none = Terminal.run("", "--console");
	assertEquals(0, none.status());
	assertTrue(none.output().contains("Areas:"), none.output());
    }

    /* reveal, right, reveal, wrong and quit */
    private static final String ANSWERS = "\ny\n\nnq\n";

    /* with pipes and no terminal the drill says so and fails */
    private static void noTerminal(String area) throws Exception {
	// Without a pseudo-terminal the process has no console, so the same answers must end in status
	// 1.
	Terminal drill = Terminal.piped(ANSWERS, area);
	assertEquals(1, drill.status());
	assertTrue(drill.output().contains("no console, run it in a terminal"), drill.output());
    }

    @Test
    void negationDrill() throws Exception {
	Terminal drill = Terminal.run(ANSWERS, "negation -l -s");
	assertEquals(0, drill.status());
	// The script answers two tasks, one with y and one with n, so the score reads 1 of 2, 50.00%.
	assertTrue(drill.output().contains("1 of 2 right (50.00%)"), drill.output());
	noTerminal("negation");
    }

    @Test
    void numbersDrill() throws Exception {
	Terminal drill = Terminal.run(ANSWERS, "numbers -l -s -x");
	assertEquals(0, drill.status());
	assertTrue(drill.output().contains("1 of 2 right (50.00%)"), drill.output());
	// The pairs after each class name match the prefix pairs of Numbers.nounprefixes, where class
	// N has "-" for both.
	assertTrue(drill.output().contains("| m/wa  |  m/wa |  | m/mi  |  m/mi |  | ki/vi | ki/vi |  | N     |  -/-  |"), drill.output());
	assertTrue(drill.output().contains("| 0-9 with noun |   0-9   |  10-99  | 100-999 |  1000-  |"), drill.output());
	noTerminal("numbers");
    }

    @Test
    void timeDrill() throws Exception {
	Terminal drill = Terminal.run(ANSWERS, "time -l -s");
	assertEquals(0, drill.status());
	assertTrue(drill.output().contains("1 of 2 right (50.00%)"), drill.output());
	assertTrue(drill.output().contains("|  usiku  | asubuhi |  mchana |   jioni ||    00 |  15 |  30 |  45 | other |"), drill.output());
	noTerminal("time");
    }
}
