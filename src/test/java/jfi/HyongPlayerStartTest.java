/*
 * Starts jfi.HyongPlayer and jfi.HyongPlayerJ15 both through main and as applets. Each main must
 * print that it calls the main of jfi.Taekwondo.HyongPlayer and open exactly one visible frame
 * holding exactly one player. Two failure paths are also checked: when the player class cannot be
 * found, and when the Java version is too old. In both cases the expected message must appear in a
 * JTextArea.
 */
package jfi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Tests der Starter jfi.HyongPlayer und jfi.HyongPlayerJ15 mit dem Player jfi.Taekwondo.HyongPlayer.
 */
class HyongPlayerStartTest {

	/**
	 * Disposes every frame after each test, so frames from one test are not counted by
	 * Komponenten.fenster in the next.
	 */
	@AfterEach
	void schliesseFenster() {
		Komponenten.schliesse();
	}

	static void pruefeMain(Runnable main) {
		String ausgabe = Komponenten.ausgabe(main);
		assertTrue(ausgabe.contains("Methode main von Klasse jfi.Taekwondo.HyongPlayer aufgerufen"), ausgabe);
		List<Frame> fenster = Komponenten.fenster();
		assertEquals(1, fenster.size());
		assertEquals(1, Komponenten.alle(fenster.get(0), jfi.Taekwondo.HyongPlayer.class).size());
		// Closes the frame here because mainOeffnetDenPlayer calls this method twice, and the
		// second call again expects exactly one visible frame.
		Komponenten.schliesse();
	}

	@Test
	void mainOeffnetDenPlayer() {
		pruefeMain(() -> HyongPlayer.main(new String[0]));
		pruefeMain(() -> HyongPlayerJ15.main(new String[0]));
	}

	@Test
	void appletEnthaeltDenPlayer() {
		assertEquals(1, Komponenten.alle(new HyongPlayer(), jfi.Taekwondo.HyongPlayer.class).size());
		assertEquals(1, Komponenten.alle(new HyongPlayerJ15(), jfi.Taekwondo.HyongPlayer.class).size());
	}

	@Test
	void ohnePlayerKlasseZeigtDasAppletDenFehler() {
		Thread thread = Thread.currentThread();
		ClassLoader alterLader = thread.getContextClassLoader();
		// The parent of the system class loader does not see classes on the application class
		// path. The test expects the starter to look up jfi.Taekwondo.HyongPlayer through this
		// context loader and to show the error text instead of failing.
		thread.setContextClassLoader(ClassLoader.getSystemClassLoader().getParent());
		try {
			String text = Komponenten.text(new HyongPlayer());
			assertTrue(text.contains("interner Fehler, Klasse jfi.Taekwondo.HyongPlayer nicht gefunden"), text);
		} finally {
			thread.setContextClassLoader(alterLader);
		}
	}

	@Test
	void zuAlteJavaVersionOeffnetDasFehlerfenster() throws Exception {
		String alteVersion = System.getProperty("java.version");
		// Location of the compiled starter classes, used to load jfi.HyongPlayer a second time in
		// a separate loader.
		URL klassen = HyongPlayer.class.getProtectionDomain().getCodeSource().getLocation();
		System.setProperty("java.version", "1.4");
		try {
			// The new loader defines its own copy of jfi.HyongPlayer, so the starter runs as a
			// fresh class while java.version reads 1.4.
			URLClassLoader lader = new URLClassLoader(new URL[] {klassen}, ClassLoader.getSystemClassLoader().getParent());
			lader.loadClass("jfi.HyongPlayer").getMethod("main", String[].class).invoke(null, (Object) new String[] {""});
		} finally {
			System.setProperty("java.version", alteVersion);
		}
		List<Frame> fenster = Komponenten.fenster();
		assertEquals(1, fenster.size());
		String text = Komponenten.text(fenster.get(0));
		assertTrue(text.contains("Fuer HyongPlayer ist die Version groesser oder gleich 1.6 erforderlich"), text);
	}
}
