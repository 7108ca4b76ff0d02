/*
 * Tests the lock screen in three steps: the one-minute alarm that starts ScreenOnService again,
 * the service turning screen-off into the lock screen, and the lock screen ignoring Back until its
 * page's ExitInterface finishes it.
 */
package com.altevel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import data.DataHolder;
import data.FileNames;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import services.ScreenOnService;

public class LockScreenTest extends ScreenTestBase {

	@Test
	public void alarmEveryMinuteStartsTheScreenOffService() throws Exception {
		launch();
		shadowOf(app).clearStartedServices();
		shadowOf(app).clearBroadcastIntents();
		// launch() starts the menu, which schedules the repeating alarm, and its interval must be
		// 60 × 1000 = 60000 ms.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(60 * 1000, alarm.getIntervalMs());

		// The system's part: the alarm's broadcast goes to the receiver that the manifest names.
		alarm.operation.send();
		// Idling the main looper lets the alarm's broadcast be recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
		// The receiver class comes from the manifest, so this fails if no receiver there takes the
		// broadcast.
		String receiver = app.getPackageManager().queryBroadcastReceivers(broadcast, 0).get(0).activityInfo.name;
		((BroadcastReceiver) Class.forName(receiver).newInstance()).onReceive(app, broadcast);
		assertEquals(ScreenOnService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void screenOffShowsTheLockScreenOnceUnlessItIsDisabled() {
		// Two start commands still leave one registration, made in onCreate, so a single
		// screen-off opens exactly one lock screen and the next nextScreen() finds none.
		Robolectric.buildService(ScreenOnService.class).create().startCommand(0, 1).startCommand(0, 2);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertEquals(".ZipperLockScreenActivity", nextScreen());
		assertNull(nextScreen());

		// The receiver reads the file on every broadcast, so "true" takes effect without
		// restarting the service.
		new DataHolder(app, FileNames.disabled_txt).saveDataInFile("true");
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertNull(nextScreen());
	}

	@Test
	public void lockScreenStaysOnBackAndClosesWhenUnzipped() throws Exception {
		ZipperLockScreenActivity lock = start(new Intent(app, ZipperLockScreenActivity.class));
		assertEquals("file:///android_asset/zipper_lock_screen.html", webView(lock).getLastLoadedUrl());
		lock.onBackPressed();
		assertFalse(lock.isFinishing());
		((ExitInterface) webView(lock).getJavascriptInterface("ExitInterface")).finishActivity();
		assertTrue(lock.isFinishing());
	}
}
