package infrastructure;

import analytics.AnalyticsActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

/**
 * A screen that shows one page (curUrl) in a WebView. Subclasses set their page, layout and
 * colours in initVariables() and hand the page its bridges in addJavascriptInterface().
 */
public abstract class WebViewActivity extends AnalyticsActivity {

	protected String backgroundColor;
	protected String curUrl;
	protected int activityId;
	protected int linearLayoutId;
	protected int webviewId;

	protected WebView webView;
	protected Context context;
	protected Activity currentActivity;

	public abstract void initVariables();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		currentActivity = this;

		// initVariables() must come first, because setContentView and createWebview read
		// activityId, webviewId, backgroundColor and curUrl, which are still 0 or null until a
		// subclass sets them.
		initVariables();
		setContentView(activityId);
		createWebview();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void createWebview() {
		webView = findViewById(webviewId);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient(){});
		webView.setWebViewClient(new ExternalLinksClient());
		// Color.parseColor takes forms such as "#RRGGBB"; an unparsable backgroundColor throws
		// IllegalArgumentException here.
		webView.setBackgroundColor(Color.parseColor(backgroundColor));
		addJavascriptInterface(webView);
		webView.loadUrl(curUrl);
	}

	public void addJavascriptInterface(WebView currentWebview) {
	}

	public String getDeviceLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static class ExternalLinksClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			boolean result = false;
			if (url != null && (url.startsWith("http") || url.startsWith("market://"))){
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				view.getContext().startActivity(i);
				result = true;
			}
			return result;
		}
	}
}
