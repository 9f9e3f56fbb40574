/*
 * Shows a random beer's details inside its tab. setDefaults replaces the start intent with a
 * BeerDetails intent that holds a random beer id and the label "Random!". back never leaves the
 * tab: it steps back without finishing, builds a fresh random intent and starts again, so each
 * back shows another beer.
 */
package com.privabex.beerbrands;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.privabex.beerbrands.activitypatterns.NavigationActivity;
import com.privabex.beerbrands.datamanager.DataManagerFactory;

/**
 * This class is used for selecting random beer
 *
 */
public class RandomBeerActivity extends NavigationActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setDefaults(Intent intent, ViewGroup header, ViewGroup container) {
		super.setDefaults(intent, header, container);
		startIntent = new Intent(
				this, BeerDetails.class)
				.putExtra(BeerDetails.BACK_LABEL, "Random!")
				.putExtra(BeerDetails.BEER_ID, DataManagerFactory.getInstance().getDataManager().getRandomBeerId());

	}

	/**
	 * Ignores the argument and restarts with details of a new random beer.
	 */
	@Override
	public void back(boolean finish) {
		super.back(false);
		// Unlike the setDefaults intent, this one adds FLAG_ACTIVITY_CLEAR_TOP.
		startIntent = new Intent(
				this, BeerDetails.class)
				.putExtra(BeerDetails.BACK_LABEL, "Random!")
				.putExtra(BeerDetails.BEER_ID, DataManagerFactory.getInstance().getDataManager().getRandomBeerId())
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		start();
	}

}
