/*
 * Turns a search type code into a BeerSearch through one shared, lazily created factory; codes
 * other than the three constants fall back to an unfiltered AllSearch.
 */
package com.privabex.beerbrands.beersearch;

public class BeerSearchFactory {
	
	public static final int ALL = 0;
	public static final int FAVORITES = 1;
	public static final int BEER_STYLE = 2;
	
	private static BeerSearchFactory instance = null;
	
	public static BeerSearchFactory getInstance(){
		if (instance == null)
			instance = new BeerSearchFactory();
		return instance;
	}
	
	private BeerSearchFactory() {
	}
	
	public BeerSearch getSearch(int searchType, Object ...criteria){
		switch (searchType) {
		case ALL:
			return new AllSearch();
		case FAVORITES:
			return new Favorites();
		case BEER_STYLE:
			// With no criteria, BEER_STYLE falls through to default and returns an AllSearch;
			// criteria[0] must be a String or the cast throws.
			if (criteria != null && criteria.length > 0)
				return new StyleBeer ( ((String) criteria[0] ) );
		default:
			return new AllSearch();
		}
	}
}
