package com.altevel;

/**
 * The lock screen: the exit screen with the zipper page. Back does nothing, and the page
 * closes it through ExitInterface.finishActivity() once the zipper is pulled down.
 */
public class ZipperLockScreenActivity extends ExitActivity {

	@Override
	public void initVariables() {
		super.initVariables();
		curUrl = "file:///android_asset/zipper_lock_screen.html";
	}
}
