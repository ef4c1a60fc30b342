package jfi;

import java.applet.Applet;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * ShowJavaVersion stellt in einem Frame die vorhandenen Java Versionen dar:<br>
 * java.version<br>
 * java.runtime.version<br>
 * java.specification.version<br>
 *
 */
public class ShowJavaVersion extends Applet {
	private static final long serialVersionUID = 1L;

	/**
	 * main Methode für ShowJavaVersion.<br>
	 * ShowJavaVersion wird aufgerufen, wenn es als Programm aufgerufen wird.
	 * @param argv Paramterliste ohne Bedeutung
	 */
	public static void main(String argv[]) {
		// Each value is read from the system properties of the running JVM at the moment of the
		// call.
		String neueZeile = System.getProperty("line.separator");
		String javaRuntimeVersion = System.getProperty("java.runtime.version");
		String javaSpecificationVersion = System.getProperty("java.specification.version");
		String javaVersion = System.getProperty("java.version");
		JScrollPane scroll = new JScrollPane(new JTextArea(
			"Java Versionen:"
			+neueZeile
			+neueZeile
			+"java.version: "
			+javaVersion
			+neueZeile
			+"java.runtime.version: "
			+javaRuntimeVersion
			+neueZeile
			+"java.specification.version: "
			+javaSpecificationVersion
			+neueZeile
		));
		JFrame window = new JFrame();
		window.getContentPane().add(scroll);
		window.pack();
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		window.setVisible(true);
	}
	/**
	 * Konstruktor für ShowJavaVersion.<br>
	 * ShowJavaVersion wird aufgerufen, wenn es als Applet aufgerufen wird.
	 */
	public ShowJavaVersion() {
		String neueZeile = System.getProperty("line.separator");
		// The applet text shows only java.version and java.specification.version; the blank line
		// stands where the standalone text has java.runtime.version.
		add(new JScrollPane(new JTextArea(
			"Java Versionen:"
			+neueZeile
			+neueZeile
			+"java.version: "
			+System.getProperty("java.version")
			+neueZeile
			+neueZeile
			+"java.specification.version: "
			+System.getProperty("java.specification.version")
			+neueZeile
		)));
		// Sets this component visible; as an AWT Applet the scroll pane is placed by the default
		// FlowLayout.
		setVisible(true);
	}
}
