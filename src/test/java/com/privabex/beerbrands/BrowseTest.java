/*
 * Starts the app on the shipped database, drives it with App's taps and layouts, and checks tab
 * state, header titles, row texts, list counts and detail fields. text and name read labels from
 * laid-out views, and name works only for rows that have a child view.
 */
package com.privabex.beerbrands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.privabex.beerbrands.activitypatterns.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Tabs, the All Beers list, quick search and details, from the start on the shipped database.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	/**
	 * Used by AppLoaderTest too, which imports it statically.
	 */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String name(ListView list, int position) {
		// The list holds child views only for visible rows, so the adapter position is shifted by
		// the first visible position to get the child index.
		return text(list.getChildAt(position - list.getFirstVisiblePosition()), R.id.beer_name);
	}

	@Test
	public void tabsSwitchContentAndATapOnTheShownTabGoesHome() throws Exception {
		MainTabActivity main = App.start();
		// The Beer Style screen's title sits in headered_header, while the list screens use
		// list_header.
		App.tab(main, MainTabActivity.BEER_STYLE);
		assertTrue(main.buttonsMapping.get(MainTabActivity.BEER_STYLE).isSelected());
		assertFalse(main.buttonsMapping.get(MainTabActivity.FAVORITES).isSelected());
		assertEquals("Beer Style", text(main.tabsetHeader, R.id.headered_header));

		App.tab(main, MainTabActivity.ALL_BEERS);
		assertEquals("All Beers", text(main.tabsetHeader, R.id.list_header));
		// A tapped row swaps the content for the details screen, found here by its bestServed
		// view.
		App.tapRow(main, 0);
		assertTrue(main.tabsetContent.findViewById(R.id.bestServed) != null);

		// Tapping the tab already shown is expected to go back to that tab's list.
		App.tab(main, MainTabActivity.ALL_BEERS);
		assertEquals("All Beers", text(main.tabsetHeader, R.id.list_header));
		assertEquals(15, App.list(main).getCount());
	}

	@Test
	public void aNavigationWithNoHeaderContainerShowsItsScreensInTheContent() throws Exception {
		// Runs the normal start first, so the database is set up before the style list asks for
		// it.
		App.start();
		ActivityController<NavigationActivity> navigation = Robolectric.buildActivity(NavigationActivity.class).setup();
		FrameLayout content = new FrameLayout(navigation.get());
		// BeerStyleList is the first screen, the header container is null, and a bare FrameLayout
		// is the content.
		navigation.get().setDefaults(new Intent(navigation.get(), BeerStyleList.class), null, content);
		navigation.get().start();
		// After a pause and resume the content should still list the 6 styles.
		navigation.pause().resume();

		assertEquals(6, ((ListView) content.findViewById(R.id.list)).getCount());
	}

	@Test
	public void allBeersListsEveryBeerByNameWithSections() throws Exception {
		MainTabActivity main = App.start();
		App.tab(main, MainTabActivity.ALL_BEERS);
		ListView list = App.list(main);

		assertEquals(15, list.getCount());
		assertEquals("Anchorline Pale", name(list, 0));
		assertEquals("Harbour Works", text(list.getChildAt(0), R.id.beer_brewery));
		// No favorite mark on the first row.
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.favorite_image).getVisibility());
		SectionIndexer sections = (SectionIndexer) list.getAdapter();
		// Section 0 is the space, so G is section 7.
		int g = " ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf('G');
		assertEquals("G", sections.getSections()[g].toString());
		// The section's start position is the first name under G.
		assertEquals("Golden Hill Lager", name(list, sections.getPositionForSection(g)));
	}

	@Test
	public void quickSearchNarrowsTheListToNamesStartingWithTheText() throws Exception {
		MainTabActivity main = App.start();
		App.tab(main, MainTabActivity.ALL_BEERS);
		EditText filter = (EditText) main.tabsetContent.findViewById(R.id.filter_edit);

		// The lower-case "g" matches 3 names, so matching ignores case.
		filter.setText("g");
		filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(3, App.list(main).getCount());
		filter.setText("Golden");
		// A key-up refilters as well as the search action does.
		filter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_N));
		assertEquals(2, App.list(main).getCount());
		assertEquals("Golden Hill Lager", name(App.list(main), 0));
		filter.setText("Go");
		// "Go" still gives 2: the third "g" name does not start with "Go".
		filter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_O));
		assertEquals(2, App.list(main).getCount());
		// The apostrophe must match as a literal character and give one row.
		filter.setText("Miller's");
		filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(1, App.list(main).getCount());
		filter.setText("zzz");
		filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(0, App.list(main).getCount());
		// Empty text brings back all 15.
		filter.setText("");
		filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(15, App.list(main).getCount());
	}

	@Test
	public void aTappedRowOpensItsDetailsAndBackReturnsToTheList() throws Exception {
		MainTabActivity main = App.start();
		App.tab(main, MainTabActivity.ALL_BEERS);
		// Position 3 is the fourth beer in name order.
		App.tapRow(main, 3);

		View details = main.tabsetContent;
		// On the details screen the back button is labelled with the list it returns to.
		assertEquals("All Beers", text(main.tabsetHeader, R.id.navigation_back));
		assertEquals("Dunmore Dry Stout", text(details, R.id.name));
		// fields[i] is the expected text of view ids[i]; the two arrays must stay the same length
		// and order.
		String[] fields = { "Stout", "Ireland", "Dunmore Brewing", "Regional brewery", "Can", "Pint glass", "6-8 C", "Top", "Yes", "4.2%", "3.4%", "1961" };
		int[] ids = { R.id.style, R.id.country, R.id.brewery, R.id.brewery_type, R.id.container, R.id.glass, R.id.temp, R.id.fermentation, R.id.pasteurized, R.id.abv, R.id.abw, R.id.year };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(fields[i], text(details, ids[i]));
		}
		LinearLayout food = (LinearLayout) details.findViewById(R.id.bestServed);
		// Three children, of which child 1 is the first food checkbox.
		assertEquals(3, food.getChildCount());
		assertEquals("Lamb stew", ((CheckBox) food.getChildAt(1)).getText().toString());

		// Back returns to the full, unfiltered list.
		App.click(main.tabsetHeader.findViewById(R.id.navigation_back));
		assertEquals("All Beers", text(main.tabsetHeader, R.id.list_header));
		assertEquals(15, App.list(main).getCount());
	}
}
