/*
 * Provides an empty default set of web view UI hooks through a lazily created singleton. Both view
 * factories return null, getString returns an empty string for every id, and setWebViewContextMenu
 * does nothing.
 */
package com.nhn.android.inappwebview.ui;

import android.content.Context;
import android.view.View;

public class WebViewResources {
	public static final int ID_COMBACK_TO_APP = 2;
	public static final int ID_WEBTOOLBAR_PAGE_SHARE = 1;
	private static WebViewResources instance;

	protected View createHeaderView(){
		return null;
	}
	
	protected View createView(Context context) {
		return null;
	}

	public String getString(int resId) {
		return "";
	}
	
	public static WebViewResources getInstance() {
		if(instance==null){
			instance = new WebViewResources();
		}
		return instance;
	}

	public void setWebViewContextMenu(String menuUrl){}

}
