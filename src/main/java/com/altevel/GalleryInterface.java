/*
 * JavaScript bridge for the gallery page, bound directly to a GalleryActivity. It finishes the
 * activity on the UI thread, shows custom toasts, and returns the activity's device language. It
 * also saves or reads page data through a fresh DataHolder over the gallery file on each call.
 */
package com.altevel;

import android.webkit.JavascriptInterface;

import data.DataHolder;
import data.FileNames;

import infrastructure.CustomToast;

public class GalleryInterface {

	private GalleryActivity context;
	
	GalleryInterface(GalleryActivity ctx){
		context = ctx;
	}
	
	@JavascriptInterface
	public void moveActivityToBackground(){
		context.runOnUiThread(new Runnable() {
			public void run() {		
				context.finish();
			}
		});
	}
	
	@JavascriptInterface
	public void showToast(String message){
		CustomToast.showToast(context, message);
	}
	
	@JavascriptInterface
	public String getDeviceLanguage(){
		 return context.getDeviceLanguage();
	}
	
	@JavascriptInterface
	public void saveDataInFile(String data){
		DataHolder dataHolder = new DataHolder(context, FileNames.gallery_txt );
		dataHolder.saveDataInFile(data);		
	}
	
	@JavascriptInterface
	public String getDataFromFile(){
		DataHolder dataHolder = new DataHolder(context, FileNames.gallery_txt);
		return dataHolder.getDataFromFile();
	}
}
