/*
 * Base activity that, on each creation, takes the app-level analytics tracker from AnalyticsApp
 * and reports one screen view through it. The library instance and tracker live in static fields,
 * so each creation of any subclass overwrites them. The local dispatch period is set to 1800
 * seconds.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsActivity extends Activity {

	public static Tracker appTracker;
	
	public static Tracker globalTracker;
	public static GoogleAnalytics analytics;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		analytics = GoogleAnalytics.getInstance(this);
		analytics.setLocalDispatchPeriod(1800);
		
		
		appTracker();
	}
	
	private void appTracker() {
		// This must run before sendAppData, which dereferences the static appTracker that this
		// call assigns.
		getAppTracker();
		sendAppData();
	}
	
	private void getAppTracker() {
		AnalyticsApp application = (AnalyticsApp) getApplication();
		appTracker = application.getTracker(AnalyticsApp.TrackerName.APP_TRACKER);
	}
	
	private void sendAppData() {
		appTracker.send(new HitBuilders.ScreenViewBuilder()
				.setCustomDimension(1, null)
				.build());
	}
        
}
