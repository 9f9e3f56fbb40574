/*
 * Hosts four tabs, each backed by a child activity that the LocalActivityManager keeps under a
 * string key. Clicking an indicator calls setTabMode. An existing child is restarted with its own
 * intent. A new one is started, then given an init intent plus the shared header and content
 * containers, then started with start. Tapping the current tab sends its child home instead. The
 * static listConfigurations, filled by setupStart, supplies configuration ids to the Favorites and
 * All Beers lists. The soft keyboard is hidden whenever either container gains or loses a child
 * view.
 */
package com.privabex.beerbrands;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.privabex.beerbrands.activitypatterns.NavigationActivity;
import com.privabex.beerbrands.activitypatterns.TabIndicatorBuilder;
import com.privabex.beerbrands.beersearch.BeerSearchFactory;
import com.privabex.beerbrands.datamanager.DataManagerFactory;

import java.util.HashMap;
import java.util.Map;

public class MainTabActivity extends ActivityGroup implements View.OnClickListener, GoogleConstants, ViewGroup.OnHierarchyChangeListener {

	/**
	 * Maps each mode to its indicator view; addTab fills it, and setTabMode walks it to mark only
	 * the chosen tab selected.
	 */
	protected Map<Integer, View> buttonsMapping = new HashMap<Integer, View>();

	public static final int INIT_MODE = 0;

	/**
	 * Each mode value is also its indicator's tag and its key in buttonsMapping and
	 * listConfigurations.
	 */
	public static final int FAVORITES = 0;
	public static final int ALL_BEERS = 1;
	public static final int BEER_STYLE = 2;
	public static final int RANDOM_BEER = 3;


	/**
	 * Starting at -1 matches no tab, so the first setTabMode call always takes the mode-change
	 * branch and creates the child activity.
	 */
	protected int mode = -1;

	/**
	 * This map is static and filled only by setupStart. If setupStart has not run, get returns
	 * null and a null config extra is sent.
	 */
	private static Map<Integer, Integer> listConfigurations = new HashMap<Integer, Integer>();

	public ViewGroup tabsetContent;
	public ViewGroup tabsetHeader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tabset_with_header);

		// Without a data manager the activity finishes at once and builds no tabs, ads or child
		// activity.
		if(DataManagerFactory.getInstance().getDataManager()==null) {
			finish();
		} else {

			tabsetContent = (ViewGroup) findViewById(R.id.tabset_content);
			tabsetHeader = (ViewGroup) findViewById(R.id.tabset_header);

			ViewGroup tabHeader = (ViewGroup) findViewById(R.id.tabset_indicators);

			// The order of these calls fixes the left-to-right order of the indicators.
			addTab(tabHeader, R.string.favorite_tab, R.drawable.favorites_tab, FAVORITES);
			addTab(tabHeader, R.string.all_beers_tab, R.drawable.all_beers_tab, ALL_BEERS);
			addTab(tabHeader, R.string.beer_style_tab, R.drawable.beer_style_tab, BEER_STYLE);
			addTab(tabHeader, R.string.random_beer_tab, R.drawable.random_beer_tab, RANDOM_BEER);

			tabsetHeader.setOnHierarchyChangeListener(this);
			tabsetContent.setOnHierarchyChangeListener(this);


			// Text-only ads are requested with the GoogleConstants values and live, not test, ads.
			AdSenseSpec adSenseSpec = new AdSenseSpec(GoogleConstants.CLIENT_ID);
			adSenseSpec.setCompanyName(GoogleConstants.COMPANY_NAME);
			adSenseSpec.setAppName(GoogleConstants.APPLICATION_NAME);
			adSenseSpec.setChannel(CID);
			adSenseSpec.setKeywords(MAIN_SCREEN_KEYWORDS);
			adSenseSpec.setAdType(AdSenseSpec.AdType.TEXT);
			adSenseSpec.setColorBackground("4D790F");

			adSenseSpec.setAdTestEnabled(false);

			((GoogleAdView)findViewById(R.id.g_ads)).showAds(adSenseSpec);

			// Opens Favorites first; because mode is still -1, this creates its child activity.
			setTabMode(FAVORITES);
		}

	}

	private void addTab(ViewGroup tabHeader, int tabString, int tabIcon, int tabTag) {

		// Width 0 with weight 1 makes the four indicators share the row width equally; the height
		// is 49 pixels.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 49);
		layoutParams.weight = 1;

		View view = TabIndicatorBuilder.getView(tabString, tabIcon, this);
		view.setOnClickListener(this);
		// The tag carries the mode, which onClick reads back to pick the tab.
		view.setTag(tabTag);
		view.setLayoutParams(layoutParams);

		tabHeader.addView(view);
		buttonsMapping.put(tabTag, view);

	}

	public void setTabMode(int mode) {
		if(mode!=this.mode) {
			try {
				// In case mode changes, just start new activities
				LocalActivityManager manager = getLocalActivityManager();
				
				// A child already registered under this key is restarted with the intent it was
				// first started with, skipping setDefaults and start.
				if(manager.getActivity(convertModeToKey(mode))!=null) {
					// If activity already exists, just restart it with its own intent
					manager.startActivity(convertModeToKey(mode), manager.getActivity(convertModeToKey(mode)).getIntent());
					// Returning here still runs the finally block, so the selected indicator and
					// this.mode are updated.
					return;
				} 
				
				// A new child gets its init intent and containers through setDefaults before start
				// runs. RandomBeerActivity extends NavigationActivity, so the cast holds for all
				// four modes.
				manager.startActivity(convertModeToKey(mode), convertModeToNavigationIntent(mode));
				NavigationActivity navActivity = 
					(NavigationActivity) manager.getActivity(convertModeToKey(mode)); 
				navActivity.setDefaults(convertModeToNavigationInitIntent(mode), tabsetHeader, tabsetContent);
				navActivity.start();
			} finally {
				// Selects and focuses only the indicator whose tag equals the new mode. For
				// example, switching to ALL_BEERS (1) selects tab 1 and deselects 0, 2 and 3.
				for (Integer tab : buttonsMapping.keySet()) {
					buttonsMapping.get(tab).setSelected(tab==mode);
					if(tab==mode) {
						buttonsMapping.get(tab).requestFocus();
					}
				}
				this.mode = mode;
			}
		} else {
			// In case mode doesn't change, start activity with given mode and send it home
			LocalActivityManager manager = getLocalActivityManager();
			// Tapping the tab that is already shown restarts its child with its own intent and
			// then calls home on it.
			manager.startActivity(convertModeToKey(mode), manager.getActivity(convertModeToKey(mode)).getIntent());
			((NavigationActivity) manager.getActivity(convertModeToKey(mode))).home();
			this.mode = mode;
		}
	}

	public void onClick(View v) {
		int mode = ((Integer)v.getTag()).intValue();
		setTabMode(mode);
	}

	/**
	 * Gives key according to given mode
	 */
	protected String convertModeToKey(int mode) {
		// Any mode outside 0 to 3 yields the empty key.
		switch (mode) {
		case FAVORITES:
			return "favorites";
		case ALL_BEERS:
			return "allBeers";
		case BEER_STYLE:
			return "beerStyle";
		case RANDOM_BEER:
			return "randomBeer";
		default:
			break;
		}
		return "";
	}
	/**
	 * Returns intent needed for starting navigation activity for the given mode.
	 */
	protected Intent convertModeToNavigationIntent(int mode) {
		Intent startIntent = null;
		// Only RANDOM_BEER starts a RandomBeerActivity; the other three share NavigationActivity,
		// and an unknown mode yields null.
		switch (mode) {
		case FAVORITES:
			startIntent = new Intent(this, NavigationActivity.class);
			break;
		case ALL_BEERS:
			startIntent = new Intent(this, NavigationActivity.class);
			break;
		case BEER_STYLE:
			startIntent = new Intent(this, NavigationActivity.class);
			break;
		case RANDOM_BEER:
			startIntent = new Intent(this, RandomBeerActivity.class);
			break;
		default:
			break;
		}
		return startIntent;
	}

	/**
	 * Returns init intent for the given mode. It will vary upon navigation activity.
	 */
	protected Intent convertModeToNavigationInitIntent(int mode) {
		Intent startIntent = null;
		// Favorites and All Beers carry their configuration id. Beer Style and Random Beer carry
		// none, and RandomBeerActivity.setDefaults replaces its start intent anyway.
		switch (mode) {
		case FAVORITES:
			startIntent = new Intent(this, FavoritesListAdapter.class);
			startIntent.putExtra(BeerList.CONFIGURATION_KEY, listConfigurations.get(FAVORITES));
			break;
		case ALL_BEERS:
			startIntent = new Intent(this, BeerList.class);
			startIntent.putExtra(BeerList.CONFIGURATION_KEY, listConfigurations.get(ALL_BEERS));
			break;
		case BEER_STYLE:
			startIntent = new Intent(this, BeerStyleList.class);
			break;
		case RANDOM_BEER:
			startIntent = new Intent(this, BeerList.class);
			break;
		default:
			break;
		}
		return startIntent;
	}

	/**
	 * Method sets up configurations for favourite and all beer list.
	 */
	public static void setupStart(Context context) {

		// Favorites uses the FAVORITES search, as FavoritesListAdapter does; All Beers uses ALL.
		// Call this before the first setTabMode so both lists get a config id.
		listConfigurations.put(FAVORITES,  BeerList.BeerListConfigurator.getInstance().getIdForConfiguration(context, "Favorites", null, BeerSearchFactory.getInstance().getSearch(BeerSearchFactory.FAVORITES)));
		listConfigurations.put(ALL_BEERS,  BeerList.BeerListConfigurator.getInstance().getIdForConfiguration(context, "All Beers", null, BeerSearchFactory.getInstance().getSearch(BeerSearchFactory.ALL)));

	}

	//hides keyboard
	public void onChildViewAdded(View parent, View child) {
		// Runs for every child added to the header or content, so the keyboard is dismissed each
		// time navigation swaps views.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
	}

	public void onChildViewRemoved(View parent, View child) {
		// Hides the keyboard on removals as well, covering back navigation.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
	}
}
