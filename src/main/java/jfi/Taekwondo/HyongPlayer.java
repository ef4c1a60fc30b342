package jfi.Taekwondo;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Die Klasse HyongPlayer ist das Applet, das die Hyong darstellt.<br>
 * Die Hyong werden aus der Datei Hyong.txt neben dieser Klasse gelesen:
 * der Name einer Hyong in einer Zeile, dann eine Bewegung je Zeile,
 * eine Leerzeile zwischen zwei Hyong.<br>
 * Eine Hyong wird ausgewählt, ihre Bewegungen werden mit
 * "Weiter" und "Zurueck" durchlaufen.
 */
public class HyongPlayer extends JApplet implements ActionListener {
	private static final long serialVersionUID = 1L;

	/**
	 * getResourceAsStream is called on the class, so this name is resolved next to HyongPlayer in
	 * package jfi/Taekwondo.
	 */
	final static String   DateiName           = "Hyong.txt";

	/**
	 * Entry i holds the moves of the hyong at index i in auswahl; zeige relies on this pairing.
	 */
	private final List<List<String>> bewegungen = new ArrayList<List<String>>();
	private final JComboBox<String>  auswahl    = new JComboBox<String>();
	private final JTextArea          bewegung   = new JTextArea(4, 40);
	private final JLabel             nummer     = new JLabel();
	private final JButton            zurueck    = new JButton("Zurueck");
	private final JButton            weiter     = new JButton("Weiter");
	/**
	 * Index of the move on show in the selected hyong; zeige keeps it between 0 and size-1.
	 */
	private int                      aktuell    = 0;

	/**
	 * main Methode des HyongPlayer,
	 * wenn er nicht als Applet, sondern als Programm aufgerufen wurde.
	 * @param argv   ungenutzt
	 */
	public static void main(String[] argv) {
		JFrame window = new JFrame();
		window.getContentPane().add(new HyongPlayer());
		window.pack();
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		window.setVisible(true);
	}

	/**
	 * Konstruktor für HyongPlayer: liest die Hyong und baut die Ansicht auf.
	 */
	public HyongPlayer() {
		// Hyong.txt must hold at least one hyong with at least one move, or zeige(0) finds nothing
		// to show.
		leseHyong();
		bewegung.setEditable(false);
		bewegung.setLineWrap(true);
		bewegung.setWrapStyleWord(true);
		JPanel knoepfe = new JPanel();
		knoepfe.add(zurueck);
		knoepfe.add(nummer);
		knoepfe.add(weiter);
		add(auswahl, BorderLayout.NORTH);
		add(new JScrollPane(bewegung), BorderLayout.CENTER);
		add(knoepfe, BorderLayout.SOUTH);
		// Listeners are added only after leseHyong, because addItem selects the first entry and
		// would otherwise call zeige before the view is built.
		auswahl.addActionListener(this);
		zurueck.addActionListener(this);
		weiter.addActionListener(this);
		zeige(0);
	}

	/**
	 * Liest die Hyong aus der Datei DateiName (UTF-8).
	 */
	private void leseHyong() {
		try {
			BufferedReader leser = new BufferedReader(new InputStreamReader(
				HyongPlayer.class.getResourceAsStream(DateiName), "UTF-8"));
			// null means the next non-blank line is the name of a new hyong.
			List<String> liste = null;
			for ( String zeile = leser.readLine(); zeile != null; zeile = leser.readLine() ) {
				// Lines that are empty or only whitespace end the current hyong, so several blank
				// lines in a row are harmless.
				if ( zeile.trim().length() == 0 ) {
					liste = null;
				}else if ( liste == null ) {
					// The first addItem also selects its entry, so index 0 is selected once
					// reading ends.
					auswahl.addItem(zeile.trim());
					liste = new ArrayList<String>();
					bewegungen.add(liste);
				}else {
					liste.add(zeile.trim());
				}
			}
			leser.close();
		}catch(IOException e) {
			// The constructor declares no checked exception, and the player cannot be built
			// without its data.
			throw new IllegalStateException("Fehler beim Lesen von "+DateiName+": "+e.getMessage(), e);
		}
	}

	/**
	 * Zeigt eine Bewegung der ausgewählten Hyong, nicht vor der ersten und nicht nach der letzten.
	 * @param n   Index der Bewegung
	 */
	private void zeige(int n) {
		List<String> liste = bewegungen.get(auswahl.getSelectedIndex());
		// Clamps the index. With 19 moves, n = -1 gives 0 and n = 19 gives 18, so Zurueck and
		// Weiter stop at the ends.
		aktuell = Math.max(0, Math.min(n, liste.size()-1));
		bewegung.setText(liste.get(aktuell));
		// Shown counting from 1: index 18 of 19 appears as "Bewegung 19 von 19".
		nummer.setText("Bewegung "+(aktuell+1)+" von "+liste.size());
	}

	/**
	 * Reagiert auf die Auswahl einer Hyong und auf "Zurueck" und "Weiter".
	 * @param e   das Ereignis
	 */
	public void actionPerformed(ActionEvent e) {
		// A new hyong always starts at its first move.
		if ( e.getSource() == auswahl ) zeige(0);
		if ( e.getSource() == zurueck ) zeige(aktuell-1);
		if ( e.getSource() == weiter ) zeige(aktuell+1);
	}
}
