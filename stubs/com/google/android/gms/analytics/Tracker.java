// Stand-in for Google Play services analytics (its collection server can't be had): a hit is
// logged with the tracker's id instead of being sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> params) {
		Log.i("Tracker", trackingId + " " + params);
	}
}
