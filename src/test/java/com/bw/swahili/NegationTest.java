package com.bw.swahili;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * The negation rules, each drawn until its case comes up.
 */
class NegationTest {

    /* task and solution of the first drawn case with these English names */
    private static String[] draw(String subjectname, String tempusname, String verbname) {
	// The names below are English, so the default locale is set before the Negation is built.
	Locale.setDefault(Locale.ENGLISH);
	Negation negation = new Negation();
	// shuffle runs after each check, so the constructor's draw is checked first. The loop gives up
	// after 100000 draws.
	for (int i = 0; i < 100000; i++, negation.shuffle()) {
	    if (negation.getSubjectName().contentEquals(subjectname) && negation.getTempusName().contentEquals(tempusname)
		&& negation.getVerbName().contentEquals(verbname)) {
		// Order: subject, tense, verb, then their negated forms.
		return new String[] { negation.getSubject(), negation.getTempus(), negation.getVerb(),
		    negation.getNegSubject(), negation.getNegTempus(), negation.getNegVerb() };
	    }
	}
	// fail throws; the return only satisfies the compiler.
	return fail("never drawn: " + subjectname + ", " + tempusname + ", " + verbname);
    }

    @Test
    void tenses() {
	/* the present "have" takes no tense marker and no "ku" */
	assertArrayEquals(new String[] { "ni", "", "na", "si", "", "na" }, draw("I", "present", "have"));
	/* past gives "ku", perfect "ja" */
	assertArrayEquals(new String[] { "tu", "li", "kula", "hatu", "ku", "la" }, draw("we", "simple past", "eat"));
	assertArrayEquals(new String[] { "a", "me", "sema", "ha", "ja", "sema" }, draw("he/she/it", "past perfect", "speak"));
	/* the present turns a final -a into -i */
	assertArrayEquals(new String[] { "ni", "na", "sema", "si", "", "semi" }, draw("I", "present", "speak"));
	/* the class marker u takes "ha" in front, unlike the second person */
	assertArrayEquals(new String[] { "u", "li", "kula", "hau", "ku", "la" }, draw("m/mi sn.", "simple past", "eat"));
    }
}
