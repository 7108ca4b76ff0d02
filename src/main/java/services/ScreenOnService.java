/*
 * Keeps a screen-off receiver registered for the whole life of the service. On each screen-off it
 * reads disabled_txt afresh and opens ZipperLockScreenActivity unless the text is exactly "true",
 * so a missing or empty file leaves the lock screen on.
 */
package services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.altevel.ZipperLockScreenActivity;

import data.DataHolder;
import data.FileNames;

/** Shows the lock screen each time the screen goes off, unless disabled_txt holds "true". */
public class ScreenOnService extends Service {

	private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String disabled = new DataHolder(context, FileNames.disabled_txt).getDataFromFile();
			if (!"true".equals(disabled)) {
				Intent lockScreen = new Intent(context, ZipperLockScreenActivity.class);
				// The start comes from a receiver's context, not from an activity, so it needs a
				// new task.
				lockScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(lockScreen);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// onCreate runs once per service, however often it is started.
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it has been killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
