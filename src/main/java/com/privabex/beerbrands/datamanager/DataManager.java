/*
 * Declares what callers need for beer data: one beer by id, adapters for search results and beer
 * styles, a random beer id, and saving a beer as a favorite.
 */
package com.privabex.beerbrands.datamanager;

import android.content.Context;
import android.widget.ListAdapter;

import com.privabex.beerbrands.beersearch.BeerSearch;
import com.privabex.beerbrands.data.Beer;
import com.privabex.beerbrands.helpers.BeerListAdapter;

public interface DataManager {

	public abstract Beer getBeer(int beerId);

	public abstract BeerListAdapter getBeerSearchAdapter(Context context,
			BeerSearch search);

	public abstract ListAdapter getBeerStyleAdapter(Context context);

	/**
	 * The implementation widens the wrapper's int, so -1 means no id could be read.
	 */
	public abstract long getRandomBeerId();

	public abstract void addBeerToFavorite(Beer beer);
}
