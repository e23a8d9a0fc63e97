/*
 * Draws tasks from one Numbers object until a wanted task appears and compares its solution, and
 * checks which category counter wrong() raises.
 */
package com.bw.swahili;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import org.junit.jupiter.api.Test;

/**
 * The number rules, each drawn until its task comes up.
 */
class NumbersTest {

    private final Numbers numbers = new Numbers();

    private String solve(String task) {
	// The check comes before shuffle, so the constructor's task is the first draw; "205" needs
	// category 3 (1 in 5) and that value (1 in 900), about once per 4500 draws.
	for (int i = 0; i < 1000000; i++, numbers.shuffle()) {
	    if (numbers.getTask().contentEquals(task)) {
		return numbers.getSolution();
	    }
	}
	return fail("never drawn: " + task);
    }

    @Test
    void plainNumbers() {
	assertEquals("sifuri", solve("0"));
	assertEquals("kumi na tatu", solve("13"));
	assertEquals("mia mbili na tano", solve("205"));
	assertEquals("mia mbili thelathini na tano", solve("235"));
	/* over 1000 a single task is too rare to draw */
	assertEquals("elfu nne mia saba kumi na moja", Numbers.spell(4711));
    }

    @Test
    void nouns() {
	assertEquals("mtu mmoja", solve("1 mtu"));
	assertEquals("vitabu vitatu", solve("3 kitabu"));
	assertEquals("miti saba", solve("7 mti"));
	assertEquals("ndizi mbili", solve("2 ndizi"));
    }

    @Test
    void wrongCountsTheCategory() {
	solve("7");
	numbers.wrong();
	solve("3 kitabu");
	numbers.wrong();
	solve("235");
	numbers.wrong();
	// Bare "7" is category 1, "3 kitabu" is category 0 and "235" is category 3.
	assertArrayEquals(new int[] { 1, 1, 0, 1, 0 }, numbers.getWrongNumbers());
    }
}
