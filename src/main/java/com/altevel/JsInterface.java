/*
 * Base JavaScript bridge that holds the Context shared with its subclasses and shows a short
 * Android toast of the text a page passes.
 */
package com.altevel;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JsInterface {
	Context context;

	  JsInterface(Context ctx) {
	    context = ctx;
	  }

	  @JavascriptInterface
	  public void showToast(String toast) {
	    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
	  }
}
