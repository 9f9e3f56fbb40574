/*
 * Shows one beer's details, read from the data manager by the id in the launching intent.
 * onCreate() fills the text fields and adds one checkbox row per food pairing. onClick() serves
 * both the favorite button and the email button, telling them apart by view id.
 */
package com.privabex.beerbrands;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privabex.beerbrands.activitypatterns.NavigationSubActivity;
import com.privabex.beerbrands.data.Beer;
import com.privabex.beerbrands.datamanager.DataManagerFactory;
import com.privabex.beerbrands.datamanager.DataSetChangeState;

public class BeerDetails extends NavigationSubActivity implements View.OnClickListener {
	/**
	 * BACK_LABEL holds the back button text and BEER_ID holds the beer id as a long.
	 */
	public static final String BACK_LABEL = "bLabel";
	public static final String BEER_ID = "id";

	protected Beer data;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beer_info);

		((TextView) findViewById(R.id.navigation_back)).setText(getIntent().getExtras().getString(BACK_LABEL));

		// The id arrives as a long, since BeerList sends the adapter item id, and is narrowed to
		// int for getBeer().
		int beerId = (int) getIntent().getExtras().getLong(BEER_ID);

		data = DataManagerFactory.getInstance().getDataManager().getBeer(beerId);

		// The button's selected state mirrors the favorite flag, and onClick() keeps the two in
		// step.
		findViewById(R.id.favorite_button).setSelected(data.isFavorite());
		findViewById(R.id.favorite_button).setOnClickListener(this);

		((TextView) findViewById(R.id.name)).setText(data.getName());
		((TextView) findViewById(R.id.style)).setText(data.getStyle());
		((TextView) findViewById(R.id.country)).setText(data.getCountry());
		((TextView) findViewById(R.id.brewery)).setText(data.getBrewery());
		((TextView) findViewById(R.id.brewery_type)).setText(data.getBreweryType());

		((TextView) findViewById(R.id.container)).setText(data.getContainer());
		((TextView) findViewById(R.id.glass)).setText(data.getGlass());
		((TextView) findViewById(R.id.temp)).setText(data.getServTemp());
		((TextView) findViewById(R.id.fermentation)).setText(data.getFermentation());
		((TextView) findViewById(R.id.pasteurized)).setText(data.getPasteurized());

		((TextView) findViewById(R.id.abv)).setText(data.getAlcVolume());
		((TextView) findViewById(R.id.abw)).setText(data.getAlcWeight());
		((TextView) findViewById(R.id.year)).setText(data.getYear());

		LinearLayout bestServed = (LinearLayout) findViewById(R.id.bestServed);

		// Pairings are stored as one string split on ';', so the value must not be null. "Steak;
		// Cheese" gives the rows "Steak" and "Cheese" after trimming.
		String[] foodRelations = data.getFoodRelation().split(";");
		for (String foodRelation : foodRelations) {
			// Each row is inflated from its own layout without a parent, so the full-width,
			// wrap-height layout params are set by hand before the row is added.
			CheckBox checkbox = (CheckBox) View.inflate(this, R.layout.food_relation_row, null);
			checkbox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			checkbox.setText(foodRelation.trim());
			bestServed.addView(checkbox);
		}

		findViewById(R.id.email).setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v.getId() == R.id.favorite_button) {
			// This flips the flag and hands the beer to addBeerToFavorite() whichever way it was
			// flipped. It then records the id and the new state in the shared DataSetChangeState.
			data.setFavorite(!data.isFavorite());
			DataManagerFactory.getInstance().getDataManager().addBeerToFavorite(data);
			v.setSelected(data.isFavorite());
			DataSetChangeState.getInstance().addChanges(data.getId(), data.isFavorite());
		}
		if (v.getId() == R.id.email) {
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

			emailIntent.setType("text/html");
			String to[] = {};
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
			// The subject is the beer name followed by a fixed suffix; string concatenation turns
			// a null name into the text "null".
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, data.getName() + " Beer Brand Info");

			// Each field adds one labelled line, and a null value keeps the label with nothing
			// after it, so the body always has the same lines in the same order.
			String emailBody = "";
			if (data.getName() != null)
				emailBody = emailBody + "Beer Name: " + data.getName() + "\n";
			else
				emailBody = emailBody + "Beer Name:" + "\n";
			if (data.getBrewery() != null)
				emailBody = emailBody + "Beer Brewery: " + data.getBrewery() + "\n";
			else
				emailBody = emailBody + "Beer Brewery:" + "\n";

			if (data.getBreweryType() != null)
				emailBody = emailBody + "Beer Brewery Type: " + data.getBreweryType() + "\n";
			else
				emailBody = emailBody + "Beer Brewery Type:" + "\n";

			if (data.getStyle() != null)
				emailBody = emailBody + "Beer Style: " + data.getStyle() + "\n";
			else
				emailBody = emailBody + "Beer Style:" + "\n";

			if (data.getProvince() != null)
				emailBody = emailBody + "Beer Province: " + data.getProvince() + "\n";
			else
				emailBody = emailBody + "Beer Province:" + "\n";

			if (data.getCountry() != null)
				emailBody = emailBody + "Beer Country: " + data.getCountry() + "\n";
			else
				emailBody = emailBody + "Beer Country:" + "\n";

			if (data.getYear() != null)
				emailBody = emailBody + "Beer Year: " + data.getYear() + "\n";
			else
				emailBody = emailBody + "Beer Year:" + "\n";

			// The size values share one line. An oz of 12, an ml of 355 and a null ct give "Beer
			// Weight: 12 oz,355 ml, ct".
			if (data.getOz() != null)
				emailBody = emailBody + "Beer Weight: " + data.getOz() + " oz,";
			else
				emailBody = emailBody + "Beer Weight: oz,";

			if (data.getMl() != null)
				emailBody = emailBody + data.getMl() + " ml,";
			else
				emailBody = emailBody + " ml,";

			if (data.getCt() != null)
				emailBody = emailBody + data.getCt() + " ct" + "\n";
			else
				emailBody = emailBody + " ct" + "\n";

			if (data.getContainer() != null)
				emailBody = emailBody + "Beer Container: " + data.getContainer() + "\n";
			else
				emailBody = emailBody + "Beer Container:" + "\n";

			if (data.getGlass() != null)
				emailBody = emailBody + "Beer Glass: " + data.getGlass() + "\n";
			else
				emailBody = emailBody + "Beer Glass:" + "\n";

			if (data.getServTemp() != null)
				emailBody = emailBody + "Beer Serving Temperature: " + data.getServTemp() + "\n";
			else
				emailBody = emailBody + "Beer Serving Temperature:" + "\n";

			if (data.getFermentation() != null)
				emailBody = emailBody + "Beer Fermentation: " + data.getFermentation() + "\n";
			else
				emailBody = emailBody + "Beer Fermentation:" + "\n";

			if (data.getPasteurized() != null)
				emailBody = emailBody + "Beer Pasteurized: " + data.getPasteurized() + "\n";
			else
				emailBody = emailBody + "Beer Pasteurized:" + "\n";

			if (data.getAlcWeight() != null)
				emailBody = emailBody + "Beer Alcohol Weight (ABW): " + data.getAlcWeight() + "\n";
			else
				emailBody = emailBody + "Beer Alcohol Weight (ABW):" + "\n";

			if (data.getAlcVolume() != null)
				emailBody = emailBody + "Beer Alcohol Volume (ABV): " + data.getAlcVolume() + "\n";
			else
				emailBody = emailBody + "Beer Alcohol Volume (ABV):" + "\n";

			emailBody = emailBody + "Best Served With:" + "\n";

			emailBody = emailBody + "==================" + "\n";

			// Unlike the checkbox rows, these pieces are written untrimmed, one per line, between
			// the two rule lines.
			String[] foodRelations = data.getFoodRelation().split(";");
			for (String foodRelation : foodRelations)
				emailBody = emailBody + foodRelation + "\n";

			emailBody = emailBody + "==================" + "\n";

			emailBody = emailBody + "\n";
			emailBody = emailBody + "Brought to you by 7800+ Beer Brands Free!";
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);

			// The chooser is started through the activity two levels up the parent chain, so this
			// screen must be hosted inside two nested parent activities.
			getParent().getParent().startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		}
	}
}
