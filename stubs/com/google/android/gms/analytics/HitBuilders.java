// Stand-in for Google Play services analytics (its collection server can't be had): a hit's
// fields, named as in the measurement protocol.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class ScreenViewBuilder {
		private final Map<String, String> fields = new HashMap<String, String>();

		public ScreenViewBuilder() {
			fields.put("&t", "screenview");
		}

		public ScreenViewBuilder setCustomDimension(int index, String dimension) {
			fields.put("&cd" + index, dimension);
			return this;
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(fields);
		}
	}
}
