/*
 * Runs a Swahili grammar trainer in either a Swing window or a text console. main reads the
 * arguments up to the first area word. In GUI mode it builds one tabbed window on the Swing event
 * thread. In console mode it passes the arguments after the area word to that area's console class
 * and exits with the value that class returns. The GUI mode defaults from the operating system
 * name, and the --console and --gui flags can override it.
 */
package com.bw.hakuna;

import com.bw.hakuna.console.NegationConsole;
import com.bw.hakuna.console.NumbersConsole;
import com.bw.hakuna.console.TimeConsole;
import com.bw.hakuna.gui.NegationGUI;
import com.bw.hakuna.gui.NumbersGUI;
import com.bw.hakuna.gui.TimeGUI;

import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class Hakuna {
    /**
     * Area codes set by the argument loop; NONE means no area word was seen, which sends console
     * mode to the help text.
     */
    private static final int NONE     = 0;
    private static final int NEGATION = 1;
    private static final int NUMBERS  = 2;
	private static final int TIME     = 3;

	/**
	 * Returns a new array of the entries after the first count; e.g. length 4 and count 2 copies
	 * indices 2 and 3, while a count equal to the length gives an empty array.
	 */
	private static String[] shift(String[] source, int count) {
		assert count >= 0 && count <= source.length;
		String[] result;

		if (source.length > count) {
			result = new String[source.length - count];
			System.arraycopy(source, count, result, 0, source.length - count);
		} else {
			result = new String[0];
		}
		
		return result;
	}

    public static void help() {
        System.out.printf("Usage: %s [OPTION]... AREA [OPTION]...\n", Hakuna.class.getName());
        System.out.println("Practice Swahili grammar.");
        System.out.println();
		System.out.println("      --console         console mode (default on non Windows)");
        System.out.println("      --gui             GUI mode (default on Windows)");
        System.out.println();
        System.out.println("Areas:");
        System.out.println("  negation");
        System.out.println("  numbers");
        System.out.println("  time");
        System.out.println();
    }

	private static void createAndShowGUI() {
		JFrame frame = new JFrame("Hakuna");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	
		JTabbedPane tabbedPane = new JTabbedPane();
		
		// Each tab title depends on the default locale language: "de" gives German titles and any
		// other language gives English ones.
		tabbedPane.addTab(Locale.getDefault().getLanguage().contentEquals("de") ? "Verneinung"  : "Negation",    new NegationGUI ());
		tabbedPane.addTab(Locale.getDefault().getLanguage().contentEquals("de") ? "Zahlen"      : "Numbers",      new NumbersGUI  ());
		tabbedPane.addTab(Locale.getDefault().getLanguage().contentEquals("de") ? "Uhrzeit"     : "Time of Day",  new TimeGUI     ());
		
		frame.getContentPane().add(tabbedPane);
		
		frame.pack();
		frame.setVisible(true);
	}

    /**
     * Starts from the OS default in main; when several mode flags are given, the last one wins.
     */
    private static boolean GUI = false;

    public static void main(String[] args) {
		GUI = System.getProperty("os.name").contains("Windows");
		int area = NONE;

		int i;

		// A break on an area word leaves i at that word's index, so only options before it are
		// handled here; a word without "--" is echoed with its first hyphen removed, and any
		// unknown argument exits with status 1.
		for (i = 0; i < args.length; i++) {
			if (args[i].contentEquals("negation")) {
                area = NEGATION;
                break;
			} else if (args[i].contentEquals("numbers")) {
                area = NUMBERS;
                break;
			} else if (args[i].contentEquals("time")) {
                area = TIME;
                break;
			} else if (args[i].contentEquals("--console")) {
                GUI = false;
			} else if (args[i].contentEquals("--gui")) {
                GUI = true;
			} else if (args[i].contentEquals("--help")) {
				help();
				System.exit(0);
			} else if (args[i].contentEquals("--version")) {
				System.out.printf("%s 0.13/Java\n", Hakuna.class.getName());
				System.exit(0);
			} else if (args[i].startsWith("--")) {
				System.err.printf("%s: invalid option -- '%s'\n", Hakuna.class.getName(), args[i]);
				System.err.printf("Try `%s --help' for more information.\n", Hakuna.class.getName());
				System.exit(1);
			} else {
				System.err.printf("%s: unrecongnized option '%s'\n", Hakuna.class.getName(), args[i].replaceFirst("-", ""));
				System.err.printf("Try `%s --help' for more information.\n", Hakuna.class.getName());
				System.exit(1);
			}
		}

		if (GUI) {
			// The window is built later on the event thread; it shows all three areas as tabs.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					createAndShowGUI();
				}
			});
		} else {
			// skip the area word, the rest goes to the area's console
			i++;
            // The console's return value becomes the exit status; e.g. "--console numbers -s"
            // stops at index 1, so i becomes 2 and NumbersConsole gets ["-s"].
            switch(area) {
            case    NONE: help(); System.exit(0);
            case NEGATION: System.exit(new NegationConsole().main(shift(args, i))); break;
            case NUMBERS:  System.exit(new NumbersConsole ().main(shift(args, i))); break;
			case    TIME:  System.exit(new    TimeConsole ().main(shift(args, i))); break;
            }
		}
    }

}
