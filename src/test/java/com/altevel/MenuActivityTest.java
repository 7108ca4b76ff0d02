/*
 * Tests MenuActivity: its page, banner, analytics hit and rate dialog, the screens its bridge
 * opens, the lock flag file, the lock screen on first start, the launcher shortcut, Back and the
 * rate dialog's buttons. Most tests begin with launch(), which clears the activities the start
 * itself opened.
 */
package com.altevel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import data.DataHolder;
import data.FileNames;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class MenuActivityTest extends ScreenTestBase {

	/**
	 * Returns the object the menu registered under the name its page uses.
	 */
	private static MenuInterface bridge(MenuActivity menu) {
		return (MenuInterface) webView(menu).getJavascriptInterface("MenuInterface");
	}

	private DataHolder disabled() {
		return new DataHolder(app, FileNames.disabled_txt);
	}

	@Test
	public void launcherOpensTheMenuWithBridgeBannerAnalyticsAndRateDialog() throws Exception {
		MenuActivity menu = launch();
		assertEquals("file:///android_asset/menu.html", webView(menu).getLastLoadedUrl());
		assertNotNull(bridge(menu));
		// AdView.loadAd calls onAdLoaded at once, so the spinner is already gone.
		assertEquals(View.GONE, menu.findViewById(R.id.progressBarAdmob).getVisibility());
		String hit = ShadowLog.getLogsForTag("Tracker").get(0).msg;
		// The first Tracker log line is the screen-view hit: the tracking id from the res/xml
		// settings, followed by the hit fields.
		assertTrue(hit, hit.startsWith("YOUR_APP_TRACKING_ID ") && hit.contains("&t=screenview"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void menuOpensTheGalleryInItsPlaceAndTheOtherScreensAboveIt() throws Exception {
		MenuActivity menu = launch();
		bridge(menu).showMoreGamesActivity();
		assertEquals(".MoreGamesActivity", nextScreen());
		bridge(menu).showAboutActivity();
		assertEquals(".AboutActivity", nextScreen());
		assertFalse(menu.isFinishing());
		bridge(menu).showGalleryActivity();
		assertEquals(".GalleryActivity", nextScreen());
		// Only opening the gallery finishes the menu. More Games and About open above it.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void lockFlagWrittenThroughTheMenuReadsBack() throws Exception {
		MenuInterface bridge = bridge(launch());
		bridge.saveDataInFile("true");
		assertEquals("true", bridge.getDataFromFile());
		// A fresh DataHolder reads the same private file, which shows the value was written to
		// disk.
		assertEquals("true", disabled().getDataFromFile());
	}

	@Test
	public void onlyTheFirstStartShowsTheLockScreenAndTurnsItOn() throws Exception {
		// start() keeps the activities the start opened, so the first start's lock screen can be
		// seen, and the file then holds "false", which keeps the lock screen on.
		start(launcherIntent());
		assertEquals(".ZipperLockScreenActivity", nextScreen());
		assertEquals("false", disabled().getDataFromFile());
		start(launcherIntent());
		// The file is set now, so a second start opens no lock screen.
		assertNull(nextScreen());

		// An empty file reads as none, so it counts as a first start too.
		disabled().saveDataInFile("");
		start(launcherIntent());
		assertEquals(".ZipperLockScreenActivity", nextScreen());
	}

	private List<String> shortcutBroadcasts() {
		return shadowOf(app).getBroadcastIntents().stream()
				.map(intent -> intent.getAction() + " " + intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME))
				.collect(Collectors.toList());
	}

	@Test
	public void shortcutIsAddedOnceAndRenewedWhenTheLanguageChanges() throws Exception {
		launch();
		launch();
		// Two launches send a single install broadcast while the language stays the same.
		assertEquals(List.of("com.android.launcher.action.INSTALL_SHORTCUT Lock Screen"), shortcutBroadcasts());

		shadowOf(app).clearBroadcastIntents();
		// A new default locale makes the next launch uninstall and then reinstall the shortcut, in
		// that order.
		Locale.setDefault(Locale.FRENCH);
		launch();
		assertEquals(List.of("com.android.launcher.action.UNINSTALL_SHORTCUT Lock Screen",
				"com.android.launcher.action.INSTALL_SHORTCUT Lock Screen"), shortcutBroadcasts());
	}

	@Test
	public void backShowsTheInterstitialThenTheExitPageOnlyWithANetwork() throws Exception {
		MenuActivity menu = launch();
		menu.onBackPressed();
		assertEquals(".ExitActivity", nextScreen());
		assertTrue(menu.isFinishing());

		// With no active network, Network.isNetworkAvailable returns false, so Back only finishes
		// the menu and no exit page opens.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		menu = launch();
		menu.onBackPressed();
		assertNull(nextScreen());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void rateOpensTheStoreOnceAndLaterAsksAgain() throws Exception {
		launch();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// "Later" only dismisses the dialog: nothing starts and isRated stays false, so the next
		// launch asks again.
		assertNull(nextStarted());

		ShadowAlertDialog.reset();
		launch();
		browserOnly();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=com.altevel", nextStarted().getDataString());

		ShadowAlertDialog.reset();
		launch();
		// "Rate" stored isRated as true, so show() returns before it builds a dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
