package data;

/** The app's private files that DataHolder reads and writes. */
public class FileNames {
	public static final String gallery_txt = "gallery.txt";
	// "true" turns the lock screen off, "false" on.
	public static final String disabled_txt = "disabled.txt";
}
