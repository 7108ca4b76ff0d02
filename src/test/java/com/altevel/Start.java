/*
 * Prints what the launcher's activity is after setup under Robolectric, without asserting
 * anything: its class and the URL of the page it loaded, the names its bridges are registered
 * under, and the title of the latest dialog.
 */
package com.altevel;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The app's start: the launcher's activity under Robolectric, and what its screen holds. */
public class Start extends ScreenTestBase {

	@Test
	public void start() throws Exception {
		Activity activity = start(launcherIntent());
		System.out.println(activity.getClass().getName() + " loaded " + webView(activity).getLastLoadedUrl());
		System.out.println("Bridges: " + ReflectionHelpers.<java.util.Map<?, ?>>getField(webView(activity), "javascriptInterfaces").keySet());
		System.out.println("Dialog: " + Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
