package com.privabex.beerbrands.activitypatterns;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privabex.beerbrands.R;

/**
 * Builds the view using tab_indicator.xml. Fills it with the given
 * strings or by resource ids.
 * 
 */
public class TabIndicatorBuilder {
	/**
	 * Inflate the view and fill up the elements with their values.
	 * 
	 * @param label
	 *            The label to be added.
	 * @param icon
	 *            The icon to be shown.
	 * @param context
	 *            The context in which to inflate.
	 * @return the inflated tab indicator view.
	 */
	public static View getView(String label, Drawable icon, Context context) {
		// Inflated with no root, so the caller attaches the view and supplies its layout params.
		View v = View.inflate(context, R.layout.tab_indicator, null);

		// The layout must contain tab_icon and tab_title, or these lookups return null.
		ImageView tabIcon = (ImageView) v.findViewById(R.id.tab_icon);
		tabIcon.setImageDrawable(icon);

		TextView tabTitle = (TextView) v.findViewById(R.id.tab_title);
		tabTitle.setText(label);

		return v;
	}

	/**
	 * Inflate the view and fill up the elements with the provided resources.
	 * 
	 * @param label
	 *            Resource id of the label to be added.
	 * @param icon
	 *            Resource id of the icon to be shown.
	 * @param context
	 *            The context in which to inflate.
	 * @return the inflated tab indicator view.
	 */
	public static View getView(int label, int icon, Context context) {
		// Throws Resources.NotFoundException if either id is missing.
		return getView(context.getResources().getString(label),
				context.getResources().getDrawable(icon), context);
	}
}
