/*
 * Tests the screens the menu's bridge opens (gallery, more games, about) and the exit page, each
 * checked for its page, its bridge methods and its link handling. fromMenu() launches the menu,
 * calls a bridge method by name and returns the intent it started. start() or buildActivity then
 * turns that intent into the screen under test.
 */
package com.altevel;

import static org.junit.Assert.*;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The screens that the menu opens, and the exit page. */
public class ScreensTest extends ScreenTestBase {

	private Intent fromMenu(String bridgeMethod) throws Exception {
		MenuActivity menu = launch();
		// getMethod finds only public methods with no arguments, so bridgeMethod must name one
		// such as showAboutActivity.
		MenuInterface.class.getMethod(bridgeMethod).invoke(webView(menu).getJavascriptInterface("MenuInterface"));
		return nextStarted();
	}

	@Test
	public void exitPageOpensARelatedAppInTheStoreOrOnTheWeb() throws Exception {
		ExitActivity exit = start(new Intent(app, ExitActivity.class));
		assertEquals("file:///android_asset/exit.html", webView(exit).getLastLoadedUrl());
		ExitInterface bridge = (ExitInterface) webView(exit).getJavascriptInterface("ExitInterface");
		bridge.openRelatedApp("a.b");
		assertEquals("market://details?id=a.b", nextStarted().getDataString());
		browserOnly();
		bridge.openRelatedApp("a.b");
		assertEquals("http://play.google.com/store/apps/details?id=a.b", nextStarted().getDataString());
		bridge.finishActivity();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void galleryKeepsTheChoiceAndBackOpensTheMenu() throws Exception {
		GalleryActivity gallery = start(fromMenu("showGalleryActivity"));
		assertEquals("file:///android_asset/gallery.html", webView(gallery).getLastLoadedUrl());
		GalleryInterface bridge = (GalleryInterface) webView(gallery).getJavascriptInterface("GalleryInterface");
		bridge.saveDataInFile("blue");
		assertEquals("blue", bridge.getDataFromFile());
		bridge.showToast("Saved");
		// The toast starts no activity, and nextStarted() also idles the main looper, so a posted
		// toast has been shown before its text is read.
		assertNull(nextStarted());
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertEquals("en", bridge.getDeviceLanguage());

		gallery.onBackPressed();
		assertTrue(gallery.isFinishing());
		// The menu finished when the gallery opened, so Back finishes the gallery and starts a new
		// menu.
		assertEquals(".MenuActivity", nextScreen());
	}

	@Test
	public void moreGamesRunsMainOnResumeAndLinksToTheStoreWithTheReferrer() throws Exception {
		ActivityController<MoreGamesActivity> controller = Robolectric.buildActivity(MoreGamesActivity.class, fromMenu("showMoreGamesActivity"));
		MoreGamesActivity moreGames = controller.setup().get();
		WebView page = moreGames.findViewById(R.id.webview);
		// The page is loaded here, before pause and resume, so the URL that resume loads,
		// javascript:main(), is the last one and can be checked.
		page.loadUrl("file:///android_asset/more_games.html");
		controller.pause().resume();
		assertEquals("javascript:main()", webView(moreGames).getLastLoadedUrl());
		MoreGamesInterface bridge = (MoreGamesInterface) webView(moreGames).getJavascriptInterface("MoreGamesInterface");
		bridge.saveDataInFile("[]");
		assertEquals("[]", bridge.getDataFromFile());

		// The referrer text is added as given right after the id, in the market link and in the
		// web link.
		bridge.goToMarket("a.b", "&referrer=x");
		assertEquals("market://details?id=a.b&referrer=x", nextStarted().getDataString());
		browserOnly();
		bridge.goToMarket("a.b", "&referrer=x");
		assertEquals("http://play.google.com/store/apps/details?id=a.b&referrer=x", nextStarted().getDataString());
		bridge.moveActivityToBackground();
		assertTrue(moreGames.isFinishing());
	}

	@Test
	public void aboutKeepsFileLinksAndSendsWebAndMarketLinksOut() throws Exception {
		AboutActivity about = start(fromMenu("showAboutActivity"));
		assertEquals("file:///android_asset/about.html", webView(about).getLastLoadedUrl());
		((JsInterface) webView(about).getJavascriptInterface("JSInterface")).showToast("hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());

		WebView page = about.findViewById(R.id.webview);
		WebViewClient client = webView(about).getWebViewClient();
		// ExternalLinksClient keeps file URLs in the WebView: it returns false and starts nothing.
		assertFalse(client.shouldOverrideUrlLoading(page, "file:///android_asset/index.html"));
		assertTrue(client.shouldOverrideUrlLoading(page, "http://example.com/"));
		assertEquals("http://example.com/", nextStarted().getDataString());
		assertTrue(client.shouldOverrideUrlLoading(page, "market://details?id=a.b"));
		assertEquals("market://details?id=a.b", nextStarted().getDataString());
	}
}
