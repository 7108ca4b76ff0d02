/*
 * Shows the bundled more-games page in the shared WebViewActivity and adds a MoreGamesInterface
 * bridge before the base bridge setup. On every resume it calls the page's main() function.
 */
package com.altevel;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import infrastructure.WebViewActivity;

public class MoreGamesActivity extends WebViewActivity {
	
	@Override
	public void initVariables() {
		backgroundColor = "#ffe342";
		curUrl = "file:///android_asset/more_games.html";
		activityId = R.layout.activity_with_admob;
		linearLayoutId = R.id.linearLayout;
		webviewId = R.id.webview;
	}

	@Override
	@SuppressLint("JavascriptInterface")
	public void addJavascriptInterface(WebView currentWebview){
		MoreGamesInterface jsInterface = new MoreGamesInterface(this);
		currentWebview.addJavascriptInterface(jsInterface, "MoreGamesInterface");
		super.addJavascriptInterface(currentWebview);		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on each resume, including the first after creation; the javascript: URL calls
		// a global main, so the page must define one.
		webView.loadUrl("javascript:main()");
	}
	
}
