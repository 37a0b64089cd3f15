package com.melreren.app;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class webClient extends WebChromeClient

{
	/**
	 * Loads the URL in this same view and reports it as handled.
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
	    view.loadUrl(url);
	    
	    return true;

	}
}
