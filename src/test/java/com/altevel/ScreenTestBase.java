package com.altevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Starts screens the way the launcher and the app start them. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

	protected final Application app = RuntimeEnvironment.getApplication();

	/** The activity that the manifest names for the launcher. */
	protected Intent launcherIntent() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
		return main.setClassName(info.packageName, info.name);
	}

	/** Starts the menu from the launcher, past the activities that its start opens. */
	protected <T extends Activity> T launch() throws Exception {
		T activity = start(launcherIntent());
		shadowOf(app).clearNextStartedActivities();
		return activity;
	}

	@SuppressWarnings("unchecked")
	protected <T extends Activity> T start(Intent intent) throws Exception {
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	protected static ShadowWebView webView(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webview));
	}

	/** The next activity started, after the main looper's pending work has run. */
	protected Intent nextStarted() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	protected String nextScreen() {
		Intent intent = nextStarted();
		return intent == null ? null : intent.getComponent().getShortClassName();
	}

	/** No app takes market:// links, a browser takes http ones. */
	protected void browserOnly() {
		ComponentName browser = new ComponentName("browser", "browser.Browser");
		IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
		http.addCategory(Intent.CATEGORY_DEFAULT);
		http.addDataScheme("http");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, http);
		shadowOf(app).checkActivities(true);
	}
}
