/*
 * Holds the header and content views of one navigation step as a pair, so both can be shown
 * together again later.
 */
package com.privabex.beerbrands.activitypatterns;

import android.view.View;

class NavigationHistoryElement {
	
	private View header;
	private View content;
	
	NavigationHistoryElement( View header, View content ) {
		this.header = header;
		this.content = content;
	}
	
	public View getHeader() {
		return header;
	}
	
	public View getContent() {
		return content;
	}
}
