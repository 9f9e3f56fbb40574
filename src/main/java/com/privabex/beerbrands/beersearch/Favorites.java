package com.privabex.beerbrands.beersearch;

/**
 * This class represents a search for purposes of favorites.
 *
 */
public class Favorites extends BeerSearch {

	@Override
	public String getCriteria() {
		// Matches the Favorite column that Beer and ListBeer map.
		return "Favorite = 1";
	}

}
