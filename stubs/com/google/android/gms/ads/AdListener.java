// Stand-in for Google Play services ads (not served here): what an ad tells its owner.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
