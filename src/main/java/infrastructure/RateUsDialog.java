/*
 * Shows a rate prompt on the activity unless the default preferences hold isRated true; choosing
 * Rate stores that flag, so later calls to show() return at once, and then opens this package's
 * store page.
 */
package infrastructure;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/** Asks to rate the app on the store until "Rate" has been chosen once. */
public class RateUsDialog {

	private Activity activity;
	private SharedPreferences prefs;

	public RateUsDialog(Activity activity) {
		this.activity = activity;
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	public void show() {
		if (prefs.getBoolean("isRated", false))
			return;

		new AlertDialog.Builder(activity)
				.setTitle("Rate us")
				.setMessage("Do you like this app? Please rate it on the store.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// commit() writes the flag before rate() leaves the screen; Later has no
						// listener and stores nothing, so the prompt comes back on the next
						// show().
						prefs.edit().putBoolean("isRated", true).commit();
						rate();
					}
				})
				.setNegativeButton("Later", null)
				.show();
	}

	private void rate() {
		String appId = activity.getPackageName();
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
		}
	}
}
