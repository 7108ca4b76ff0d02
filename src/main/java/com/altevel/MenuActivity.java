/*
 * Main menu screen on the banner-and-interstitial base. Creation schedules a repeating one-minute
 * broadcast to StartServiceReceiver and starts ScreenOnService. It then installs or renews the
 * home-screen shortcut, opens ZipperLockScreenActivity when the disabled file holds no data, and
 * shows the rate dialog. Back runs through the interstitial: exit is called either at once, when
 * none is ready, or from the whenInterstitialClosed override. Exit opens ExitActivity only with a
 * network and then finishes.
 */
package com.altevel;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import data.DataHolder;
import data.FileNames;

import infrastructure.OneBannerAndInterstitialActivity;
import infrastructure.RateUsDialog;

import java.util.Locale;

import receivers.StartServiceReceiver;

import services.ScreenOnService;

import utilities.Network;

public class MenuActivity extends OneBannerAndInterstitialActivity {
	
	@Override
	public void initVariables() {
		AD_UNIT_ID = "YOUR_MENU_BANNER_AD_UNIT_ID";
		INTERSTITIAL_UNIT_ID = "YOUR_MENU_INTERSTITIAL_AD_UNIT_ID";
		
		backgroundColor = "#ffe342";
		backgroundColorAdmob = "#ffe342";

		curUrl = "file:///android_asset/menu.html";

		activityId = R.layout.activity_with_admob;
		linearLayoutId = R.id.linearLayout;
		webviewId = R.id.webview;
		progressBarAdmobId = R.id.progressBarAdmob;
	}

	@Override
	@SuppressLint("JavascriptInterface")
	public void addJavascriptInterface(WebView currentWebview){
		MenuInterface jsInterface = new MenuInterface(this);
		currentWebview.addJavascriptInterface(jsInterface, "MenuInterface");
		super.addJavascriptInterface(currentWebview);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		makeSureServiceIsStarted();
		startScreenOffService();
		createOrUpdateShortcut();
		startZipperLockScreenActivity();
		
		RateUsDialog rateUsDialog = new RateUsDialog(this);
		rateUsDialog.show();
    }

	@Override
	public void onBackPressed() {
	  // Back does not call super; in this class the activity finishes only through exit.
	  interstitialLogic();
	}
  
  private void interstitialLogic() {
	  showInterstitial();
	  
	  // With no interstitial object, or one not yet loaded, nothing is shown, so exit runs
	  // immediately instead of waiting for a close.
	  if(interstitial==null)
		  whenInterstitialClosed();
	  else {
		if (!interstitial.isLoaded()) 
			whenInterstitialClosed();
	  }
  }
  
  @Override
	protected void whenInterstitialClosed() {
		super.whenInterstitialClosed();
	    exit();
	}
  
  private void exit() {
	    // The exit page starts only when a network is available, but finish runs either way, so
	    // offline the menu just closes.
	    if(Network.isNetworkAvailable(currentActivity)){
	    	Intent intent = new Intent(".ExitActivity");
			intent.setComponent(new ComponentName(context.getPackageName(),	ExitActivity.class.getName()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(intent);
	    }
	    
	    finish();
  }
  
  private void startScreenOffService(){
	    Intent screenOffService = new Intent(context, ScreenOnService.class);
		context.startService(screenOffService);
  }
	
  private void startZipperLockScreenActivity(){
	  if(isFirstTimeAfterInstall()){
		  Intent intent = new Intent();
		  intent.setClass(context, ZipperLockScreenActivity.class);
		  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  context.startActivity(intent);
	  }
  }
  
  /**
   * First run means DataHolder returned null for the disabled file. Only in that case is "false"
   * written to it through enableLockScreen and true returned.
   */
  private boolean isFirstTimeAfterInstall(){
	  
	  boolean isFirstTime = false;
	  
	  DataHolder dataHolder = new DataHolder(context, FileNames.disabled_txt);
	  String result = dataHolder.getDataFromFile();
	  if(result == null){
		 isFirstTime = true;
		 enableLockScreen();
	  }
	  
	  return isFirstTime;
  }
  
  private void enableLockScreen(){
	  DataHolder dataHolder = new DataHolder(context, FileNames.disabled_txt);
	  dataHolder.saveDataInFile("false");
  } 
  
  private void makeSureServiceIsStarted(){
	    
		AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		
		Intent intent = new Intent(this, StartServiceReceiver.class);
		// Request code 0 and flags 0 make repeated creations reuse the same PendingIntent, so each
		// setRepeating call replaces the earlier alarm rather than adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
		
		// 60*1000 ms gives a one-minute interval. Start is the current elapsed time, so the first
		// broadcast is due at once, and ELAPSED_REALTIME_WAKEUP wakes the device for it.
		int delay = 60*1000;
		long start = SystemClock.elapsedRealtime();
				
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, start, delay, pendingIntent);
	}
	
	/**
	 * Adds the home-screen shortcut when isAppInstalled is unset. When the display language
	 * differs from the stored one, it first broadcasts removal of the shortcut under the stored
	 * app name. For example, stored "English" and current "French" gives an uninstall broadcast,
	 * then an install broadcast with the current app_name, then the preferences record French.
	 */
	public void createOrUpdateShortcut() {
		boolean mustInstallApp = false;
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		boolean isAppInstalled = prefs.getBoolean("isAppInstalled", false);

		String currentLanguage = Locale.getDefault().getDisplayLanguage();

		// Defaulting to the current language means a missing entry never counts as a change, so
		// the first run depends on isAppInstalled alone.
		String previousSetLanguage = prefs.getString("phoneLanguage", Locale
				.getDefault().getDisplayLanguage());

		if (!previousSetLanguage.equals(currentLanguage))
			mustInstallApp = true;

		if (!isAppInstalled || mustInstallApp) {
			Intent HomeScreenShortCut = new Intent(getApplicationContext(),
					MenuActivity.class);
			HomeScreenShortCut.setAction(Intent.ACTION_MAIN);
			HomeScreenShortCut.putExtra("duplicate", false); 

			if (mustInstallApp) {
				Intent broadcastShortcut = new Intent();
				broadcastShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
						HomeScreenShortCut);
				// The name saved at the last install is used, falling back to the current app_name
				// when none was stored.
				String prevAppName = prefs.getString("appName",
						getString(R.string.app_name));

				broadcastShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
						prevAppName);

				broadcastShortcut
						.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
				getApplicationContext().sendBroadcast(broadcastShortcut);
			}

			Intent addIntent = new Intent();
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, HomeScreenShortCut);

			addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
					getString(R.string.app_name));

			addIntent
					.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource
							.fromContext(getApplicationContext(),
									R.drawable.ic_launcher));

			addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			getApplicationContext().sendBroadcast(addIntent);

			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isAppInstalled", true);
			editor.putString("phoneLanguage", currentLanguage);
			editor.putString("appName", getString(R.string.app_name));
			// commit writes synchronously, and the stored language and name become the baseline
			// for the next comparison.
			editor.commit();
		}
	}
}
