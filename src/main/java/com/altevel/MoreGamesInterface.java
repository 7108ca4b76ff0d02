/*
 * JavaScript bridge for the more-games page. It finishes the hosting activity on the UI thread,
 * swaps the inherited toast for CustomToast, and reports the language code. It keeps page data in
 * "json.txt" through a new DataHolder on each call, and opens store listings.
 */
package com.altevel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import data.DataHolder;

import infrastructure.CustomToast;

import java.util.Locale;

public class MoreGamesInterface extends JsInterface{
	
	MoreGamesInterface(Context ctx){
		super(ctx);
	}
	
	@JavascriptInterface
	public void moveActivityToBackground(){
		final Activity activity = (Activity)context;
		activity.runOnUiThread(new Runnable() {
			public void run() {		
				activity.finish();
			}
		});
	}
	
	@Override
	@JavascriptInterface
	public void showToast(String toast) {
	  CustomToast.showToast(context, toast);
	}
	
	@JavascriptInterface
	public String getDeviceLanguage(){
		return Locale.getDefault().getLanguage();
	}
	
	@JavascriptInterface
	public void saveDataInFile(String data){
		DataHolder dataHolder = new DataHolder(context, "json.txt" );
		dataHolder.saveDataInFile(data);		
	}
	
	@JavascriptInterface
	public String getDataFromFile(){
		DataHolder dataHolder = new DataHolder(context, "json.txt");
		return dataHolder.getDataFromFile();
	}
	
	@JavascriptInterface
	public void goToMarket(String appId, String referrer) {
		if (referrer != "")
			appId += referrer;

		// An appended referrer joins appId with no separator, e.g. "a.b" plus "&r=x" gives
		// details?id=a.b&r=x, so the referrer must carry its own query syntax.
		Uri uri = Uri.parse("market://details?id=" + appId);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		// The market scheme is tried first; with no handler, the web store page for the same
		// combined id is opened.
		try {
			context.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appId)));
		}

	}
	
}
