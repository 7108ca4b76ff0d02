package com.altevel;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import data.DataHolder;
import data.FileNames;

public class MenuInterface {

	private MenuActivity context;

	MenuInterface(MenuActivity ctx){
		context = ctx;
	}

	@JavascriptInterface
	public void showGalleryActivity(){
		// The gallery's Back starts a new menu, so this one finishes instead of staying below.
		context.startActivity(new Intent(context, GalleryActivity.class));
		context.runOnUiThread(new Runnable() {
			public void run() {
				context.finish();
			}
		});
	}

	@JavascriptInterface
	public void showMoreGamesActivity(){
		context.startActivity(new Intent(context, MoreGamesActivity.class));
	}

	@JavascriptInterface
	public void showAboutActivity(){
		context.startActivity(new Intent(context, AboutActivity.class));
	}

	@JavascriptInterface
	public void saveDataInFile(String data){
		// disabled_txt holds "true" when the lock screen is off and "false" when it is on.
		DataHolder dataHolder = new DataHolder(context, FileNames.disabled_txt);
		dataHolder.saveDataInFile(data);
	}

	@JavascriptInterface
	public String getDataFromFile(){
		DataHolder dataHolder = new DataHolder(context, FileNames.disabled_txt);
		return dataHolder.getDataFromFile();
	}
}
