package com.bw.hakuna;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Runs Hakuna from target/classes in a pseudo-terminal (script from util-linux), types the input
 * and keeps what the terminal showed.
 */
record Terminal(int status, String output) {

    static Terminal run(String input, String args) throws Exception {
	String java = System.getProperty("java.home") + "/bin/java -cp target/classes " + Hakuna.class.getName();
	Process process = new ProcessBuilder("script", "-qec", java + " " + args, "/dev/null").redirectErrorStream(true).start();
	process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
	process.getOutputStream().close();
	String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	assertTrue(process.waitFor(60, TimeUnit.SECONDS), "Hakuna " + args + " did not end");
	return new Terminal(process.exitValue(), output.replace("\r", ""));
    }
}
