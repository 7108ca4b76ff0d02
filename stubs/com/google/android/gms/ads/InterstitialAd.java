// Stand-in for Google Play services ads (not served here): a blank interstitial that is
// closed, as a person would close it, after the main looper's pending work.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private AdListener listener = new AdListener() {};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = false;
				listener.onAdClosed();
			}
		});
	}
}
