/*
 * Fills the whole activity with a WebView made in code and loads the page named by the
 * app_wall_url string resource.
 */
package com.lanravo.goapkiceblue.bubble;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the app-wall page.
 */
public class AppWallWebView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getString(R.string.app_wall_url));
	}
}
