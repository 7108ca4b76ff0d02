/*
 * Gallery screen on the banner-and-interstitial base. initVariables supplies ad unit ids, colours,
 * the asset page, layout and view ids, and a medium-rectangle banner. A GalleryInterface bridge is
 * added before the base bridge setup. Back tries to show an interstitial, and the
 * whenInterstitialClosed override opens MenuActivity.
 */
package com.altevel;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.ads.AdSize;

import infrastructure.OneBannerAndInterstitialActivity;

public class GalleryActivity extends OneBannerAndInterstitialActivity {

	@Override
	public void initVariables() {
		AD_UNIT_ID = "YOUR_GALLERY_BANNER_AD_UNIT_ID";
		INTERSTITIAL_UNIT_ID = "YOUR_GALLERY_INTERSTITIAL_AD_UNIT_ID";
		
		backgroundColor = "#ffe342";
		backgroundColorAdmob = "#ffe342";
		
		curUrl = "file:///android_asset/gallery.html";
		activityId = R.layout.activity_with_admob;
		linearLayoutId = R.id.linearLayout;
		webviewId = R.id.webview;
		progressBarAdmobId = R.id.progressBarAdmob;
		
		adsize = AdSize.MEDIUM_RECTANGLE;
	}
	
	@Override
	@SuppressLint("JavascriptInterface")
	public void addJavascriptInterface(WebView currentWebview){
		GalleryInterface jsInterface = new GalleryInterface(this);
		currentWebview.addJavascriptInterface(jsInterface, "GalleryInterface");
		super.addJavascriptInterface(currentWebview);		
	}
	
	@Override
	  public void onBackPressed() 
	  {
		    showInterstitial();
		    
		    // With no interstitial object, or one not yet loaded, nothing is shown, so the close
		    // handling runs at once and the menu opens without waiting.
		    if(interstitial==null)
		    	whenInterstitialClosed();
			else {
				if (!interstitial.isLoaded()) 
					whenInterstitialClosed();
			}
	      
	      // The base back handling runs in every case, after any menu launch has been requested.
	      super.onBackPressed();
	  }
	  
		@Override
		protected void whenInterstitialClosed() {
			super.whenInterstitialClosed();
			showMenuActivity();
		}
	  
	private void showMenuActivity() {
		Intent intent = new Intent(".MenuActivity");
		intent.setComponent(new ComponentName(context.getPackageName(),	MenuActivity.class.getName()));
		// FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application context
		// rather than an activity; the explicit component decides the target, so the action string
		// plays no part.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.getApplicationContext().startActivity(intent);
	}
}
