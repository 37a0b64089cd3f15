/*
 * Keeps link navigation inside the WebView by loading each URL itself and returning true.
 */
package com.melreren.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class webClient extends WebViewClient

{
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
	    view.loadUrl(url);
	    
	    return true;

	}
}
