/*
 * Carries one row of the beer table as a plain bean: each getter has a @FieldName giving its
 * column, and getId is marked as the primary key. Every property except id and favorite, the
 * measures and alcohol figures included, is kept as a String with no parsing or checks, so null or
 * free text values pass through unchanged.
 */
package com.privabex.beerbrands.data;

import com.arellomobile.android.libs.cache.db.annotations.FieldName;
import com.arellomobile.android.libs.cache.db.annotations.PrimaryKey;
import com.arellomobile.android.libs.cache.db.annotations.TableName;

/**
 * Represents the information that is stored for a Beer object.
 * 
 */
@TableName("beer")
public class Beer {
	/**
	 * Row key; ListBeer maps the same ID column of the same table, so a list item's id and a
	 * Beer's id name the same row.
	 */
	protected int id;

	protected String name;
	protected String brewery;
	protected String country;
	protected String province;
	protected String style;

	protected String year;
	protected String foodRelation;
	protected String breweryType;

	/**
	 * Spelled with a capital O, and setOz assigns to it without this. because its parameter is
	 * lower case oz; renaming the field to oz would turn that assignment into a self-assignment.
	 */
	protected String Oz;
	protected String ml;
	protected String ct;
	protected String container;

	protected String glass;
	protected String servTemp; // TODO : Replace with an servable object or a
								// temperature object?
	protected String fermentation;
	protected String pasteurized;
	protected String alcWeight;
	protected String alcVolume;

	/**
	 * Defaults to false for a new Beer until setFavorite or a loaded row changes it.
	 */
	protected boolean favorite;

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

	@FieldName("beer_country")
	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	@FieldName("beer_province")
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * The beer_style column named here is the one StyleBeer filters on and BeerStyle groups by, so
	 * renaming it affects both searches.
	 */
	@FieldName("beer_style")
	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	@FieldName("beer_year")
	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	@FieldName("beer_food_relation")
	public String getFoodRelation() {
		return foodRelation;
	}

	public void setFoodRelation(String foodRelation) {
		this.foodRelation = foodRelation;
	}

	@FieldName("beer_brewery_type")
	public String getBreweryType() {
		return breweryType;
	}

	public void setBreweryType(String breweryType) {
		this.breweryType = breweryType;
	}

	@FieldName("beer_Oz")
	public String getOz() {
		return Oz;
	}

	public void setOz(String oz) {
		Oz = oz;
	}

	@FieldName("beer_ml")
	public String getMl() {
		return ml;
	}

	public void setMl(String ml) {
		this.ml = ml;
	}

	@FieldName("beer_ct")
	public String getCt() {
		return ct;
	}

	public void setCt(String ct) {
		this.ct = ct;
	}

	@FieldName("beer_container")
	public String getContainer() {
		return container;
	}

	public void setContainer(String container) {
		this.container = container;
	}

	@FieldName("beer_glass")
	public String getGlass() {
		return glass;
	}

	public void setGlass(String glass) {
		this.glass = glass;
	}

	@FieldName("beer_serv_temp")
	public String getServTemp() {
		return servTemp;
	}

	public void setServTemp(String servTemp) {
		this.servTemp = servTemp;
	}

	@FieldName("beer_fermentation")
	public String getFermentation() {
		return fermentation;
	}

	public void setFermentation(String fermentation) {
		this.fermentation = fermentation;
	}

	@FieldName("beer_pasteurized")
	public String getPasteurized() {
		return pasteurized;
	}

	public void setPasteurized(String pasteurized) {
		this.pasteurized = pasteurized;
	}

	@FieldName("beer_alc_weight")
	public String getAlcWeight() {
		return alcWeight;
	}

	public void setAlcWeight(String alcWeight) {
		this.alcWeight = alcWeight;
	}

	@FieldName("beer_alc_volume")
	public String getAlcVolume() {
		return alcVolume;
	}

	public void setAlcVolume(String alcVolume) {
		this.alcVolume = alcVolume;
	}

	/**
	 * Stored under the Favorite column, which the Favorites search selects with Favorite = 1, so a
	 * true flag is expected to be stored as 1.
	 */
	@FieldName("Favorite")
	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
}
