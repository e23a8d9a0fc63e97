/*
 * Drills Swahili numbers in a terminal. It follows the same cycle as the negation trainer: parse
 * options, show the task from the shared Numbers object, wait for Enter or a delay, show the
 * solution, optionally grade it, then shuffle. It has no bar or colour options. Its statistics end
 * with a table of wrong counts grouped by number range.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Numbers;

import java.io.Console;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class NumbersConsole {

	private boolean CHEATSHEET  = false;
	private int     DELAY       = 0;
	/**
	 * Keeps earlier tasks on screen; main forces it on Windows.
	 */
	private boolean LIST        = false;
	private boolean STATISTICS  = false;
	private boolean TRANSLATE   = false;
	
	private boolean ANSI = true;
	
	/**
	 * Sends the ANSI clear-and-home codes unless list mode is on or ANSI is off.
	 */
	public  void clear() {
		if (LIST) return ;
		
		if (ANSI) {
			System.out.print("\033[2J\033[;H");
			System.out.flush();
		}
	}

	/**
	 * Eight cells in two rows, four cells per row; cell n pairs nouncheat[n] with two consecutive
	 * nounprefixes entries, so i runs 1 to 8 and j runs 2 to 17.
	 */
	public void cheatsheet() {
		int i = 1, j = 2;
		System.out.println("+-------+-------+  +-------+-------+  +-------+-------+  +-------+-------+");
		System.out.printf ("| %-5s | %2s/%-2s |  | %-5s | %2s/%-2s |  | %-5s | %2s/%-2s |  | %-5s | %2s/%-2s |\n", Numbers.nouncheat[i++], Numbers.nounprefixes[j++], Numbers.nounprefixes[j++], Numbers.nouncheat[i++], Numbers.nounprefixes[j++], Numbers.nounprefixes[j++], Numbers.nouncheat[i++], Numbers.nounprefixes[j++], Numbers.nounprefixes[j++], Numbers.nouncheat[i++], Numbers.nounprefixes[j++], Numbers.nounprefixes[j++]);
		System.out.printf ("| %-5s | %2s/%-2s |  | %-5s | %2s/%-2s |  | %-5s | %2s/%-2s |  | %-5s | %2s/%-2s |\n", Numbers.nouncheat[i++], Numbers.nounprefixes[j++], Numbers.nounprefixes[j++], Numbers.nouncheat[i++], Numbers.nounprefixes[j++], Numbers.nounprefixes[j++], Numbers.nouncheat[i++], Numbers.nounprefixes[j++], Numbers.nounprefixes[j++], Numbers.nouncheat[i++], Numbers.nounprefixes[j++], Numbers.nounprefixes[j++]);
		System.out.println("+-------+-------+  +-------+-------+  +-------+-------+  +-------+-------+");
		System.out.println();
	}
	
	/**
	 * Source of tasks, solutions and the right/wrong counters used by print_statistics.
	 */
	private Numbers numbers = new Numbers();
	
	
	public void print_statistics() {
		double percentY = 0.0d;
		double percentN = 0.0d;
		// Guards the division; with no graded tasks both percentages stay at 0.00.
		if (numbers.getK() > 0) {
			percentY = 100.0d * numbers.getY() / numbers.getK();
			percentN = 100.0d * numbers.getN() / numbers.getK();
		}
		System.out.println();
		System.out.printf("%d of %d right (%.2f%%), %d of %d wrong (%.2f%%).\n", numbers.getY(), numbers.getK(), percentY, numbers.getN(), numbers.getK(), percentN);
		System.out.println();
		cheatsheet();
		System.out.println("| 0-9 with noun |   0-9   |  10-99  | 100-999 |  1000-  |");
		System.out.println("+---------------+---------+---------+---------+---------+");
		// Index 0 fills the wider first column; indices 1 up to wrongnrsz-1 fill the narrower
		// columns after it.
		System.out.printf ("|     %5d     ", numbers.getWrongNumbers()[0]);
		for (int i = 1; i < numbers.wrongnrsz; i++)
			System.out.printf ("|  %5d  ", numbers.getWrongNumbers()[i]);
		System.out.println ("|\n");
	}

	public int quit() {
		if (STATISTICS) {
			print_statistics();
		}
		return 0;
	}
	
	/**
	 * Same option rules as the negation trainer, minus -b and -c; unknown options return 1 before
	 * any task is shown.
	 */
	public int main(String[] args) {
		for (int i = 0; i < args.length; i++)
			if (args[i].contentEquals("-d") || args[i].contentEquals("--delay")) {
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
				System.out.printf("Usage: %s [OPTION]...\n", NumbersConsole.class.getName());
				System.out.println("Practice swahili numbers.");
				System.out.println();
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
				System.out.printf("%s 0.01/Java\n", NumbersConsole.class.getName());
				return 0;
			} else if (args[i].startsWith("--")) {
				System.err.printf("%s: invalid option -- '%s'\n", NumbersConsole.class.getName(), args[i]);
				System.err.printf("Try `%s --help' for more information.\n", NumbersConsole.class.getName());
				return 1;
			} else {
				System.err.printf("%s: unrecongnized option '%s'\n", NumbersConsole.class.getName(), args[i].replaceFirst("-", ""));
				System.err.printf("Try `%s --help' for more information.\n", NumbersConsole.class.getName());
				return 1;
			}
		
		// Without ANSI, clear() does nothing, so list mode is forced on Windows.
		if (System.getProperty("os.name").contains("Windows")) {
			ANSI = false;
			LIST = true;
		}
		
		Console console = System.console();
		// A null console means no terminal is attached, and the trainer returns 1.
		if (console == null) {
			System.err.printf("%s: no console, run it in a terminal\n", NumbersConsole.class.getName());
			return 1;
		}
		
		while (true) {
			clear();
			
			// maybe display various hints
			if (CHEATSHEET) cheatsheet();
			
			if (TRANSLATE)  System.out.printf("( %s, %s )\n", numbers.getNounName(), numbers.getClassName());
			
				
			// Printed without a newline so that the Enter press ends the task line.
			System.out.printf("%s", numbers.getTask());
			
			if (DELAY == 0) {
				console.readLine();
			} else {
				System.out.println();
				try {
					TimeUnit.SECONDS.sleep(DELAY);
				} catch (InterruptedException ie) {}
			}

			System.out.printf("%s\n", numbers.getSolution());
			
			if (STATISTICS) {
				String YN = "";
				// The loop repeats while YN is empty, so "s" and "?" ask again; end of input
				// counts as "q" and any unknown reply counts as wrong.
				while (YN.isEmpty()) {
					YN = Objects.requireNonNullElse(console.readLine("(y/N/s/[yn]q/?): "), "q").toLowerCase(); /* end of input quits */
					if (YN.contentEquals("y") || YN.contentEquals("yes")) {
						numbers.right();
					} else if (YN.contentEquals("yq")) {
						numbers.right();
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
						numbers.wrong();
						return quit();
					} else {
						numbers.wrong();
						YN = "n";
					}
				}
			} else {
				console.readLine();
			}
			
			// Selects the next task only after grading, so the counters always refer to the task
			// just shown.
			numbers.shuffle();
			
		}
	}
}
