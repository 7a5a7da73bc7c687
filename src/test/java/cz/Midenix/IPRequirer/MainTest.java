/*
 * Drives the stub server in-process: each run feeds its script lines to Bukkit.main through
 * standard input and returns everything printed as text. The first test searches that transcript
 * for expected fragments. The second test runs twice against one temporary folder, so the second
 * start reads the data folder the first one wrote.
 */
package cz.Midenix.IPRequirer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// The temporary root becomes the parent of the plugin's data folder, so each test
			// method starts with no config.yml.
			Bukkit.main(new String[] {folder.getRoot().getPath()});
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	public void commands() throws Exception {
		String printed = run("join Alex 127.0.0.3", "Alex /ipr help", "/ipr add Steve 127.0.0.1", "/ipr add Steve 127.0.0.2", "op Alex",
				"Alex /ipr list Steve", "/ipr list Steve", "Alex /iprequirer remove Steve 127.0.0.1", "/ipr remove Steve 127.0.0.1",
				"/ipr list Bob", "/ipr help", "/ipr add Steve");
		for (String part : new String[] {"Alex sees: \u00a7cYou don't have permissions!", "remove Steve 127.0.0.2\"}}]",
				"using Protocollib!", "Alex sees: \u00a7aRequired IP 127.0.0.1 of Steve", "IP hasn't be found!",
				"don't have any required IP!", "for nick.\n\u00a7cBad usage!"}) {
			assertTrue(part, printed.contains(part));
		}
	}

	@Test
	public void joinFromUnlistedAddressKicksAfterRestart() throws Exception {
		run("/ipr add Steve 127.0.0.1");
		assertEquals("Steve was kicked: \u00a7cYou can't join from this IP!\n", run("join Steve 127.0.0.1", "join Steve 127.0.0.2", "join Alex 127.0.0.3"));
	}
}
