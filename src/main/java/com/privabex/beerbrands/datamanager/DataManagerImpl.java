package com.privabex.beerbrands.datamanager;

import android.content.Context;
import android.widget.ListAdapter;

import com.privabex.beerbrands.R;
import com.privabex.beerbrands.beersearch.BeerSearch;
import com.privabex.beerbrands.data.Beer;
import com.privabex.beerbrands.helpers.BeerListAdapter;

import java.util.List;

/**
 * Provider to get the data for the beers from database.
 *
 */
class DataManagerImpl implements DataManager {
	private DataBaseWrapper wrapper;
	
	/**
	 * Create a new DataManager .
	 * @param context
	 * 		The activity context - needed to find the file to store the database
	 * in the phone. It's required the database is in the local filesystem.
	 */
	DataManagerImpl(Context context) throws DataManagerException {
		// setup must come first: it sets the file path the wrapper constructor opens. If it
		// throws, no manager is created.
		DataBaseWrapper.setup(context);
		wrapper = DataBaseWrapper.getInstance();
	}
	
	/**
	 * Does nothing.
	 * @param newFavorites
	 * 		A list of favorites.
	 */
	public void storeFavorites(List<Beer> newFavorites) {
	}
		
	/**
	 * Get a beer search data for the given context, row layout and search criteria.
	 * @param context
	 * 		Context of device.
	 * @param search
	 * 		Search criteria.
	 * @return
	 * 		SectionIndexer for the data.
	 */
	public BeerListAdapter getBeerSearchAdapter(Context context, BeerSearch search) {		
		// The row layout must contain the beer_name, beer_brewery and favorite_image views used by
		// the wrapper and BeerListAdapter.
		return wrapper.getBeerSearchAdapter(context, R.layout.beer_row, search);
	}
	
	/**
	 * Create a ListAdapter that provides the Beer Styles based on the Layout
	 * for the style row.
	 * @param context
	 * 		Context of the device.
	 * @return
	 * 		The ListAdapter.
	 */
	public ListAdapter getBeerStyleAdapter(Context context) {
		return wrapper.getBeerStyleAdapter(context, R.layout.beer_style_row);
	}
	
	/**
	 * Get a beer for the given beer id.
	 * @param beerId
	 * 		The beer id.
	 * @return
	 * 		The Beer.
	 */
	public Beer getBeer(int beerId) {
		return wrapper.getBeer(beerId);
	}

	/**
	 * Get a random beer id.
	 * @return
	 * 		A random beer id.
	 */
	public long getRandomBeerId() {
		// The int id is widened to long, keeping -1 as the failure value.
		return wrapper.getRandomBeerId();
	}

	@Override
	public void addBeerToFavorite(Beer beer) {
		wrapper.addBeerToFavorite(beer);
	}
}
