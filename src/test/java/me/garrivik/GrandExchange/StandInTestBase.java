package me.garrivik.GrandExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;

import standin.StandInServer;

/**
 * Starts the stand-in server with the plug-in on a fresh plugins/ folder for each test, and runs
 * console lines on it as the README's start command would.
 */
abstract class StandInTestBase {

	StandInServer server;
	ByteArrayOutputStream output = new ByteArrayOutputStream();

	@Before
	public void startServer() {
		deleteTree(new File("plugins"));
		startAgain();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	void startAgain() {
		output.reset();
		server = new StandInServer(new PrintStream(output, true));
		server.start();
	}

	void restart() {
		server.stop();
		startAgain();
	}

	/** Runs the console lines and returns what they printed. */
	String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.console(line);
		}
		return output.toString();
	}

	static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteTree(child);
			}
		}
		file.delete();
	}
}
