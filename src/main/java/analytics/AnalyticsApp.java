/*
 * Application subclass that lazily builds one analytics tracker per TrackerName, each configured
 * from its own XML resource, and caches it in a map so later lookups return the same instance.
 * Lookup is synchronized on the application, so concurrent first calls create a tracker only once.
 */
package analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.altevel.R;

import java.util.HashMap;

public class AnalyticsApp extends Application {

	public static enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker;

			// Any name other than APP_TRACKER or GLOBAL_TRACKER falls through to the ecommerce
			// configuration.
			if (trackerId == TrackerName.APP_TRACKER) 
				tracker = analytics.newTracker(R.xml.app_tracker);
			else if (trackerId == TrackerName.GLOBAL_TRACKER)
				tracker = analytics.newTracker(R.xml.global_tracker);
			else
				tracker = analytics.newTracker(R.xml.ecommerce_tracker);
			
			mTrackers.put(trackerId, tracker);
		}
		return mTrackers.get(trackerId);
	}
}
