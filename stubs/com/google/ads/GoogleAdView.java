/*
 * Stand-in for the ad service's GoogleAdView: no ads are fetched or shown. It is a plain View that
 * keeps the spec handed to showAds.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GoogleAdView extends View {
	private AdSenseSpec spec;

	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showAds(AdSenseSpec spec) {
		this.spec = spec;
	}
}
