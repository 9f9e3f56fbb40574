package com.privabex.beerbrands.activitypatterns;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.View;

import com.privabex.beerbrands.R;

/**
 * This activity is used to create activities that use the Navigation pattern.
 * It relies upon a layout with the following ids: headered_header,
 * headered_content.
 * 
 */
public class NavigationSubActivity extends ActivityGroup {

	/**
	 * Pointers to the views needed by the Activity. They are retrieved when
	 * {@link #setContentView(int)} is called.
	 */
	private View header;
	/**
	 * Both stay null until setContentView(int) runs, and NavigationActivity needs them non-null.
	 */
	private View content;

	@Override
	public void setContentView(int layoutResID) {
		// Only this overload captures the views; other setContentView variants leave them unset.
		super.setContentView(layoutResID);

		// Finding the header and content views from the layout.
		header = super.findViewById(R.id.headered_header);
		content = super.findViewById(R.id.headered_content);
	}

	/**
	 * Returns a reference to the header element added when
	 * {@link #setContentView(int)} is called.
	 * 
	 * @return the header as a View object.
	 */
	protected View getHeader() {
		return header;
	}

	/**
	 * Returns a reference to the content element added when
	 * {@link #setContentView(int)} is called.
	 * 
	 * @return the content as a View object.
	 */
	protected View getContent() {
		return content;
	}

	/**
	 * Hands the intent to the parent so the new screen is pushed onto its navigation history
	 * instead of opening on its own.
	 */
	@Override
	public void startActivity(Intent intent) {
		// Starts activities at the root of the NavigationActivity
		getParent().startActivity(intent);
	}
}
