/*
 * Adds ads to the screen that WebViewActivity.onCreate builds. A banner goes into the
 * linearLayoutId container, with a spinner that is hidden once the banner loads, and an
 * interstitial is loaded for later. Subclasses set the ad fields in initVariables().
 * showInterstitial() shows the interstitial only once it has loaded, and closing it calls
 * whenInterstitialClosed().
 */
package infrastructure;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A WebView screen with a banner below the page, a spinner until the banner loads, and an
 * interstitial that subclasses show on their way out.
 */
public abstract class OneBannerAndInterstitialActivity extends WebViewActivity {

	protected String AD_UNIT_ID;
	protected String INTERSTITIAL_UNIT_ID;
	protected String backgroundColorAdmob;
	protected int progressBarAdmobId;
	protected AdSize adsize = AdSize.BANNER;

	protected InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run first: it calls initVariables() and setContentView, so the ad fields and
		// layout ids are set before they are read below.
		super.onCreate(savedInstanceState);

		final View progressBar = findViewById(progressBarAdmobId);
		AdView adView = new AdView(this);
		adView.setAdSize(adsize);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.setBackgroundColor(Color.parseColor(backgroundColorAdmob));
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				progressBar.setVisibility(View.GONE);
			}
		});
		((LinearLayout) findViewById(linearLayoutId)).addView(adView);
		adView.loadAd(new AdRequest.Builder().build());

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(INTERSTITIAL_UNIT_ID);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				whenInterstitialClosed();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	protected void showInterstitial() {
		// With nothing loaded, nothing is shown, so whenInterstitialClosed() does not run for this
		// call.
		if (interstitial.isLoaded())
			interstitial.show();
	}

	/**
	 * A hook for subclasses that does nothing here.
	 */
	protected void whenInterstitialClosed() {
	}
}
