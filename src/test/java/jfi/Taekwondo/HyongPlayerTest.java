/*
 * Drives a HyongPlayer built from the Hyong.txt resource through its buttons and selection box. It
 * checks the shown movement text and the counter label, including clamping at both ends of the
 * list.
 */
package jfi.Taekwondo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

import jfi.Komponenten;

class HyongPlayerTest {

	/**
	 * Finds a button by its label and throws AssertionError if none matches, so a renamed button
	 * fails the test with a clear message.
	 */
	static JButton knopf(HyongPlayer spieler, String text) {
		for ( JButton knopf : Komponenten.alle(spieler, JButton.class) ) {
			if ( knopf.getText().equals(text) ) return knopf;
		}
		throw new AssertionError("kein Knopf "+text);
	}

	@Test
	void bewegungenDurchlaufenUndHyongWaehlen() {
		HyongPlayer spieler = new HyongPlayer();
		// Each lookup takes the first match, in the search order of Komponenten.alle.
		JComboBox<?> auswahl = Komponenten.alle(spieler, JComboBox.class).get(0);
		JTextArea bewegung = Komponenten.alle(spieler, JTextArea.class).get(0);
		JLabel nummer = Komponenten.alle(spieler, JLabel.class).get(0);
		JButton zurueck = knopf(spieler, "Zurueck");
		JButton weiter = knopf(spieler, "Weiter");

		assertEquals("Chon-Ji", auswahl.getSelectedItem());
		assertEquals("Drehung nach links, linker Fuß vor, linke Vorwärtsstellung, tiefer Block mit dem linken Unterarm", bewegung.getText());
		assertEquals("Bewegung 1 von 19", nummer.getText());

		weiter.doClick();
		assertEquals("Rechter Fuß vor, rechte Vorwärtsstellung, Fauststoß mittel mit der rechten Faust", bewegung.getText());
		assertEquals("Bewegung 2 von 19", nummer.getText());

		zurueck.doClick();
		// Two clicks back from movement 2 would reach index -1, but zeige clamps the index to 0,
		// so the counter stays at 1.
		zurueck.doClick();
		assertEquals("Bewegung 1 von 19", nummer.getText());

		// Twenty clicks from index 0 would reach index 20, past the last of 19 movements, so the
		// index stays at 18.
		for ( int i = 0; i < 20; i++ ) weiter.doClick();
		assertEquals("Linker Fuß zurück, rechte Vorwärtsstellung, Fauststoß mittel mit der rechten Faust", bewegung.getText());
		assertEquals("Bewegung 19 von 19", nummer.getText());

		// setSelectedItem fires an action event, so actionPerformed calls zeige(0) for the new
		// Hyong.
		auswahl.setSelectedItem("Dan-Gun");
		assertEquals("Drehung nach links, linker Fuß vor, rechte L-Stellung, Doppelblock mittel mit den Handkanten", bewegung.getText());
		assertEquals("Bewegung 1 von 21", nummer.getText());
	}
}
