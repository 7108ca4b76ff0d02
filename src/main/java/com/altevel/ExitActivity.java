/*
 * Configures the shared WebViewActivity to show the bundled exit page on white and adds an
 * ExitInterface bridge before the base class's own bridge setup. Back presses are ignored, so only
 * the page can close the activity, for example through ExitInterface.finishActivity.
 */
package com.altevel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import infrastructure.WebViewActivity;

public class ExitActivity extends WebViewActivity {
	

	@Override
	public void initVariables() {
		backgroundColor = "#ffffff";
		curUrl= "file:///android_asset/exit.html";
		activityId = R.layout.activity_webview;
		linearLayoutId = R.id.linearLayout;
		webviewId = R.id.webview;
	}
	
	@Override
	@SuppressLint("JavascriptInterface")
	public void addJavascriptInterface(WebView currentWebview){
		ExitInterface jsInterface = new ExitInterface(this);
		currentWebview.addJavascriptInterface(jsInterface, "ExitInterface");
		super.addJavascriptInterface(currentWebview);
	}
	
	@Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	  }

		@Override
		public void onBackPressed() {
			return;
		}
	    

}
