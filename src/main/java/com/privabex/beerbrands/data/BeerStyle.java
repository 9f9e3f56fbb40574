/*
 * Holds one distinct beer_style value from the beer table; the grouped query gives one row per
 * style, and RANDOM() fills _id, so ids change between queries.
 */
package com.privabex.beerbrands.data;

import com.arellomobile.android.libs.cache.db.annotations.FieldName;
import com.arellomobile.android.libs.cache.db.annotations.SqlResult;

@SqlResult(sql="select RANDOM() as _id, beer_style from beer group by beer_style")
public class BeerStyle {
	
	protected String name;
	
	@FieldName("beer_style")
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
