package jfi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;

/**
 * Hilfsmethoden der Tests, um Fenster und Komponenten zu finden.
 */
public class Komponenten {

	/**
	 * Alle Komponenten eines Typs in einem Container, der Container eingeschlossen.
	 * @param behaelter  der durchsuchte Container
	 * @param typ        der gesuchte Typ
	 * @return die gefundenen Komponenten
	 */
	public static <T> List<T> alle(Container behaelter, Class<T> typ) {
		List<T> gefunden = new ArrayList<T>();
		// The container itself counts, so alle(new HyongPlayer(), HyongPlayer.class) returns one
		// element.
		if ( typ.isInstance(behaelter) ) gefunden.add(typ.cast(behaelter));
		for ( Component kind : behaelter.getComponents() ) {
			// Depth-first in component order; callers that take get(0) rely on this order.
			if ( kind instanceof Container ) gefunden.addAll(alle((Container) kind, typ));
		}
		return gefunden;
	}

	/**
	 * Die Texte aller JTextArea in einem Container.
	 * @param behaelter  der durchsuchte Container
	 * @return die Texte, aneinandergehaengt
	 */
	public static String text(Container behaelter) {
		String text = "";
		// Texts are joined without a separator, so callers should only test with contains.
		for ( JTextArea feld : alle(behaelter, JTextArea.class) ) text = text + feld.getText();
		return text;
	}

	/**
	 * Die sichtbaren Fenster.
	 * @return die Frames, die angezeigt werden
	 */
	public static List<Frame> fenster() {
		List<Frame> sichtbar = new ArrayList<Frame>();
		// getFrames also returns disposed and hidden frames; only those on screen count.
		for ( Frame f : Frame.getFrames() ) if ( f.isShowing() ) sichtbar.add(f);
		return sichtbar;
	}

	/**
	 * Schliesst alle Fenster.
	 */
	public static void schliesse() {
		// Disposes every frame, hidden ones included, so no window carries over into the next
		// test.
		for ( Frame f : Frame.getFrames() ) f.dispose();
	}

	/**
	 * Fuehrt einen Aufruf aus und faengt dabei System.out auf.
	 * @param aufruf  der Aufruf
	 * @return was der Aufruf auf System.out ausgegeben hat
	 */
	public static String ausgabe(Runnable aufruf) {
		PrintStream alterOut = System.out;
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		// Autoflush makes sure everything written is in the buffer. The finally block restores
		// System.out even if the call throws.
		System.setOut(new PrintStream(ausgabe, true));
		try {
			aufruf.run();
		} finally {
			System.setOut(alterOut);
		}
		return ausgabe.toString();
	}
}
