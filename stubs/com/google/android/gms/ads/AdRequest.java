// Stand-in for Google Play services ads (not served here): a request for a blank ad.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
