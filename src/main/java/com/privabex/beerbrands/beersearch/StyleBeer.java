package com.privabex.beerbrands.beersearch;

/**
 * This class represents a search for purposes of style.
 *
 */
public class StyleBeer extends BeerSearch {
	private String styleName;

	public StyleBeer(String styleName) {
		this.styleName = styleName;
	}

	@Override
	public String getCriteria() {
		// Doubles single quotes so the style name stays inside the SQL literal.
		String escaped = styleName == null ? null : styleName.replace("'", "''");
		return "beer_style = '" + escaped + "'";
	}
}
