/*
 * Generates random Swahili negation drills. shuffle picks a subject marker, a tense marker and a
 * verb by index from parallel tables, then builds the positive task parts and their negated
 * counterparts, which the getters expose. The constructor chooses German or English label tables
 * from the default locale and then calls reset and shuffle, so the getters and the statistics maps
 * are filled before first use. right and wrong score the task currently held, so they belong
 * before the next shuffle. wrong also raises per-subject, per-tense and per-pair counts keyed by
 * marker strings.
 */
package com.bw.swahili;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class Negation {
    /**
     * Index-aligned with both subjectnames tables, 20 entries each; some markers repeat (u sits at
     * 1, 12 and 14), so code that must tell them apart uses the index.
     */
    public static final String[] subjects = { /* subject markers */
			"ni", "u", "a", "tu",  "m", "wa",  "ki", "vi",  "i", "zi",  "li", "ya",
			"u",  "i", "u", "zi",  "ku",  "pa", "m",  "ku"
    			}; 
    private static final int subjectsz = subjects.length;
    private String[] subjectnames;
    private static final String[] subjectnames_de = {
			"ich", "du", "er/sie/es", "wir", "ihr", "sie", "ki/vi Sn.", "ki/vi Pl.", "N Sn.", "N Pl.",
			"-/ma Sn.", "-/ma Pl.", "m/mi Sn.", "m/mi Pl.", "U Sn.", "U Pl.", "Pa allg.", "Pa best.", "Pa r\u00e4uml.", "ku"};
    private static final String[] subjectnames_en = {
			"I", "you", "he/she/it", "we", "you", "they", "ki/vi sn.", "ki/vi pl.", "N sn.", "N pl.",
			"-/ma sn.", "-/ma pl.", "m/mi sn.", "m/mi pl.", "U sn.", "U pl.", "Pa gen.", "Pa spec.", "Pa ins.", "ku"};
    
    public static final String[] subjectscheat = { /* positive and negative subject markers */
			"ni", "si",  "u",  "hu",  "a", "ha",  "tu", "hatu",  "m", "ham",  "wa", "hawa",
			"ki/vi",  "ki/vi",  "N",  "i/zi",  "-/ma", "li/ya",  "m/mi",  "u/i", "U", "u/zi",
			"Pa", "ku/pa/m", "ku", "ku"};    
    public static final int subjectscheatsz = subjectscheat.length;
    
    /**
     * Index-aligned with both tempusnames tables; shuffle maps each of these eight to a negative
     * form.
     */
    public static final String[] tempi = { /* tense markers */
			"li", "me", "na", "ta", "e", "ki", "nge", "ngali" };
    private static final int tempisz = tempi.length;
    private String[] tempusnames;
    private static final String[] tempusnames_de = {"Imperfekt", "Perfekt", "Pr\u00e4sens", "Zukunft", "Optativ",
						    "Konditional", "M\u00f6glichkeit", "M\u00f6glichkeit Vergangenheit"};
    private static final String[] tempusnames_en = {"simple past", "past perfect", "present", "future", "subjunctive",
						    "conditional", "conditional future", "conditional past"};
    public static final String[] tempicheat = { 
			"ku", "ja", "- [a/i]", "ta", "si", "sipo", "singe", "singali" };
    public static final int tempicheatsz = tempicheat.length;

    /* the translations are *not* optional */
    private static final String[] verbs = { 
			"la", "se-ma", "to-ka", "wa", "na"};
    /**
     * A verb with a hyphen gets no ku prefix in shuffle, and the hyphen is stripped from both
     * forms afterwards, so se-ma shows as sema.
     */
    private static final int verbsz = verbs.length;
    private String[] verbnames;
    private static final String[] verbnames_de = {"essen", "sprechen", "herkommen", "sein", "haben"};
    private static final String[] verbnames_en = {"eat", "speak", "come from", "be", "have"};
    
    //-------------------------------------------------------------------------
    
    /* statistics */
    private int K; /* number of answered words */
    private int Y; /* number of solved words */
    private int N; /* number of unsolved words */
    /**
     * Keyed by marker string, so duplicated subject markers share one counter; combo keys join
     * subject and tense with a comma, as in "ni,li".
     */
    private Map<String,Integer> wrongsubjects = new HashMap<>();
    private Map<String,Integer> wrongtempi = new HashMap<>();
    private Map<String,Integer> wrongcombo = new HashMap<>();
    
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
     * Returns the field itself, so callers see later updates and can change the counts.
     */
    public Map<String,Integer> getWrongSubjects() {
	return wrongsubjects;
    }
    
    public Map<String,Integer> getWrongTempi() {
	return wrongtempi;
    }

    public Map<String,Integer> getWrongCombo() {
	return wrongcombo;
    }
    
    //-------------------------------------------------------------------------

    private Random rnd = new Random();
    
    /* task (N: numeric. subject/tempus/verb are grammatical structures,
              subjectnames/tempusnames/verbnames are respective translations) */
    private int subjectN;
    /**
     * The index fields keep the original table positions, which wrong() and several checks in
     * shuffle rely on after subject, tempus and verb are rewritten for display.
     */
    private String subject;
    private String subjectname;
    private int tempusN;
    private String tempus;
    private String tempusname;
    private int verbN;
    private String verb;
    private String verbname;
    
    private String negsubject;
    private String negtempus;
    private String negverb;
    
    public String getSubject() {
	return subject;
    }
    
    public String getSubjectName() {
	return subjectname;
    }
    
    public String getTempus() {
	return tempus;
    }
    
    public String getTempusName() {
	return tempusname;
    }
    
    public String getVerb() {
	return verb;
    }
    
    public String getVerbName() {
	return verbname;
    }    

    /* solution */
    public String getNegSubject() {
	return negsubject;
    }
    
    public String getNegTempus() {
	return negtempus;
    }
    
    public String getNegVerb() {
	return negverb;
    }
    
    //-------------------------------------------------------------------------

    /* set new subject, tempus, and verb and also create solution */
    public void shuffle() {
	// Each index is drawn uniformly and independently, so any subject-tense-verb triple can come
	// up, including the previous one again.
	subjectN = rnd.nextInt(subjectsz);
	subject = subjects[subjectN];	
	subjectname = subjectnames[subjectN];
	tempusN = rnd.nextInt(tempisz);
	tempus = tempi[tempusN];
	tempusname = tempusnames[tempusN];
	verbN = rnd.nextInt(verbsz);
	verb = verbs[verbN];
	verbname = verbnames[verbN];
	
	// The subjunctive swaps a final a for e, so la becomes le; later checks read verbs[verbN]
	// because verb may already differ.
	if (tempus.contentEquals("e")) {
	    verb = verb.replaceAll("a$", "e"); /* -a -> -e */
	}
	
	/* ---- solution ---- */
	negsubject = "";
	negtempus = "";
	negverb = verb;
	/* -- verb -- */
	if (tempus.contentEquals("li")) { /* past */
	    negtempus = "ku";
	} else if (tempus.contentEquals("me")) { /* perfect */
 	    negtempus = "ja";
	} else if (tempus.contentEquals("na")) { /* present (simple) */
	    negtempus = "";
	    // The verb na keeps its ending; other present-tense verbs end in i, so se-ma becomes
	    // se-mi.
	    if (!verbs[verbN].contentEquals("na")) {
		negverb = verb.replaceAll("a$", "i"); /* -a -> -i */
	    }
	} else if (tempus.contentEquals("ta")) { /* future */
	    negtempus = "ta";
	} else if (tempus.contentEquals("e")) {  /* subjunctive */
	    negtempus = "si";
	} else if (tempus.contentEquals("ki")) { /* conditional */
	    negtempus = "sipo";
	} else if (tempus.contentEquals("nge") || tempus.contentEquals("ngali")) {
	    negtempus = "si" + tempus;
	} else {
	    // Fallback text for a tense without a branch; all eight entries of tempi have a branch
	    // above.
	    negtempus = "(tempus '" + tempus + "' not supported)";
	}
	/* -- subject -- */
	if (!(tempus.contentEquals("e") || tempus.contentEquals("ki") || tempus.contentEquals("nge") || tempus.contentEquals("ngali"))) {
	    if (subject.contentEquals("ni")) {
		negsubject = "si";
	    } else if (subjectN == 1) { /* u (you), not the class marker u */
		negsubject = "hu";
	    } else if (subject.contentEquals("a")) {
		negsubject = "ha";
	    } else {
		negsubject = "ha" + subject;
	    }
	} else {
	    negsubject = subject;
	}
	/* -- verb -- */
	if (verbs[verbN].contentEquals("wa") && tempus.contentEquals("na") &&	/* na wa (positive) <-> si (negative) */
	    (subject.contentEquals("ni") || subject.contentEquals("u") || subject.contentEquals("a") ||
	    subject.contentEquals("tu") || subject.contentEquals("m") || subject.contentEquals("wa"))) {
	    
	    /* ni (positive) <-> si (negative) */
	    subject = ""; tempus = ""; verb = "ni";
	    // With verb wa in the present and a subject whose marker string is ni, u, a, tu, m or wa,
	    // the task collapses to ni and the solution to si, with empty subject and tense parts.
	    negsubject = ""; negtempus = ""; negverb = "si";
	} else if (verbs[verbN].contentEquals("na")) {
	    // For na, the tense na is dropped, e uses we, and other tenses use wa with " na" appended
	    // below; ta gives the task ni|ta|kuwa na and the solution si|ta|kuwa na.
	    if (tempus.contentEquals("na")) { /* tense marker na is not used with verb na */
		tempus = "";
	    } else if (tempus.contentEquals("e")) {
		verb = "we"; negverb = "we";
	    } else { /* e.g. nata, ninge */
		verb = "wa"; negverb = "wa";
	    }
	}
	/* -- grammatical structures -- */
	if (!verb.contains("-") && !verb.contentEquals("ni")) { 
	    /* prepend "ku" to infinitive verb form */
	    if (!(tempus.contentEquals("e") || tempus.contentEquals("ki") || (verbs[verbN].contentEquals("na") && tempi[tempusN].contentEquals("na"))))
		verb = "ku" + verb;
	    // Task forms get ku except after e, ki, and na with tense na; negative forms get ku only
	    // after ta, ki, nge and ngali, so li gives kula against la.
	    if (tempus.contentEquals("ta") || tempus.contentEquals("ki") ||
		tempus.contentEquals("nge") || tempus.contentEquals("ngali"))
		negverb = "ku" + negverb;
	}	
	// Tests the original tables, because tempus may already have been blanked.
	if (verbs[verbN].contentEquals("na")) {
	    if (!tempi[tempusN].contentEquals("na")) {
		verb = verb + " na";
		negverb = negverb + " na";
	    }
	} else {
	    /* remove "-" from task */
	    verb = verb.replace("-", "");
	    // For example, tu with na and se-ma gives the task tu|na|sema and the solution hatu||semi.
	    negverb = negverb.replace("-", "");
	}	
	
	// Blanking e has to come last, because the subject and ku steps above test for it; the task
	// then shows no tense part, as in ni||le against ni|si|le.
	if (tempus.contentEquals("e")) { /* e (subjunctive) */
	    tempus = "";
	}
    }
    
    /* record right answer */
    public void right() {
    	// Each recorded answer increments K and exactly one of Y or N, so K always equals Y plus
    	// N.
    	K++; Y++;
    }
    
    /* record mistake when user didn't know solution */
    public void wrong() {
    	K++; N++;
	// Relies on reset having seeded every key with 0, which the constructor does before any call.
	wrongsubjects.put(subjects[subjectN], wrongsubjects.get(subjects[subjectN]) + 1);
	wrongtempi.put(tempi[tempusN], wrongtempi.get(tempi[tempusN]) + 1);
	String combo = subjects[subjectN] + "," + tempi[tempusN];
	wrongcombo.put(combo, wrongcombo.get(combo) + 1);
    }
    
    /* reset user statistics */
    public void reset() {
	K = 0;
	Y = 0;
	N = 0;
    
	// Duplicate markers are simply set to 0 again, so the map holds one entry per distinct string.
	for (String s : subjects) {
	    wrongsubjects.put(s, 0);
	}
	for (String t : tempi) {
	    wrongtempi.put(t, 0);
	}
	for (String s : subjects) {
	    for (String t : tempi) {
		wrongcombo.put(s + "," + t, 0);
	    }
	}
    }

    /* initialize */
    public Negation() {
        // Only a German default language selects the German labels; every other language gets
        // English.
        if (Locale.getDefault().getLanguage().contentEquals("de")) {
	    subjectnames = subjectnames_de;
	    tempusnames = tempusnames_de;
	    verbnames = verbnames_de;
        } else {
	    subjectnames = subjectnames_en;
	    tempusnames = tempusnames_en;
	    verbnames = verbnames_en;
	}
	// reset seeds the counters before shuffle fills the task fields, so a new object is ready for
	// the getters and for wrong() at once.
	reset();
    	shuffle();
    }
}
