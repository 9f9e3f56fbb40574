package com.privabex.beerbrands;

import android.os.Bundle;

import com.privabex.beerbrands.beersearch.BeerSearchFactory;
import com.privabex.beerbrands.datamanager.DataManagerFactory;

/**
 * The adapter is built again on each resume, because onPause drops it, so every return to this
 * screen reruns the Favorites search.
 */
public class FavoritesListAdapter extends BeerList  {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume()  {
		if(listAdapter == null)	{
			listAdapter = DataManagerFactory.getInstance().getDataManager().getBeerSearchAdapter(this, BeerSearchFactory.getInstance().getSearch(BeerSearchFactory.FAVORITES));
			listAdapter.onEditorAction(search, 0, null);
			mainList.setAdapter(listAdapter);
			mainList.requestFocus();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the adapter here is what forces the rebuild in onResume.
		listAdapter = null;
	}
}
