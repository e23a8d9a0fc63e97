package com.bw.hakuna;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Runs Hakuna from target/classes in a pseudo-terminal (script from util-linux), types the input
 * and keeps what the terminal showed.
 */
record Terminal(int status, String output) {

    /**
     * The classpath is relative, so tests must run from the project root after compiling into
     * target/classes.
     */
    private static final String java = System.getProperty("java.home") + "/bin/java -cp target/classes " + Hakuna.class.getName();

    static Terminal run(String input, String args) throws Exception {
	// -q hides script's own messages, -e passes on the child's exit status, -c gives the command
	// and /dev/null discards the typescript.
	return run(input, new ProcessBuilder("script", "-qec", java + " " + args, "/dev/null"));
    }

    /* the same with pipes and no terminal */
    static Terminal piped(String input, String args) throws Exception {
	// Split on single spaces, so neither the java path nor any argument may contain a space.
	return run(input, new ProcessBuilder((java + " " + args).split(" ")));
    }

    private static Terminal run(String input, ProcessBuilder builder) throws Exception {
	Process process = builder.redirectErrorStream(true).start();
	process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
	// Closing stdin gives the program end of input after the last answer.
	process.getOutputStream().close();
	// Reads until the program closes its output, so this returns before the wait below.
	String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	assertTrue(process.waitFor(60, TimeUnit.SECONDS), "Hakuna " + builder.command() + " did not end");
	// The terminal turns each newline into CR LF; dropping CR lets the assertions use plain
	// newlines.
	return new Terminal(process.exitValue(), output.replace("\r", ""));
    }
}
