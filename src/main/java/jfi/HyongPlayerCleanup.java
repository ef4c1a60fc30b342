package jfi;

import java.io.File;

/**
 * HyongPlayerCleanup benennt die History-Dateien um.<br>
 * History-Dateinamen beginnen mit >jfi.Swing.Taekwondo.<br>
 * Die Endung wird aus >...txt< in >...bak< geändert.
 */
public class HyongPlayerCleanup {
	
	/**
	 * HyongPlayerCleanup wird mit keinem Parameter aufgerufen und liest das Verzeichnis
	 * "Java/Historie" des aktuellen Users, um History-Dateien umzubenennen, die mit 
	 * >jfi.Swing.Taekwondo.< beginnen.<br>
	 * Diese Dateien erhalten die Endung .bak.<br>
	 * Eine schon vorhandene .bak-Datei wird vor dem Umbenennen gelöscht.
	 * @param args Parameterliste ohne Bedeutung
	 */
	public static void main(String[] args) {
		String histPfad = System.getProperty("user.home")+System.getProperty("file.separator")
		+"Java"+System.getProperty("file.separator")
		+"Historie"+System.getProperty("file.separator")
		;
		File hist = new File(histPfad);
		int anzahlDel = 0;
		int anzahlDelError = 0;
		int anzahlRename = 0;
		int anzahlRenameError = 0;
		System.out.println("Start Cleanup "+HyongPlayer.NameAppl);
		System.out.println("Rename History-Dateien in >"+histPfad
			+"<, die mit >jfi.Swing.Taekwondo.< beginnen von *.txt in *.bak."
		);
		// list returns null when the directory is missing or not readable, not an empty array.
		String[] dateiNamen = hist.list();
		// Verzeichnis fehlt oder ist nicht lesbar
		if ( dateiNamen == null ) dateiNamen = new String[0];
		for ( int i = 0; i < dateiNamen.length; i++ ) {
			String element = dateiNamen[i];
			if ( element.startsWith("jfi.Swing.Taekwondo.") && element.endsWith(".txt")) {
				boolean ok;
				// Cutting 3 characters keeps the dot: "jfi.Swing.Taekwondo.x.txt" becomes
				// "jfi.Swing.Taekwondo.x.bak".
				String nameNeu = element.substring(0,element.length()-3)+"bak";
				File bak = new File(histPfad+nameNeu);
				// An existing .bak is deleted first because renameTo may fail when the target
				// exists; if the delete fails, the rename is still tried and usually counted as an
				// error.
				if ( bak.exists() ) {
					ok = bak.delete();
					if ( ok ) {
						System.out.println(nameNeu+" deleted");
						anzahlDel++;
					}else {
						System.out.println(nameNeu+" Fehler bei delete");
						anzahlDelError++;
					}
				}
				// Every file path is built by plain concatenation, which works because histPfad
				// ends with a separator.
				ok = (new File(histPfad+element)).renameTo(new File(histPfad+nameNeu));
				if ( ok ) {
					System.out.println(">"+element+"< umbenannt in >"+nameNeu+"<");
					anzahlRename++;
				}else {
					System.out.println(">"+element+"< Fehler bei Umbenennen in >"+nameNeu+"<");
					anzahlRenameError++;
				}
			}
		}
		System.out.println("Ende  Cleanup "+HyongPlayer.NameAppl);
		System.out.println("Anzahl Historie-Dateien umbenannt                    : "+anzahlRename);
		System.out.println("Anzahl Fehler beim Umbenennen von Historie-Dateien   : "+anzahlRenameError);
		System.out.println("Anzahl Backups von Historie-Dateien deleted          : "+anzahlDel);
		System.out.println("Anzahl Fehler bei delete Backups von Historie-Dateien: "+anzahlDelError);
	}
}
