package com.bw.swahili;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Builds random numbers, alone or counting a noun, together with the Swahili words used as the
 * solution.
 */
public class Numbers {
    /**
     * Index 0 of nouncheat and indices 0-1 of nounprefixes stand for "no noun".
     */
    public static final String[] nouncheat = { /* noun classes */
			"-", "m/wa", "m/mi", "ki/vi", "N", "-/ma", "U", "Pa", "ku" };
    /**
     * Read at 2 * class + numerus, so it needs two entries per nouncheat class; "-" means the unit
     * word is used unchanged.
     */
    public static final String[] nounprefixes = { /* singular and plural number prefixes in pairs */
			"-", "-",  "m", "wa",  "m", "mi",  "ki", "vi",  "-", "-",  "-", "ma",
			"m", "-",  "pa", "pa",  "ku", "ku" };

    private static final String[] units = {
			"sifuri", "moja", "mbili", "tatu", "nne", "tano", "sita", "saba", "nane", "tisa" };
    private static final String[] tens = {
			"", "kumi", "ishirini", "thelathini", "arobaini", "hamsini", "sitini", "sabini", "themanini", "tisini" };
    /* stems that take the class prefix; sita, saba and tisa never change */
    private static final String[] stems = {
			null, "moja", "wili", "tatu", "nne", "tano", null, null, "nane", null };

    /**
     * Index 2 * i is the singular and 2 * i + 1 the plural of noun i; nounclasses and both name
     * lists need one entry per pair.
     */
    private static final String[] nouns = { /* singular and plural in pairs */
			"mtu", "watu",  "mtoto", "watoto",  "mti", "miti",  "kitabu", "vitabu",  "kiti", "viti",
			"ndizi", "ndizi",  "nyumba", "nyumba",  "jicho", "macho",  "yai", "mayai",
			"ufunguo", "funguo",  "mahali", "mahali" };
    private static final int[] nounclasses = { /* index into nouncheat */
			1, 1, 2, 3, 3, 4, 4, 5, 5, 6, 7 };
    private static final int nounsz = nounclasses.length;
    private String[] nounnames;
    private static final String[] nounnames_de = {
			"Mensch", "Kind", "Baum", "Buch", "Stuhl", "Banane", "Haus", "Auge", "Ei", "Schl\u00fcssel", "Ort" };
    private static final String[] nounnames_en = {
			"person", "child", "tree", "book", "chair", "banana", "house", "eye", "egg", "key", "place" };

    /* categories: 0-9 with noun, 0-9, 10-99, 100-999, 1000- */
    public static final int wrongnrsz = 5;
    /**
     * Bounds are inclusive. Category 0 starts at 1, so stems[0] is never read.
     */
    private static final int[] lowest  = { 1, 0, 10, 100, 1000 };
    private static final int[] highest = { 9, 9, 99, 999, 999999 };

    //-------------------------------------------------------------------------

    /* statistics */
    private int K; /* number of answered words */
    private int Y; /* number of solved words */
    private int N; /* number of unsolved words */
    private int[] wrongnumbers = new int[wrongnrsz];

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
     * Returns the field itself, so callers see the live counts and can change them.
     */
    public int[] getWrongNumbers() {
	return wrongnumbers;
    }

    //-------------------------------------------------------------------------

    private Random rnd = new Random();

    /* task */
    private int categoryN;
    private String task;
    private String nounname;
    private String classname;

    /* solution */
    private String solution;

    public String getTask() {
	return task;
    }

    public String getNounName() {
	return nounname;
    }

    public String getClassName() {
	return classname;
    }

    public String getSolution() {
	return solution;
    }

    //-------------------------------------------------------------------------

    /* Swahili words of n (0 to 999999) */
    static String spell(int n) {
	List<String> parts = new ArrayList<>();
	// For n in range, n / 1000 is at most 999, so this recurses only once. For 4711 the parts are
	// "elfu nne", "mia saba", "kumi" and "moja".
	if (n >= 1000) {
	    parts.add("elfu " + spell(n / 1000));
	}
	if (n % 1000 >= 100) {
	    parts.add("mia " + units[n / 100 % 10]);
	}
	if (n % 100 >= 10) {
	    parts.add(tens[n / 10 % 10]);
	}
	if (n % 10 > 0) {
	    parts.add(units[n % 10]);
	}
	// Within range this happens only for 0.
	if (parts.isEmpty()) {
	    return units[0];
	}
	/* "na" before the last of several parts */
	int last = parts.size() - 1;
	// For 235 this gives "mia mbili thelathini na tano". A single part, such as 200, gives "mia
	// mbili" with no "na".
	return last == 0 ? parts.get(0) : String.join(" ", parts.subList(0, last)) + " na " + parts.get(last);
    }

    /* set new category, number and noun and also create solution */
    public void shuffle() {
	categoryN = rnd.nextInt(wrongnrsz);
	int number = lowest[categoryN] + rnd.nextInt(highest[categoryN] - lowest[categoryN] + 1);
	if (categoryN == 0) { /* with noun */
	    int nounN = rnd.nextInt(nounsz);
	    // Only exactly one takes the singular.
	    int numerus = (number == 1 ? 0 : 1); /* singular or plural */
	    String prefix = nounprefixes[2 * nounclasses[nounN] + numerus];
	    // The task always shows the singular noun, whatever the number.
	    task = number + " " + nouns[2 * nounN];
	    nounname = nounnames[nounN];
	    classname = nouncheat[nounclasses[nounN]];
	    // 3 kitabu gives "vi" + "tatu" = "vitatu". 7 has no stem, so 7 mti gives "miti saba". The
	    // ndizi class has prefix "-", so 2 ndizi gives "ndizi mbili".
	    solution = nouns[2 * nounN + numerus] + " " +
		(stems[number] == null || prefix.contentEquals("-") ? units[number] : prefix + stems[number]);
	} else {
	    task = Integer.toString(number);
	    nounname = "-";
	    classname = nouncheat[0];
	    solution = spell(number);
	}
    }

    /* record right answer */
    public void right() {
	K++; Y++;
    }

    /* record mistake when user didn't know solution */
    public void wrong() {
	K++; N++;
	// Counts the category of the task drawn by the last shuffle.
	wrongnumbers[categoryN]++;
    }

    /* initialize */
    public Numbers() {
	// nounnames must be set before shuffle, which reads it for category 0 tasks.
	if (Locale.getDefault().getLanguage().contentEquals("de")) {
	    nounnames = nounnames_de;
	} else {
	    nounnames = nounnames_en;
	}
	shuffle();
    }
}
