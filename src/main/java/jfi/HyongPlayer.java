/*
 * Acts as a version gate in front of the class named by NameDerKlasse. It checks the running Java
 * version against NotwendigeVersion and only then loads that class by name. Started as a program,
 * main looks up the loaded class's public main and calls it with param. Embedded as an applet, the
 * constructor creates an instance of the loaded class, which must be a JApplet, and adds it to
 * itself. Both paths build a note text for standard output and an error text; the error flag is
 * cleared only after the call or the add succeeds, and otherwise the error text is shown in a
 * scrollable text area and printed to standard error.
 */
package jfi;

import java.lang.reflect.Method;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Die Klasse HyongPlayer ist das Applet, das die Hyong
 * auf einer Webseite im Browser darstellt.<br>
 * Die zum Lesen einer Page mit HyongPlayer erforderliche
 * Java-Version ist mit der Konstanten NotwendigeVersion bestimmt.<br>
 * Es wird die Klasse jfi.Taekwondo.HyongPlayer aufgerufen, wenn
 * die Java-Version größer oder gleich ist
 * und sonst eine Fehlermeldung ausgegeben.
 */
public class HyongPlayer extends JApplet{
	private static final long serialVersionUID = 1L;

	/**
	 * Short name used in the version error message; the two class names below are built from it.
	 */
	final static String   NameAppl            = "HyongPlayer";
	/**
	 * Fully qualified name of the class loaded by name at run time; renaming that class requires
	 * changing this string.
	 */
	final static String   NameDerKlasse       = "jfi.Taekwondo."+NameAppl;
	/**
	 * Header line placed above every displayed error text.
	 */
	final static String   NameDerCheckAppl    = "jfi."+NameAppl;
	/**
	 * Passed as the whole argument array to the loaded main, so that method receives one empty
	 * string and not the command-line arguments.
	 */
	final static String[] param               = {""};

	/**
	 * Compared as a string, not as a number; see the check in main.
	 */
	final static String   NotwendigeVersion   = "1.6";
	/**
	 * Read once when the class is initialised; main and the constructor both use this value.
	 */
	final static String   VorhandeneVersion   = System.getProperty("java.version");

	final static String   neueZeile           = System.getProperty("line.separator");

	/**
	 * main Methode des Applets HyongPlayer, 
	 * wenn es nicht als Applet, sondern als Programm aufgerufen wurde.<br>
	 * An main der geladenen Klasse wird param übergeben.
	 * @param argv   ungenutzt
	 */
	public static void main(String[] argv) {
		boolean fehler = true;
		String  fehlerText = "";
		String  hinweisText = "";
		Class   taekwondo = null;
		Method  main = null;
		// String.compareTo goes character by character, so "1.6.0_45" passes because it starts
		// with "1.6" and is longer, while "1.5.0_22" fails at '5' against '6'.
		if(VorhandeneVersion.compareTo(NotwendigeVersion) >= 0)
		{
			System.out.println("Javaversion="+VorhandeneVersion
					+" ist groesser oder gleich der fuer "+NameDerKlasse
					+" notwendigen Version="+NotwendigeVersion
			);
			try {
				// Loading by name keeps this class free of a direct reference to the target, so a
				// target class file built for a newer Java fails here with
				// UnsupportedClassVersionError and can be reported.
				taekwondo = Thread.currentThread().getContextClassLoader().loadClass(NameDerKlasse);
				hinweisText = "Klasse "+NameDerKlasse+" geladen";
			}catch(ClassNotFoundException e) {
				fehlerText = "interner Fehler, Klasse "+NameDerKlasse+" nicht gefunden"
				+neueZeile
				+NameDerKlasse
				+" nicht geladen"
				;
			}catch(UnsupportedClassVersionError e) {
				// Needs its own catch because UnsupportedClassVersionError is an Error, which the
				// Exception catch below does not reach.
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
				// getMethods returns only public methods, inherited ones included; the first one
				// named main is taken, whatever its parameters.
				Method[] methods = taekwondo.getMethods();
				for(int i = 0; i < methods.length; i++) {
					if ( methods[i].getName().compareTo("main") == 0 ) {
						main = methods[i];
						break;
					}
				}
				if ( main != null ) {
					try {
						// The String array is wrapped in an Object array so invoke passes it as
						// the single argument and does not spread it; the null receiver works only
						// for a static main, otherwise invoke throws and the error text is
						// extended.
						main.invoke(null,new Object[] {param});
						hinweisText = hinweisText
						+neueZeile
						+"Methode main von Klasse "+NameDerKlasse
						+" aufgerufen";
						// Cleared only after main has returned normally; every other path keeps
						// the flag set and opens the error window.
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
			// Reached only when the version check fails; no loading is tried, and the text lists
			// three version properties for the user.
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
			// DISPOSE_ON_CLOSE closes just this window without ending the JVM.
			JFrame window = new JFrame();
			JScrollPane scroll = new JScrollPane(new JTextArea(NameDerCheckAppl+neueZeile+neueZeile+fehlerText));
			window.getContentPane().add(scroll);
			window.pack();
			window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			window.setVisible(true);
			System.err.println(fehlerText);
		}
		// Stays empty when loading failed, so nothing is printed in that case.
		if ( hinweisText.length() > 0 ) System.out.println(hinweisText);
	}

	/**
	 * Konstruktor für HyongPlayer,
	 * wenn es als Applet aufgerufen wurde.
	 */
	public HyongPlayer(){
		boolean fehler = true;
		String  fehlerText = "";
		String  hinweisText = "";
		Class   taekwondo = null;
		JApplet appletInstanz = null;
		// Same character-by-character string comparison as in main.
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
					// newInstance needs an accessible no-argument constructor; a loaded class that
					// is not a JApplet fails the cast with ClassCastException, which the catch
					// below handles like any other exception.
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
					e.printStackTrace();
				}
				if ( appletInstanz != null ) {
					// The loaded applet is nested inside this applet, so the page only ever hosts
					// this class; the error flag is cleared only here.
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
			// Unlike the text in main, this one omits java.runtime.version.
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
			// In applet mode the error text is added to this applet itself and no separate window
			// is opened.
			JScrollPane scroll = new JScrollPane(new JTextArea(NameDerCheckAppl+neueZeile+neueZeile+fehlerText));
			add(scroll);
			System.err.println(fehlerText);
		}
		if ( hinweisText.length() > 0 ) System.out.println(hinweisText);
	}
}
