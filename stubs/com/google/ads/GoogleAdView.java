/*
 * Stand-in for the ad service's GoogleAdView: no ads are fetched or shown. It is a plain View that
 * takes the spec handed to showAds without keeping it.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GoogleAdView extends View {
	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showAds(AdSenseSpec spec) {
	}
}
