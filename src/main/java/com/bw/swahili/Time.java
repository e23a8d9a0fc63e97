package com.bw.swahili;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Builds random times of day together with the Swahili time used as the solution.
 */
public class Time {
    public static final String[] hourcategories = { /* parts of the day */
			"usiku", "asubuhi", "mchana", "jioni" };
    public static final String[] mincategories = { /* minutes */
			"00", "15", "30", "45", "other" };

    //-------------------------------------------------------------------------

    /* statistics */
    private int K; /* number of answered words */
    private int Y; /* number of solved words */
    private int N; /* number of unsolved words */
    private Map<String,Integer> wronghours = new HashMap<>();
    private Map<String,Integer> wrongmins = new HashMap<>();

    public int getK() {
	return K;
    }

    public int getY() {
	return Y;
    }

    public int getN() {
	return N;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String,Integer> getWrongHours() {
	return wronghours;
    }

    public Map<String,Integer> getWrongMins() {
	return wrongmins;
    }

    //-------------------------------------------------------------------------

    private Random rnd = new Random();

    /* task */
    private int hourN; /* index into hourcategories */
    private int minN;  /* index into mincategories */
    private String task;

    /* solution */
    private String solution;

    public String getTask() {
	return task;
    }

    public String getSolution() {
	return solution;
    }

    //-------------------------------------------------------------------------

    /* set new time and also create solution */
    public void shuffle() {
	int hour = rnd.nextInt(24);
	int minute;
	minN = rnd.nextInt(mincategories.length);
	if (minN < 4) {
	    minute = 15 * minN;
	} else { /* any minute but 0, 15, 30, 45 */
	    // Redrawn until off the quarter hours, so "other" never overlaps the four fixed
	    // categories.
	    do {
		minute = rnd.nextInt(60);
	    } while (minute % 15 == 0);
	}
	task = String.format("%02d:%02d", hour, minute);

	/* ---- solution ---- */
	String minutes;
	int named = hour; /* the hour that is named */
	if (minute == 0) {
	    minutes = "kamili";
	} else if (minute == 15) {
	    minutes = "na robo";
	} else if (minute == 30) {
	    minutes = "na nusu";
	} else if (minute < 30) {
	    minutes = "na dakika " + Numbers.spell(minute);
	} else { /* past the half the next hour is named */
	    // From 23:31 to 23:59 named becomes 24, which the modulo below turns into saa sita.
	    named = hour + 1;
	    minutes = (minute == 45 ? "kasoro robo" : "kasoro dakika " + Numbers.spell(60 - minute));
	}
	/* the Swahili hour counts from 6 (7:00 is saa moja) */
	int swahili = (named + 6) % 12;
	// 6:00 and 18:00 give 0, which is spoken as the twelfth hour, kumi na mbili.
	if (swahili == 0) {
	    swahili = 12;
	}
	/* the part of the day of the time shown */
	if (hour < 6 || hour >= 19) {
	    hourN = 0;
	} else if (hour < 12) {
	    hourN = 1;
	} else if (hour < 16) {
	    hourN = 2;
	} else {
	    hourN = 3;
	}
	solution = "saa " + Numbers.spell(swahili) + " " + minutes + " " + hourcategories[hourN];
    }

    /* record right answer */
    public void right() {
	K++; Y++;
    }

    /* record mistake when user didn't know solution */
    public void wrong() {
	K++; N++;
	// Relies on the constructor putting 0 for every key; a missing key would unbox null here.
	wronghours.put(hourcategories[hourN], wronghours.get(hourcategories[hourN]) + 1);
	wrongmins.put(mincategories[minN], wrongmins.get(mincategories[minN]) + 1);
    }

    /* initialize */
    public Time() {
	for (String h : hourcategories) {
	    wronghours.put(h, 0);
	}
	for (String m : mincategories) {
	    wrongmins.put(m, 0);
	}
	shuffle();
    }
}
