/*
 * Checks the Beer Style and Random tabs under Robolectric, each test from a new App.start. Tapping
 * a style replaces the list of styles with that style's beers, puts the style's name in the header
 * and labels the back button "Beer Style"; the filter box then narrows those beers, and back
 * restores all six styles. On the Random tab the back button is labelled "Random!", and each click
 * on it shows a beer detail whose name must come from a fixed list.
 */
package com.privabex.beerbrands;

import static com.privabex.beerbrands.BrowseTest.name;
import static com.privabex.beerbrands.BrowseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The Beer Style and Random tabs, from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleAndRandomTest {
	@Test
	public void aStyleOpensTheListOfItsBeersAndBackReturnsToTheStyles() throws Exception {
		MainTabActivity main = App.start();
		App.tab(main, MainTabActivity.BEER_STYLE);
		ListView styles = App.list(main);
		assertEquals(6, styles.getCount());
		// Row 0 is read from its beer_style view to tie the tap below to a known style.
		assertEquals("Brewer's Bitter", text(styles.getChildAt(0), R.id.beer_style));

		App.tapRow(main, 0);
		assertEquals("Brewer's Bitter", text(main.tabsetHeader, R.id.list_header));
		assertEquals("Beer Style", text(main.tabsetHeader, R.id.navigation_back));
		ListView beers = App.list(main);
		assertEquals(2, beers.getCount());
		assertEquals("Miller's Ruby Bitter", name(beers, 1));
		EditText filter = (EditText) main.tabsetContent.findViewById(R.id.filter_edit);
		// The filter takes effect once the search editor action is sent after setting the text;
		// "M" keeps one of the two Brewer's Bitter beers.
		filter.setText("M");
		filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(1, App.list(main).getCount());

		// Back must show all six styles again, not the filtered beers.
		App.click(main.tabsetHeader.findViewById(R.id.navigation_back));
		assertEquals(6, App.list(main).getCount());
	}

	@Test
	public void randomShowsARandomBeerAndItsBackAnother() throws Exception {
		// The pick is random, so a shown name is only checked against this list of every beer
		// rather than against one expected name.
		List<String> names = Arrays.asList("Golden Hill Lager", "Golden Hour IPA", "Goldfinch Stout", "Anchorline Pale",
				"Blackwater Porter", "Copper Kettle Bitter", "Dunmore Dry Stout", "Edelweiss Meadow", "Fjord Light",
				"Hopscotch IPA", "Kestrel Weisse", "Miller's Ruby Bitter", "Northern Star Lager", "Redwood Double IPA",
				"Velvet Night Stout");
		MainTabActivity main = App.start();
		App.tab(main, MainTabActivity.RANDOM_BEER);
		assertEquals("Random!", text(main.tabsetHeader, R.id.navigation_back));
		assertTrue(names.contains(text(main.tabsetContent, R.id.name)));

		// Each click must keep the "Random!" label and load a full detail view, which the
		// bestServed check confirms; the test does not require a different beer each time.
		for (int i = 0; i < 5; i++) {
			App.click(main.tabsetHeader.findViewById(R.id.navigation_back));
			assertEquals("Random!", text(main.tabsetHeader, R.id.navigation_back));
			assertTrue(names.contains(text(main.tabsetContent, R.id.name)));
			assertNotNull(main.tabsetContent.findViewById(R.id.bestServed));
		}
	}
}
