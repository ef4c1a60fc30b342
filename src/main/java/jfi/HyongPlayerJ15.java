/*
 * Guards the start of the class named by NameDerKlasse with a minimum Java version of "1.5". The
 * version check and the loading by name come first, before any use of that class. As a program,
 * main finds the loaded class's public main and invokes it with param; as an applet, the
 * constructor instantiates the loaded class as a JApplet and nests it in itself. Notes go to
 * standard output; if the flag fehler is still set at the end, the collected error text is shown
 * in a scrollable text area and written to standard error.
 */
package jfi;

import java.lang.reflect.Method;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Die Klasse HyongPlayerJ15 ist das Applet, das die Hyong
 * auf einer Webseite im Browser darstellt.<br>
 * Die zum Lesen einer Page mit HyongPlayerJ15
 * erforderliche Java-Version ist mit der Konstanten NotwendigeVersion bestimmt.<br>
 * Es wird die Klasse jfi.Taekwondo.HyongPlayer aufgerufen, wenn
 * die Java-Version größer oder gleich ist
 * und sonst eine Fehlermeldung ausgegeben.
 */
public class HyongPlayerJ15 extends JApplet {
	private static final long serialVersionUID = 1L;

	/**
	 * Base name shared by the target class name and the error header.
	 */
	final static String   NameAppl            = "HyongPlayer";
	/**
	 * Class loaded by name at run time; it must exist on the context class loader's path.
	 */
	final static String   NameDerKlasse       = "jfi.Taekwondo."+NameAppl;
	/**
	 * Shown as the first line of every error text, so the user sees which entry class reported it.
	 */
	final static String   NameDerCheckAppl    = "jfi."+NameAppl+"J15";
	/**
	 * Becomes the entire argument array of the loaded main: one element, an empty string.
	 */
	final static String[] param               = {""};

	/**
	 * Minimum version, compared as a string against java.version.
	 */
	final static String   NotwendigeVersion   = "1.5";
	/**
	 * Captured once at class initialisation and reused by both entry paths.
	 */
	final static String   VorhandeneVersion   = System.getProperty("java.version");

	final static String   neueZeile           = System.getProperty("line.separator");

	/**
	 * main Methode des Applets HyongPlayer, 
	 * wenn es nicht als Applet, sondern als Programm aufgerufen wurde.<br>
	 * Benutzt wird param.
	 * @param argv   ungenutzt
	 */
	public static void main(String[] argv) {
		boolean fehler = true;
		String  fehlerText = "";
		String  hinweisText = "";
		Class   taekwondo = null;
		Method  main = null;
		// Character-wise string comparison: "1.5.0_22" passes, being "1.5" plus more characters,
		// while "1.4.2_19" fails at '4' against '5'.
		if(VorhandeneVersion.compareTo(NotwendigeVersion) >= 0)
		{
			System.out.println("Javaversion="+VorhandeneVersion
					+" ist groesser oder gleich der fuer "+NameDerKlasse
					+" notwendigen Version="+NotwendigeVersion
			);
			try {
				// Any failure to load ends in one of the three catches and leaves taekwondo null,
				// so the reflective steps below are skipped.
				taekwondo = Thread.currentThread().getContextClassLoader().loadClass(NameDerKlasse);
				hinweisText = "Klasse "+NameDerKlasse+" geladen";
			}catch(ClassNotFoundException e) {
				fehlerText = "interner Fehler, Klasse "+NameDerKlasse+" nicht gefunden"
				+neueZeile
				+NameDerKlasse
				+" nicht geladen"
				;
			}catch(UnsupportedClassVersionError e) {
				// UnsupportedClassVersionError is an Error, so it would escape the Exception
				// catch; this branch reports a target compiled for a newer Java than the running
				// one.
				fehlerText = "Javaversion="+VorhandeneVersion
				+" ist nicht groesser oder gleich der fuer "+NameDerKlasse
				+" notwendigen Version="+NotwendigeVersion
				+neueZeile
				+NameDerKlasse
				+" nicht geladen"
				;
			}catch(Exception e) {
				fehlerText = "Sonstiger Fehler bei Laden der Klasse "+NameDerKlasse;
			}
			if ( taekwondo != null ) {
				// Only public methods are searched, inherited ones included, and the loop stops at
				// the first named main without checking its signature.
				Method[] methods = taekwondo.getMethods();
				for(int i = 0; i < methods.length; i++) {
					if ( methods[i].getName().compareTo("main") == 0 ) {
						main = methods[i];
						break;
					}
				}
				if ( main != null ) {
					try {
						// Wrapping param in an Object array makes it one argument of the
						// invocation; a null receiver requires main to be static, otherwise invoke
						// throws and the catch adds the message.
						main.invoke(null,new Object[] {param});
						hinweisText = hinweisText
						+neueZeile
						+"Methode main von Klasse "+NameDerKlasse
						+" aufgerufen";
						// Reached only if invoke returned without throwing; this is the single
						// place main clears the flag.
						fehler = false;
					}catch(Exception e) {
						fehlerText = fehlerText
						+neueZeile
						+"Fehler beim Aufruf der Methode main von Klasse "+NameDerKlasse
						+neueZeile
						+"Exexption:";
						fehlerText = fehlerText
						+neueZeile
						+e.getMessage();
					}
				}else {
					fehlerText = fehlerText
					+neueZeile
					+"Methode main von Klasse "+NameDerKlasse
					+" nicht gefunden";
				}
			}
		}else
		{
			// Version too low: nothing is loaded, and the error text lists java.version,
			// java.runtime.version and java.specification.version.
			fehlerText = 
				"Fuer "+NameAppl+" ist die Version groesser oder gleich " + NotwendigeVersion+" erforderlich"
				+neueZeile
				+"Java Versionsangaben:"
				+neueZeile
				+"java.version: "
				+System.getProperty("java.version")
				+neueZeile
				+"java.runtime.version: "
				+System.getProperty("java.runtime.version")
				+neueZeile
				+"java.specification.version: "
				+System.getProperty("java.specification.version")
				+neueZeile
				;
		}
		if ( fehler ) {
			// A standalone frame holds the error text because in program mode there is no applet
			// surface to draw on.
			JFrame window = new JFrame();
			JScrollPane scroll = new JScrollPane(new JTextArea(NameDerCheckAppl+neueZeile+neueZeile+fehlerText));
			window.getContentPane().add(scroll);
			window.pack();
			window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			window.setVisible(true);
			System.err.println(fehlerText);
		}
		// Empty when loading failed, so the note line is skipped.
		if ( hinweisText.length() > 0 ) System.out.println(hinweisText);
	}

	/**
	 * Konstruktor für HyongPlayerJ15,
	 * wenn es als Applet aufgerufen wurde.
	 */
	public HyongPlayerJ15(){
		boolean fehler = true;
		String  fehlerText = "";
		String  hinweisText = "";
		Class   taekwondo = null;
		JApplet appletInstanz = null;
		// Same string comparison as in main.
		if(VorhandeneVersion.compareTo(NotwendigeVersion) >= 0)
		{
			System.out.println("Javaversion="+VorhandeneVersion
					+" ist groesser oder gleich der fuer "+NameDerKlasse
					+" notwendigen Version="+NotwendigeVersion
			);
			try {
				taekwondo = Thread.currentThread().getContextClassLoader().loadClass(NameDerKlasse);
				hinweisText = "Klasse "+NameDerKlasse+" geladen";
			}catch(ClassNotFoundException e) {
				fehlerText = "interner Fehler, Klasse "+NameDerKlasse+" nicht gefunden"
				+neueZeile
				+NameDerKlasse
				+" nicht geladen"
				;
			}catch(UnsupportedClassVersionError e) {
				fehlerText = "Javaversion="+VorhandeneVersion
				+" ist nicht groesser oder gleich der fuer "+NameDerKlasse
				+" notwendigen Version="+NotwendigeVersion
				+neueZeile
				+NameDerKlasse
				+" nicht geladen"
				;
			}catch(Exception e) {
				fehlerText = "Sonstiger Fehler bei Laden der Klasse "+NameDerKlasse;
			}
			if ( taekwondo != null ) {
				try {
					// The loaded class must have an accessible no-argument constructor and extend
					// JApplet; a failed cast throws ClassCastException and is reported by the
					// catch below.
					appletInstanz = (JApplet) taekwondo.newInstance();
					hinweisText = hinweisText
					+neueZeile
					+"Neue Instanz von Klasse "+NameDerKlasse
					+" erzeugt";
				}catch(Exception e) {
					fehlerText = fehlerText
					+neueZeile
					+"Fehler beim Erzeugen der Instanz Klasse "+NameDerKlasse
					+neueZeile
					+"Exexption:";
					fehlerText = fehlerText
					+neueZeile
					+e.getMessage();
				}
				if ( appletInstanz != null ) {
					// Nests the loaded applet inside this one; fehler is cleared only after this
					// add.
					add(appletInstanz);
					fehler = false;
					hinweisText = hinweisText
					+neueZeile
					+"Neue Instanz von Klasse "+NameDerKlasse
					+" dem Applet "+NameDerCheckAppl+" hinzugefuegt";
				}
			}
		}else
		{
			// This variant of the version text leaves out java.runtime.version.
			fehlerText = 
				"Fuer "+NameAppl+" ist die Version groesser oder gleich " + NotwendigeVersion+" erforderlich"
				+neueZeile
				+"Java Versionsangaben:"
				+neueZeile
				+"java.version: "
				+System.getProperty("java.version")
				+neueZeile
				+"java.specification.version: "
				+System.getProperty("java.specification.version")
				+neueZeile
				;
		}
		if ( fehler ) {
			// The error text is placed in this applet itself instead of a separate window.
			JScrollPane scroll = new JScrollPane(new JTextArea(NameDerCheckAppl+neueZeile+neueZeile+fehlerText));
			add(scroll);
			System.err.println(fehlerText);
		}
		if ( hinweisText.length() > 0 ) System.out.println(hinweisText);
	}
}
