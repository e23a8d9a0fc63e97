/*
 * Runs a terminal drill that prints a task from a shared Time object, waits for Enter or a fixed
 * number of seconds, then prints its solution, and repeats. main first parses options into the
 * DELAY, LIST and STATISTICS fields. Those fields then control clear(), the wait step, and whether
 * a y/n/s/q prompt feeds right() and wrong() on the Time instance. quit() and the s answer print
 * that instance's tallies. main returns 0 on a normal exit and 1 for a bad option or when no
 * console is attached.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Time;

import java.io.Console;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class TimeConsole {
    /* command-line arguments */
    private int DELAY = 0;
    /**
     * When set, clear() does nothing, so earlier tasks stay visible.
     */
    private boolean LIST = false;
    private boolean STATISTICS = false;

    //-------------------------------------------------------------------------

    /* current state */
    private boolean ANSI = true; // ansi escape codes are the default

    /* functions */
    public void clear() {
        // List mode takes precedence over ANSI, so nothing is cleared even where escape codes
        // work.
        if (LIST) {
            return;
        }

        if (ANSI) {
            // The ANSI sequence erases the display and moves the cursor to the top-left; flushing
            // makes it take effect before the next task is printed.
            System.out.print("\033[2J\033[;H");
            System.out.flush();
        }
    }

    //-------------------------------------------------------------------------

    private Time time = new Time();
    
    /* print statistics */
    public void print_statistics() {
	double percentY = 0;
	double percentN = 0;
	// Guards the division while the total is still zero; both percentages then print as 0.00.
	if (time.getK() > 0) {
	    percentY = 100.0 * time.getY() / time.getK();
	    percentN = 100.0 * time.getN() / time.getK();
	}
	System.out.println();
	System.out.printf("%d of %d right (%.2f%%), %d of %d wrong (%.2f%%).\n",
	    time.getY(), time.getK(), percentY, time.getN(), time.getK(), percentN);
	System.out.println();
	
	/* header */
	int i, j;
	// Java evaluates the post-increments in the argument list from left to right, so the header
	// reads hour categories 0 to 3 and minute categories 0 to 4.
	i = 0; j = 0;
	System.out.printf("|  %5s  | %7s | %7s | %7s || %5s | %3s | %3s | %3s | %5s |", 
	    Time.hourcategories[i++], Time.hourcategories[i++], Time.hourcategories[i++], Time.hourcategories[i++],
	    Time.mincategories[j++], Time.mincategories[j++], Time.mincategories[j++], Time.mincategories[j++], Time.mincategories[j++]);
	System.out.println("\n+---------+---------+---------+---------++-------+-----+-----+-----+--------+");
	/* statistics */
	i = 0; j = 0;
	// Resetting both indexes lines each count up under its header column, because the maps are
	// read with the same category strings.
	System.out.printf("| %7d | %7s | %7s | %7s || %5d | %3d | %3d | %3d | %6d |",
	    time.getWrongHours().get(Time.hourcategories[i++]), time.getWrongHours().get(Time.hourcategories[i++]), 
	    time.getWrongHours().get(Time.hourcategories[i++]), time.getWrongHours().get(Time.hourcategories[i++]),
	    time.getWrongMins().get(Time.mincategories[j++]), time.getWrongMins().get(Time.mincategories[j++]),
	    time.getWrongMins().get(Time.mincategories[j++]), time.getWrongMins().get(Time.mincategories[j++]),
	    time.getWrongMins().get(Time.mincategories[j++]));
	System.out.println();
	System.out.println();
    }

    /* exit */
    public int quit() {
	if (STATISTICS) {
	    print_statistics();
	}
        return 0;
    }
    
    //-------------------------------------------------------------------------

    public int main(String[] args) {
	/* -- parse command-line arguments --------- */
	int i;
	for (i = 0; i < args.length; i++) {
	    if (args[i].contentEquals("-d") || args[i].contentEquals("--delay")) {
		// A trailing -d with no value leaves the delay at 0 instead of reading past the array.
		if (i == (args.length-1)) {
		    DELAY = 0;
		} else {
		    try {
			// The pre-increment consumes the value argument, so the loop does not treat it as an
			// option.
			DELAY = Integer.parseInt(args[++i]);
		    } catch (NumberFormatException e) {
			DELAY = 0;
		    }
		}
	    } else if (args[i].startsWith("--delay=")) {		
		try {
		    // Removes the prefix once, so --delay=3 parses "3"; an empty value fails to parse and
		    // gives 0.
		    DELAY = Integer.parseInt(args[i].replaceFirst("--delay=", ""));
		} catch (NumberFormatException e) {
		    DELAY = 0;
		}
	    } else if (args[i].contentEquals("-l") || args[i].contentEquals("--list")) {
		LIST = true;
	    } else if (args[i].contentEquals("-s") || args[i].contentEquals("--statistics")) {
		STATISTICS = true;
	    } else if (args[i].contentEquals("--help")) {
		/* print help message */
		System.out.printf("Usage: %s [OPTION]...\n", TimeConsole.class.getName());
		System.out.println("Practice swahili time.");
		System.out.println();
		System.out.println("  -d, --delay=N         delay (if not collecting statistics)");
		System.out.println("  -l, --list            don't clear screen per word");
		System.out.println("  -s, --statistics      collect statistics");
		System.out.println("      --help            display this help and exit");
		System.out.println("      --version         output version information and exit");
		System.out.println();
		// Help and version return at once, so any arguments after them are never examined.
		return 0;
	    } else if (args[i].contentEquals("--version")) {
		System.out.printf("%s 0.01/Java\n", TimeConsole.class.getName());
		return 0;
	    } else { /* unknown option */
		// An unknown long option is echoed whole; anything else has its first dash removed, so -x
		// is reported as 'x'.
		if (args[i].startsWith("--")) {
		    System.err.printf("%s: invalid option -- '%s'\n", TimeConsole.class.getName(), args[i]);
		    System.err.printf("Try `%s --help' for more information.\n", TimeConsole.class.getName());
		    return 1;
		} else {
		    System.err.printf("%s: unrecongnized option '%s'\n", TimeConsole.class.getName(), args[i].replaceFirst("-", ""));
		    System.err.printf("Try `%s --help' for more information.\n", TimeConsole.class.getName());		    
		    return 1;
		}
	    }
	}
	
	/* -- initialize --------------------------- */
	if (System.getProperty("os.name").contains("Windows")) {
	    // Windows is treated as lacking ANSI support, and list mode is forced on as well.
	    ANSI = false; /* no ansi escape codes working by default (?) */
	    LIST = true;
	}
	
	/* -- run ---------------------------------- */
	Console console = System.console();
	// System.console() returns null when there is no interactive console, and every pause in the
	// loop goes through console.readLine.
	if (console == null) {
	    System.err.printf("%s: no console, run it in a terminal\n", TimeConsole.class.getName());
	    return 1;
	}
	while (true) {            
            /* clear screen for next word */
            clear();
	    
	    /* print current task */
	    System.out.printf("%s", time.getTask());
            
	    /* wait */
	    if (DELAY == 0) {
		console.readLine(); /* wait for user */
	    } else { /* wait for [DELAY] seconds */
		// Ends the task line, because a timed wait has no Enter keystroke to supply the newline.
		System.out.println();
		try {
		    // An interrupt only cuts the wait short; the solution is still shown.
		    TimeUnit.SECONDS.sleep(DELAY);
		} catch (InterruptedException ie) {

		}
	    }
	    
	    /* print solution */
	    System.out.printf("%s\n", time.getSolution());
            
	    /* ask if user knew */
	    if (STATISTICS) {
		String YN = "";
		do {
		    // readLine returns null at end of input, which is mapped to q so the session ends;
		    // lowercasing lets Y, YES and Q match the same branches.
		    YN = Objects.requireNonNullElse(console.readLine("(y/N/s/[yn]q/?): "), "q").toLowerCase(); /* end of input quits */
		    if (YN.contentEquals("y") || YN.contentEquals("yes")) {
			time.right();
		    } else if (YN.contentEquals("yq")) { /* yes and quit */
			time.right();
			return quit();			
		    } else if (YN.contentEquals("q") || YN.contentEquals("quit")) { /* quit */
			return quit();
		    } else if (YN.contentEquals("s") || YN.contentEquals("stat")) {
			print_statistics();
			// Emptying the answer repeats the prompt for the same word without recording anything.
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
		    } else if (YN.contentEquals("nq")) { /* no and quit */
			time.wrong();
			return quit();
		    } else {
			// Any other reply, including a bare Enter, counts as wrong; setting it to n ends the
			// prompt loop.
			time.wrong();
			YN = "n";
		    }
		} while (YN.isEmpty());
	    } else {
		console.readLine(); /* wait for user, then keep going */
	    }

            /* decide on new task */
	    time.shuffle();
        }
    }
}
