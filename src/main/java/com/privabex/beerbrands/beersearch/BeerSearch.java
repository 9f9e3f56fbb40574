package com.privabex.beerbrands.beersearch;

/**
 * Base class of the beer searches; getCriteria returns the filter to apply.
 *
 */
public abstract class BeerSearch {
	
	/**
	 * A SQL condition on beer-table columns, or null for no filter.
	 */
	public abstract String getCriteria();
}
