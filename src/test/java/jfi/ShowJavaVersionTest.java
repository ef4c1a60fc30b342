/*
 * Checks that ShowJavaVersion, started through main or created as an applet, shows the JVM's
 * version properties in a JTextArea. The expected values come from System.getProperty, so the test
 * passes on any JVM.
 */
package jfi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ShowJavaVersionTest {

	@AfterEach
	void schliesseFenster() {
		Komponenten.schliesse();
	}

	@Test
	void programmUndAppletZeigenDieVersionen() {
		ShowJavaVersion.main(new String[0]);
		List<Frame> fenster = Komponenten.fenster();
		assertEquals(1, fenster.size());
		String text = Komponenten.text(fenster.get(0));
		assertTrue(text.contains("java.version: "+System.getProperty("java.version")), text);
		assertTrue(text.contains("java.runtime.version: "+System.getProperty("java.runtime.version")), text);
		assertTrue(text.contains("java.specification.version: "+System.getProperty("java.specification.version")), text);

		// The applet is checked without any frame; Komponenten.text searches the applet's own
		// component tree.
		String appletText = Komponenten.text(new ShowJavaVersion());
		assertTrue(appletText.contains("java.version: "+System.getProperty("java.version")), appletText);
		assertTrue(appletText.contains("java.specification.version: "+System.getProperty("java.specification.version")), appletText);
	}
}
