/*
 * Shows a bundled about page in a web view, after the analytics screen view reported by the base
 * class. Creation sets the layout first and then configures the web view. It keeps the screen on,
 * accepts cookies, enables DOM storage and databases, adds a JsInterface bridge and JavaScript,
 * and installs WebViewActivity.ExternalLinksClient before loading the asset URL.
 */
package com.altevel;

import analytics.AnalyticsActivity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import infrastructure.WebViewActivity;

import utilities.Network;

public class AboutActivity extends AnalyticsActivity {
	
	private WebView webView;
	private String webviewUrl = "file:///android_asset/about.html";
	private String backgroundColor = "#2c343b";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// The layout must be set before createWebview, because findViewById returns null without a
		// content view and the settings calls would then throw.
		setContentView(R.layout.activity_webview);
		
		activityLogic();
	}
	
	private void activityLogic() {
		createWebview();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void createWebview() {
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		
		CookieManager.getInstance().setAcceptCookie(true);
		
		webView = findViewById(R.id.webview);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath(getFilesDir().getPath() + "data/"+getPackageName()+"/databases/");
        JsInterface jsInterface = new JsInterface(this);
        // Page scripts reach the toast method under the name JSInterface; JavaScript is enabled
        // right after, still before any page loads.
        webView.addJavascriptInterface(jsInterface, "JSInterface");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient(){});
        // parseColor throws IllegalArgumentException if backgroundColor is not a valid colour
        // string.
        webView.setBackgroundColor(Color.parseColor(backgroundColor));
        
        webView.setWebViewClient(new WebViewActivity.ExternalLinksClient());
        
		if(isNetworkAvailable())
			webView.loadUrl(webviewUrl);
		else
			webView.loadUrl(webviewUrl);
		
	}
	
	private boolean isNetworkAvailable() {
		return Network.isNetworkAvailable(this);
	}
		
}
