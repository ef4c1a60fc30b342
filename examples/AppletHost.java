/*
 * AppletHost steht fuer den Applet-Host des Browsers (Stand-in, nicht Teil des Jars):
 * kein Java-Applet-Host aus einer Paketquelle laeuft hier unter Java 17
 * (IcedTea-Web "javaws -html" bricht beim Start ab mit
 * "no ComponentUI class for: javax.swing.JPanel").
 * Er tut nur das, was der Browser tut: das als Argument genannte Applet ueber seinen
 * oeffentlichen Konstruktor ohne Parameter erzeugen, init() und start() aufrufen
 * und es in einem JFrame zeigen.
 * Aufruf: java -cp target/HyongPlayer.jar examples/AppletHost.java jfi.HyongPlayer
 */
import java.applet.Applet;

import javax.swing.JFrame;

/**
 * Applet is deprecated for removal, so using it would warn at compile time without this
 * annotation.
 */
public class AppletHost {
	@SuppressWarnings("removal")
	public static void main(String[] argv) throws Exception {
		// argv[0] must name an Applet subclass with a public no-argument constructor; otherwise
		// the lookup or the cast throws and no window opens.
		Applet applet = (Applet) Class.forName(argv[0]).getConstructor().newInstance();
		// init() and start() are called before the applet is placed in the frame, in the same
		// order a browser uses.
		applet.init();
		applet.start();
		JFrame window = new JFrame(argv[0]);
		window.getContentPane().add(applet);
		window.pack();
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		window.setVisible(true);
	}
}
