/*
 * JavaScript bridge for the exit page, added to the inherited toast method. It reports the device
 * language code, finishes the hosting activity, and opens a store listing for an app id. Methods
 * that touch the activity post their work to its UI thread, because bridge calls arrive on a
 * WebView background thread.
 */
package com.altevel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import java.util.Locale;

public class ExitInterface extends JsInterface {
	
	ExitInterface(Context ctx){
		super(ctx);
	}
	
	@JavascriptInterface
	public String getDeviceLanguage(){
		return Locale.getDefault().getLanguage();
	}

	@JavascriptInterface
	public void finishActivity(){
		// The cast assumes the bridge was built with an Activity; any other Context throws
		// ClassCastException here.
		final Activity activity = (Activity)context;
		activity.runOnUiThread(new Runnable() {
			public void run() {		
				activity.finish();
			}
		});
	}
	
	@JavascriptInterface
	public void openRelatedApp(String appId) {
		// Each call keeps its own URLs, so a second call before the posted Runnable runs replaces none.
		final String appIdMarketURL = "market://details?id=" + appId;
		final String appIdWebURL = "http://play.google.com/store/apps/details?id=" + appId;
		final Activity activity = (Activity) context;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Uri uri = Uri.parse(appIdMarketURL);
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// The market scheme is tried first; if no app handles it, the web store page for
				// the same id is opened instead.
				try {
					activity.startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(appIdWebURL)));
				}
			}
		});
	}

}
