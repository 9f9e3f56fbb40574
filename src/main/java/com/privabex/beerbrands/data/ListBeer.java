/*
 * Carries the subset of a beer row shown in a list item, its id, name, brewery and favorite flag,
 * mapped to the same table columns that Beer uses.
 */
package com.privabex.beerbrands.data;

import com.arellomobile.android.libs.cache.db.annotations.FieldName;
import com.arellomobile.android.libs.cache.db.annotations.PrimaryKey;
import com.arellomobile.android.libs.cache.db.annotations.TableName;

/**
 * This class represents the list view item of a Beer object
 * 
 */
@TableName("beer")
public class ListBeer {
	protected int id;

	protected String name;
	protected String brewery;
	
	protected boolean favorite;

	/**
	 * Marked as primary key on the same ID column Beer maps, so the id of a list item can be used
	 * to find the full Beer row.
	 */
	@FieldName("ID")
	@PrimaryKey
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@FieldName("beer_name")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@FieldName("beer_brewery")
	public String getBrewery() {
		return brewery;
	}

	public void setBrewery(String brewery) {
		this.brewery = brewery;
	}

	@FieldName("Favorite")
	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
}
