/*
 * Lists beer styles from the data manager; tapping one opens a BeerList filtered to that style.
 */
package com.privabex.beerbrands;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privabex.beerbrands.activitypatterns.NavigationSubActivity;
import com.privabex.beerbrands.beersearch.BeerSearchFactory;
import com.privabex.beerbrands.datamanager.DataManagerFactory;

public class BeerStyleList extends NavigationSubActivity implements AdapterView.OnItemClickListener {

	protected ListView mainList;

	/**
	 * This field is static, so all instances share one reference, which each call to onCreate()
	 * replaces.
	 */
	protected static ListAdapter listAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beer_style_list);

		listAdapter = DataManagerFactory.getInstance().getDataManager().getBeerStyleAdapter(this);

		mainList = (ListView) findViewById(R.id.list);
		mainList.setAdapter(listAdapter);

		mainList.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row is taken to be a TextView. Its text serves both as the list header and as the
		// style search term, and the style header string becomes the back label.
		String style = ((TextView) view).getText().toString();

		int configId = BeerList.BeerListConfigurator.getInstance().getIdForConfiguration(this, style, getString(R.string.beer_style_header),
				BeerSearchFactory.getInstance().getSearch(BeerSearchFactory.BEER_STYLE, style));

		// Only the configuration id travels in the intent, and BeerList releases it when it
		// finishes.
		startActivity(new Intent(this, BeerList.class).putExtra(BeerList.CONFIGURATION_KEY, configId));
	}
}
