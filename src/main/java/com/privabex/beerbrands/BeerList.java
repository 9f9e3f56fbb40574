/*
 * Lists beers from an adapter chosen by the screen that opens this one, with a filter field and a
 * tap that opens BeerDetails. The adapter and texts cannot travel in the intent, so the opener
 * registers them with BeerListConfigurator and passes only the returned int id. onCreate() reads
 * them back by that id, and onDestroy() drops them once the screen is finishing. Both typing in
 * the filter field and submitting it are passed on to the adapter.
 */
package com.privabex.beerbrands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.privabex.beerbrands.activitypatterns.NavigationSubActivity;
import com.privabex.beerbrands.beersearch.BeerSearch;
import com.privabex.beerbrands.datamanager.DataManagerFactory;
import com.privabex.beerbrands.helpers.BeerListAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BeerList extends NavigationSubActivity implements TextView.OnEditorActionListener, AdapterView.OnItemClickListener, View.OnFocusChangeListener, View.OnKeyListener {
	public static final String CONFIGURATION_KEY = "config";

	/**
	 * The intent carries only an int id. The header, back label and adapter stay in this map until
	 * the BeerList that reads them finishes.
	 */
	public static class BeerListConfigurator {
		/**
		 * Created lazily by getInstance() and shared by every list screen.
		 */
		private static BeerListConfigurator instance = null;
		private Map<Integer, ConfigurationObject> configurations = new HashMap<Integer, ConfigurationObject>();

		private BeerListConfigurator() {
		}

		public static BeerListConfigurator getInstance() {
			if (instance == null) {
				instance = new BeerListConfigurator();
			}
			return instance;
		}

		/**
		 * The adapter is built at once, in ConfigurationObject's constructor, from the given
		 * search. The loop keeps drawing random ints, negative ones included, until it finds one
		 * that is not in use.
		 */
		public int getIdForConfiguration(Context context, String header, String backLabel, BeerSearch search) {
			Random rand = new Random();
			int id = 0;

			// pick a random id not already in use
			while (configurations.containsKey((id = rand.nextInt()))) {
			}

			configurations.put(id, this.new ConfigurationObject(context, header, backLabel, search));

			return id;
		}

		public void releaseId(int id) {
			configurations.remove(id);
		}

		/**
		 * The id must still be registered; after releaseId() the lookup gives null and this throws
		 * a NullPointerException.
		 */
		public String getHeader(int id) {
			return configurations.get(id).header;
		}

		public String getBackLabel(int id) {
			return configurations.get(id).backLabel;
		}

		public BeerListAdapter getAdapter(int id) {
			return configurations.get(id).adapter;
		}

		private class ConfigurationObject {
			String header;
			BeerListAdapter adapter;
			String backLabel;

			private ConfigurationObject(Context context, String header, String backLabel, BeerSearch search) {
				this.header = header;
				this.backLabel = backLabel;
				this.adapter = DataManagerFactory.getInstance().getDataManager().getBeerSearchAdapter(context, search);
			}
		}
	}

	protected ListView mainList;

	protected TextView search;

	protected BeerListAdapter listAdapter; // Search Data e.g Name/Brewery with
											// keypad
	protected String headerString; // e.g. Beer Brand/Style/Country

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beer_list);

		int configuration = getIntent().getExtras().getInt(CONFIGURATION_KEY);

		headerString = BeerListConfigurator.getInstance().getHeader(configuration);
		((TextView) findViewById(R.id.list_header)).setText(headerString);
		String backString = BeerListConfigurator.getInstance().getBackLabel(configuration);

		if (backString != null) {
			((TextView) findViewById(R.id.navigation_back)).setText(backString);
		} else {
			findViewById(R.id.navigation_back).setVisibility(View.GONE);
		}

		// The id is kept until this screen finishes, so a recreated screen reads it again.
		listAdapter = BeerListConfigurator.getInstance().getAdapter(configuration);

		mainList = (ListView) findViewById(R.id.list);
		mainList.setAdapter(listAdapter);
		mainList.setFastScrollEnabled(true);

		search = (TextView) findViewById(R.id.filter_edit);
		search.setOnEditorActionListener(this);
		search.setOnKeyListener(this);
		search.setOnFocusChangeListener(this);

		mainList.setOnItemClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// isFinishing() is false when the system recreates the screen, and the new instance still
		// needs the entry.
		if (isFinishing()) {
			BeerListConfigurator.getInstance().releaseId(getIntent().getExtras().getInt(CONFIGURATION_KEY));
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rows are redrawn on every return to this screen. The horizontal scroll offset is read
		// before the refresh and restored after it, then the list takes focus.
		int offset = mainList.getScrollX();
		listAdapter.notifyDataSetChanged();
		mainList.scrollTo(offset, 0);
		mainList.requestFocus();
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		listAdapter.onEditorAction(v, actionId, event);
		mainList.setFastScrollEnabled(false);
		mainList.setFastScrollEnabled(true);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		// Returning false leaves the editor action unconsumed, so default handling still runs
		// after the keyboard is hidden.
		return false;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The header text becomes the back label in BeerDetails, and the adapter's item id is sent
		// as the beer id.
		startActivity(new Intent(this, BeerDetails.class).putExtra(BeerDetails.BACK_LABEL, headerString).putExtra(BeerDetails.BEER_ID, listAdapter.getItemId(position)));
	}

	public void onFocusChange(View v, boolean hasFocus) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (v.getId() == R.id.filter_edit) {
			// Key presses filter only once the field holds at least three characters. The key code
			// is passed in the action-id slot of the adapter's handler.
			if(search.getText() != null && search.getText().length() >= 3) {
				listAdapter.onEditorAction(search, keyCode, event);
			}
		}
		// Returning false lets the key reach the text field as usual.
		return false;
	}
}
