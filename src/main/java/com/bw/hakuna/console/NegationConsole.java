/*
 * Drills Swahili negation in a terminal. main first turns the options into instance flags. It then
 * loops, showing the current Negation item as subject, tempus and verb parts. After an Enter or a
 * fixed delay it shows the negated parts and moves on with shuffle. With statistics enabled, the
 * user grades each answer, and right() or wrong() update the counters in the shared Negation
 * object; print_statistics reads those counters on request or when the user quits.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Negation;

import java.io.Console;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class NegationConsole {

	/**
	 * Separator printed between the three parts; it stays empty unless -b is given.
	 */
	private String  BARS        = "";
	/**
	 * Blue ANSI on and off codes wrapped around bars and statistics row labels; they are cleared
	 * when ANSI is off.
	 */
	private String  BARCOLON    = "";
	private String  BARCOLOFF   = "";
	private boolean CHEATSHEET  = false;
	/**
	 * Seconds to wait before showing the answer; 0 means wait for Enter instead.
	 */
	private int     DELAY       = 0;
	private boolean LIST        = false;
	private boolean STATISTICS  = false;
	private boolean TRANSLATE   = false;
	
	/**
	 * Whether escape codes may be written; main turns it off on Windows.
	 */
	private boolean ANSI = true;
	
	/**
	 * Erases the screen and homes the cursor; in list mode, or without ANSI, earlier items stay
	 * visible.
	 */
	public  void clear() {
		if (LIST) return ;
		
		if (ANSI) {
			System.out.print("\033[2J\033[;H");
			System.out.flush();
		}
	}

	public void cheatsheet() {
		// i walks through the tempi rows, and j, k, l and m each start a subject column block at
		// an offset of 6; the blocks give 3, 3, 3 and 4 rows of two entries, so index m reaches
		// 25.
		int i = 0, j = 0, k = 6, l = 12, m = 18;
		System.out.println("+------+--------+  +---+---+  +---+-----+  +------+------+  +------+--------+");
		// Arguments are evaluated left to right, so tempi[i] is read before tempicheat[i++]
		// advances i, and both come from the same row.
		System.out.printf ("|%-5s | %-7s|  |%2s | %2s|  |%2s | %4s|  |%5s | %5s|  |%5s | %7s|\n", Negation.tempi[i], Negation.tempicheat[i++], Negation.subjectscheat[j++], Negation.subjectscheat[j++], Negation.subjectscheat[k++], Negation.subjectscheat[k++], Negation.subjectscheat[l++], Negation.subjectscheat[l++], Negation.subjectscheat[m++], Negation.subjectscheat[m++]);
		System.out.printf ("|%-5s | %-7s|  |%2s | %2s|  |%2s | %4s|  |%5s | %5s|  |%5s | %7s|\n", Negation.tempi[i], Negation.tempicheat[i++], Negation.subjectscheat[j++], Negation.subjectscheat[j++], Negation.subjectscheat[k++], Negation.subjectscheat[k++], Negation.subjectscheat[l++], Negation.subjectscheat[l++], Negation.subjectscheat[m++], Negation.subjectscheat[m++]);
		System.out.printf ("|%-5s | %-7s|  |%2s | %2s|  |%2s | %4s|  |%5s | %5s|  |%5s | %7s|\n", Negation.tempi[i], Negation.tempicheat[i++], Negation.subjectscheat[j++], Negation.subjectscheat[j++], Negation.subjectscheat[k++], Negation.subjectscheat[k++], Negation.subjectscheat[l++], Negation.subjectscheat[l++], Negation.subjectscheat[m++], Negation.subjectscheat[m++]);
		// From the fourth row on, only the last subject block still has entries; lines below print
		// the remaining tempi rows, eight in all.
		System.out.printf ("|%-5s | %-7s|  +---+---+  +---+-----+  +------+------+  |%5s | %7s|\n", Negation.tempi[i], Negation.tempicheat[i++],                                                                                                                                            Negation.subjectscheat[m++], Negation.subjectscheat[m++]);
		System.out.printf ("|%-5s | %-7s|                                           +------+--------+\n", Negation.tempi[i], Negation.tempicheat[i++]);
		System.out.printf ("|%-5s | %-7s|\n", Negation.tempi[i], Negation.tempicheat[i++]);
		System.out.printf ("|%-5s | %-7s|\n", Negation.tempi[i], Negation.tempicheat[i++]);
		System.out.printf ("|%-5s | %-7s|\n", Negation.tempi[i], Negation.tempicheat[i++]);
		System.out.println("+------+--------+");
		System.out.println();
	}
	
	/**
	 * Holds the current item and all right/wrong counters for this session.
	 */
	private Negation negation = new Negation();
	
	
	/**
	 * Percentages are computed only when K is above zero, so an empty session prints 0.00%; e.g.
	 * Y=3 of K=4 gives 75.00%.
	 */
	public void print_statistics() {
		double percentY = 0.0d;
		double percentN = 0.0d;
		if (negation.getK() > 0) {
			percentY = 100.0d * negation.getY() / negation.getK();
			percentN = 100.0d * negation.getN() / negation.getK();
		}
		System.out.println();
		System.out.printf("%d of %d right (%.2f%%), %d of %d wrong (%.2f%%).\n", negation.getY(), negation.getK(), percentY, negation.getN(), negation.getK(), percentN);
		System.out.println();
		cheatsheet();
		for (String s: Negation.subjects)
			System.out.printf(" %2s|", s);
		System.out.printf("\n");
		for (String s: Negation.subjects)
			System.out.printf("%3d|", negation.getWrongSubjects().get(s));
		// For each tempus a label row is followed by one row of wrong counts per "subject,tempus"
		// key, with blank cells for zero.
		for (String t: Negation.tempi) {
			// The padding keeps the label 12 characters wide; e.g. tempus "ta" with 5 wrong gives
			// "(ta+---+--5)" and then "---+", filling the first four 4-character subject columns.
			System.out.printf("\n%s(%s%s-+%s%d)%s---+", ANSI ? BARCOLON : "", t, (t.length() == 4 ? "-" : (t.length() == 3 ? "--" : (t.length() == 2 ? "+--" : (t.length() == 1 ? "-+--" : "")))), negation.getWrongTempi().get(t) > 99 ? "" : (negation.getWrongTempi().get(t) > 9 ? "-" : "--"), negation.getWrongTempi().get(t), ANSI ? BARCOLOFF : "");
			// Starts at 4 because the label above already spans the first four subject columns.
			for (int i = 4; i < Negation.subjects.length; i++)
				System.out.printf("---+");
			System.out.printf("\n");
			for (String s: Negation.subjects)
				if (negation.getWrongCombo().get(s + "," + t) > 0)
					System.out.printf("%3d|", negation.getWrongCombo().get(s + "," + t));
				else
					System.out.printf("%3s|", "");
		}
		System.out.println();
		System.out.println();
	}

	/**
	 * Returns 0, which Hakuna passes to System.exit.
	 */
	public int quit() {
		if (STATISTICS) {
			print_statistics();
		}
		return 0;
	}
	
	/**
	 * -d takes the next argument as its value; a missing or non-numeric value gives 0, so the
	 * trainer waits for Enter.
	 */
	public int main(String[] args) {
		for (int i = 0; i < args.length; i++)
			if (args[i].contentEquals("-b") || args[i].contentEquals("--bars")) {
				BARS       = "|";
			} else if (args[i].contentEquals("-c") || args[i].contentEquals("--color") || args[i].contentEquals("--colour")) {
				BARCOLON   = "\033[34m";
				BARCOLOFF  = "\033[0m";
			} else if (args[i].contentEquals("-d") || args[i].contentEquals("--delay")) {
				if (i == args.length - 1) {
					DELAY      = 0;
				} else {
					try {
						i++;
						DELAY      = Integer.parseInt(args[i]);
					} catch (NumberFormatException NFE) {
						DELAY      = 0;
					}
				}
			} else if (args[i].startsWith("--delay=")) {
				try {
					DELAY      = Integer.parseInt(args[i].replaceFirst("--delay=", ""));
				} catch (NumberFormatException NFE) {
					DELAY      = 0;
				}
			} else if (args[i].contentEquals("-l") || args[i].contentEquals("--list")) {
				LIST       = true;
			} else if (args[i].contentEquals("-s") || args[i].contentEquals("--statistics")) {
				STATISTICS = true;
			} else if (args[i].contentEquals("-t") || args[i].contentEquals("--translate")) {
				TRANSLATE  = true;
			} else if (args[i].contentEquals("-x") || args[i].contentEquals("--cheatsheet")) {
				CHEATSHEET = true;
			} else if (args[i].contentEquals("--help")) {
				System.out.printf("Usage: %s [OPTION]...\n", NegationConsole.class.getName());
				System.out.println("Practice swahili negation.");
				System.out.println();
				System.out.println("  -b, --bars            show syllable bars");
				System.out.println("  -c, --colour          colour syllable bars");
				System.out.println("  -d, --delay=N         delay (if not collecting statistics)");
				System.out.println("  -l, --list            don't clear screen per word");
				System.out.println("  -s, --statistics      collect statistics");
				System.out.println("  -t, --translate       show translation on top");
				System.out.println("  -x, --cheatsheet      show cheatsheet on top");
				System.out.println("      --help            display this help and exit");
				System.out.println("      --version         output version information and exit");
				System.out.println();
				return 0;
			} else if (args[i].contentEquals("--version")) {
				System.out.printf("%s 0.09/Java\n", NegationConsole.class.getName());
				return 0;
			} else if (args[i].startsWith("--")) {
				System.err.printf("%s: invalid option -- '%s'\n", NegationConsole.class.getName(), args[i]);
				System.err.printf("Try `%s --help' for more information.\n", NegationConsole.class.getName());
				return 1;
			} else {
				System.err.printf("%s: unrecongnized option '%s'\n", NegationConsole.class.getName(), args[i].replaceFirst("-", ""));
				System.err.printf("Try `%s --help' for more information.\n", NegationConsole.class.getName());
				return 1;
			}
		
		// Runs after option parsing, so on Windows it overrides -c and any request for screen
		// clearing.
		if (System.getProperty("os.name").contains("Windows")) {
			ANSI = false;
			LIST = true;
		}
		
		if (!ANSI) {
			BARCOLON  = "";
			BARCOLOFF = "";
		}
		
		// Without -b the colour codes are never printed around an empty bar.
		String BAR = (BARS.isEmpty() ? "" : BARCOLON + BARS + BARCOLOFF);
		Console console = System.console();
		// System.console() is null when input or output is redirected, so the trainer cannot run
		// there.
		if (console == null) {
			System.err.printf("%s: no console, run it in a terminal\n", NegationConsole.class.getName());
			return 1;
		}
		
		while (true) {
			clear();
			
			// maybe display various hints
			if (CHEATSHEET) cheatsheet();
			
			if (TRANSLATE)  System.out.printf("( %s %s %s %s %s )\n", negation.getSubjectName(), BAR, negation.getTempusName(), BAR, negation.getVerbName());
			
				
			System.out.printf("%s%s%s%s%s", negation.getSubject(), BAR, negation.getTempus(), BAR, negation.getVerb());
			
			// A delay prints a newline and sleeps, so no key press is needed before the answer
			// appears.
			if (DELAY == 0) {
				console.readLine();
			} else {
				System.out.println();
				try {
					TimeUnit.SECONDS.sleep(DELAY);
				} catch (InterruptedException ie) {}
			}

			System.out.printf("%s%s%s%s%s\n", negation.getNegSubject(), BAR, negation.getNegTempus(), BAR, negation.getNegVerb());
			
			if (STATISTICS) {
				String YN = "";
				// Input is lowercased, so "YES" matches; "s" and "?" reset YN to ask again, end of
				// input counts as "q", and any other reply, including an empty line, counts as
				// wrong.
				while (YN.isEmpty()) {
					YN = Objects.requireNonNullElse(console.readLine("(y/N/s/[yn]q/?): "), "q").toLowerCase(); /* end of input quits */
					if (YN.contentEquals("y") || YN.contentEquals("yes")) {
						negation.right();
					} else if (YN.contentEquals("yq")) {
						negation.right();
						return quit();
					} else if (YN.contentEquals("q") || YN.contentEquals("quit")) {
						return quit();
					} else if (YN.contentEquals("s") || YN.contentEquals("stat")) {
						print_statistics();
						YN = "";
					} else if (YN.contentEquals("?")) {
						System.out.println("y|Y|yes|Yes|YES    -> yes (right answer)");
						System.out.println("q|Q|quit|Quit|QUIT -> quit training");
						System.out.println("yq|YQ              -> yes and quit");
						System.out.println("nq|NQ              -> no and quit");
						System.out.println("s|S|stat|Stat|STAT -> print current statistics");
						System.out.println("?                  -> help");
						System.out.println("<other>            -> no (wrong answer)");
						YN = "";
					} else if (YN.contentEquals("nq")) {
						negation.wrong();
						return quit();
					} else {
						negation.wrong();
						YN = "n";
					}
				}
			} else {
				// Without statistics, a second Enter is required before the next item appears.
				console.readLine();
			}
			
			// Runs after grading, so right() and wrong() always count the item that was shown.
			negation.shuffle();
			
		}
	}
}
