package data;

import android.content.Context;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Keeps a text in one of the app's private files. */
public class DataHolder {

	private Context context;
	private String fileName;

	public DataHolder(Context context, String fileName) {
		this.context = context;
		this.fileName = fileName;
	}

	public void saveDataInFile(String data) {
		try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			out.write(data.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			Log.e("DataHolder", "Can't write " + fileName, e);
		}
	}

	/** Returns the file's text, or null when the file is missing or empty. */
	public String getDataFromFile() {
		try (Scanner scanner = new Scanner(context.openFileInput(fileName), "UTF-8")) {
			scanner.useDelimiter("\\A");
			return scanner.hasNext() ? scanner.next() : null;
		} catch (FileNotFoundException e) {
			return null;
		}
	}
}
