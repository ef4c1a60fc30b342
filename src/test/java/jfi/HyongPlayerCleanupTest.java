/*
 * Expects HyongPlayerCleanup.main to rename the jfi.Swing.Taekwondo .txt files in the
 * Java/Historie directory under user.home to .bak, replacing any .bak already there. Files with
 * another prefix or another extension stay as they are. Each test points user.home at a fresh
 * JUnit temporary directory before it runs and restores the property afterwards, so the program
 * works only inside that directory.
 */
package jfi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HyongPlayerCleanupTest {

	@TempDir
	Path home;

	/**
	 * Holds the real user.home between setzeHome and setzeHomeZurueck, so the changed property
	 * does not leak into later tests in the same JVM.
	 */
	String alterHome;

	@BeforeEach
	void setzeHome() {
		alterHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
	}

	@AfterEach
	void setzeHomeZurueck() {
		System.setProperty("user.home", alterHome);
	}

	static void schreibe(Path datei, String inhalt) throws IOException {
		Files.write(datei, inhalt.getBytes("UTF-8"));
	}

	static String lies(Path datei) throws IOException {
		return new String(Files.readAllBytes(datei), "UTF-8");
	}

	@Test
	void benenntHistorieDateienUm() throws IOException {
		// Creates two Taekwondo .txt files, one of which already has a .bak beside it. A file with
		// another prefix and a .log file serve as controls that must not change.
		Path historie = Files.createDirectories(home.resolve("Java").resolve("Historie"));
		schreibe(historie.resolve("jfi.Swing.Taekwondo.eins.txt"), "neu eins");
		schreibe(historie.resolve("jfi.Swing.Taekwondo.eins.bak"), "alt eins");
		schreibe(historie.resolve("jfi.Swing.Taekwondo.zwei.txt"), "neu zwei");
		schreibe(historie.resolve("jfi.Swing.Andere.txt"), "andere");
		schreibe(historie.resolve("jfi.Swing.Taekwondo.drei.log"), "drei");

		HyongPlayerCleanup.main(new String[0]);

		// The old content "alt eins" must be gone, because renaming the .txt file replaces the
		// existing .bak.
		assertEquals("neu eins", lies(historie.resolve("jfi.Swing.Taekwondo.eins.bak")));
		assertEquals("neu zwei", lies(historie.resolve("jfi.Swing.Taekwondo.zwei.bak")));
		assertFalse(Files.exists(historie.resolve("jfi.Swing.Taekwondo.eins.txt")));
		assertFalse(Files.exists(historie.resolve("jfi.Swing.Taekwondo.zwei.txt")));
		assertEquals("andere", lies(historie.resolve("jfi.Swing.Andere.txt")));
		assertEquals("drei", lies(historie.resolve("jfi.Swing.Taekwondo.drei.log")));
	}

	@Test
	void ohneHistorieVerzeichnisWirdNichtsUmbenannt() {
		// The temporary home is empty, so there is no Historie directory. The count is read from
		// the console output and matched against the padded label exactly, so any change to that
		// spacing breaks the assertion.
		String ausgabe = Komponenten.ausgabe(() -> HyongPlayerCleanup.main(new String[0]));
		assertTrue(ausgabe.contains("Anzahl Historie-Dateien umbenannt                    : 0"), ausgabe);
	}
}
