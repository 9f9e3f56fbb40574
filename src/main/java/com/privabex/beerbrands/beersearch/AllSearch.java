package com.privabex.beerbrands.beersearch;

/**
 * Represents a non filtered search, which will pull from the db all of the rows
 * existing for a beer search (name, category, favorite, etc)
 * 
 */
public class AllSearch extends BeerSearch {

	@Override
	public String getCriteria() {
		// Null means no filter, so every row is returned.
		return null;
	}

}
