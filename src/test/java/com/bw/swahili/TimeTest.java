/*
 * Draws times from one Time object until a wanted task appears, compares the spoken Swahili
 * solution, and checks the day-part and minute counters that wrong() raises.
 */
package com.bw.swahili;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The time rules, each drawn until its time comes up.
 */
class TimeTest {

    private final Time time = new Time();

    private String solve(String task) {
	for (int i = 0; i < 1000000; i++, time.shuffle()) {
	    if (time.getTask().contentEquals(task)) {
		return time.getSolution();
	    }
	}
	return fail("never drawn: " + task);
    }

    @Test
    void minutes() {
	assertEquals("saa moja kamili asubuhi", solve("07:00"));
	assertEquals("saa nne na robo asubuhi", solve("10:15"));
	assertEquals("saa sita na nusu usiku", solve("00:30"));
	assertEquals("saa saba na dakika kumi mchana", solve("13:10"));
	// Past the half the next hour, 19, is named: (19 + 6) % 12 = 1, moja, while jioni comes from
	// the shown hour 18.
	assertEquals("saa moja kasoro robo jioni", solve("18:45"));
	assertEquals("saa sita kasoro dakika kumi asubuhi", solve("11:50"));
    }

    @Test
    void edges() {
	/* 6:00 is the twelfth Swahili hour; 23:59 names the hour after midnight */
	assertEquals("saa kumi na mbili kamili asubuhi", solve("06:00"));
	assertEquals("saa sita kasoro dakika moja usiku", solve("23:59"));
    }

    @Test
    void wrongCountsDayPartAndMinutes() {
	solve("13:10");
	time.wrong();
	solve("13:30");
	time.wrong();
	assertEquals(Map.of("usiku", 0, "asubuhi", 0, "mchana", 2, "jioni", 0), time.getWrongHours());
	// Minute 10 falls under other and 30 under its own key; both times are hour 13, so mchana
	// counts twice.
	assertEquals(Map.of("00", 0, "15", 0, "30", 1, "45", 0, "other", 1), time.getWrongMins());
    }
}
