/*
 * Launches a Python HTTP server script as a child process, reads back the URL it prints and keeps
 * the process so stop can end it.
 */
package com.evrarel.esound;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs stubs/promo_server.py on a free port of 127.0.0.1 for tests. */
public class PromoServer {
	/**
	 * Only one server is tracked; a second start replaces this reference.
	 */
	static Process process;

	/** Starts the stand-in on dataFile (and feedbackLog, when not null) and returns its base URL. */
	public static String start(String dataFile, File feedbackLog) throws IOException {
		// Port argument 0 leaves the choice of port to the script, which is why the URL has to be
		// read back from its output.
		List<String> command = new ArrayList<>(Arrays.asList("python3", "stubs/promo_server.py", "0", dataFile));
		if (feedbackLog != null) {
			command.add(feedbackLog.getPath());
		}
		process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// Blocks until the first output line arrives; null means the process ended without
		// printing one.
		String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		if (line == null) {
			throw new IOException("promo server did not start");
		}
		// Drops everything before the first "http"; a line without it makes substring throw
		// StringIndexOutOfBoundsException.
		return line.substring(line.indexOf("http"));
	}

	public static void stop() {
		// Valid only after start; before that, process is null.
		process.destroy();
	}
}
