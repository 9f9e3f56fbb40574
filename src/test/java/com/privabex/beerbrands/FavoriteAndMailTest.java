/*
 * Runs the app under Robolectric to check the favourite button on a beer's detail view, the
 * Favorites list and the mail action. Each test starts a new MainTabActivity with App.start,
 * switches tabs, taps rows and clicks views found in tabsetHeader and tabsetContent, then checks
 * text, row counts, star visibility or button selection. The first test starts the activity a
 * second time and expects the favourite to still be marked. The mail test reads the intent the
 * activity started and checks the send intent wrapped inside it.
 */
package com.privabex.beerbrands;

import static com.privabex.beerbrands.BrowseTest.name;
import static com.privabex.beerbrands.BrowseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The favourite button, the Favorites tab and the mail action, from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteAndMailTest {
	/**
	 * The tab is chosen first so that position indexes a row of that tab's list, not whichever
	 * list was showing before.
	 */
	private static void openRow(MainTabActivity main, int tab, int position) {
		App.tab(main, tab);
		App.tapRow(main, position);
	}

	/**
	 * getChildAt counts the rows currently laid out in the ListView, so position must be a row
	 * that is on screen.
	 */
	private static View star(MainTabActivity main, int position) {
		return App.list(main).getChildAt(position).findViewById(R.id.favorite_image);
	}

	@Test
	public void theFavouriteButtonFlipsSavesAndOutlivesARestart() throws Exception {
		MainTabActivity main = App.start();
		openRow(main, MainTabActivity.ALL_BEERS, 0);
		// The button sits in the shared header, not in the row; it is cast to TextView below only
		// to read its label.
		View button = main.tabsetHeader.findViewById(R.id.favorite_button);
		assertEquals("Favorite", ((TextView) button).getText().toString());
		assertFalse(button.isSelected());
		App.click(button);
		assertTrue(button.isSelected());
		// Going back to the list is needed before the star in each row can be read.
		App.click(main.tabsetHeader.findViewById(R.id.navigation_back));
		assertEquals(View.VISIBLE, star(main, 0).getVisibility());
		assertEquals(View.GONE, star(main, 1).getVisibility());

		// A second start must find row 0 still starred and its button still selected, so the
		// favourite is read back rather than held by the first activity.
		main = App.start();
		App.tab(main, MainTabActivity.ALL_BEERS);
		assertEquals(View.VISIBLE, star(main, 0).getVisibility());
		openRow(main, MainTabActivity.ALL_BEERS, 0);
		assertTrue(main.tabsetHeader.findViewById(R.id.favorite_button).isSelected());
	}

	@Test
	public void theFavoritesTabIsQueriedAgainEachTimeItIsShown() throws Exception {
		MainTabActivity main = App.start();
		// Nothing is favourited yet, so the list shown just after start is empty.
		assertEquals(0, App.list(main).getCount());
		openRow(main, MainTabActivity.ALL_BEERS, 3);
		App.click(main.tabsetHeader.findViewById(R.id.favorite_button));

		App.tab(main, MainTabActivity.FAVORITES);
		ListView list = App.list(main);
		assertEquals(1, list.getCount());
		// Row 3 of All Beers is the one that appears here, as the only favourite.
		assertEquals("Dunmore Dry Stout", name(list, 0));
		assertEquals(View.VISIBLE, star(main, 0).getVisibility());

		// Unfavouriting from inside the Favorites tab and going back must leave an empty list, so
		// the tab cannot reuse its earlier rows.
		App.tapRow(main, 0);
		App.click(main.tabsetHeader.findViewById(R.id.favorite_button));
		App.click(main.tabsetHeader.findViewById(R.id.navigation_back));
		assertEquals("Favorites", text(main.tabsetHeader, R.id.list_header));
		assertEquals(0, App.list(main).getCount());
	}

	@Test
	public void emailStartsAChooserForAMailListingEveryField() throws Exception {
		MainTabActivity main = App.start();
		openRow(main, MainTabActivity.ALL_BEERS, 3);
		App.click(main.tabsetContent.findViewById(R.id.email));

		// The activity starts a chooser whose EXTRA_INTENT carries the actual send intent.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Dunmore Dry Stout Beer Brand Info", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body is passed as the failure message so a mismatch shows the whole mail text.
		assertTrue(body, body.startsWith("Beer Name: Dunmore Dry Stout\nBeer Brewery: Dunmore Brewing\n"));
		assertTrue(body, body.contains("Beer Province: Munster\n"));
		assertTrue(body, body.contains("Beer Weight: 16 oz,440 ml,4 ct\n"));
		assertTrue(body, body.contains("Beer Alcohol Volume (ABV): 4.2%\n"));
		// The food lines sit between two separator lines, and each one after the first begins with
		// a space.
		assertTrue(body, body.contains("==================\nOysters\n Lamb stew\n Brown bread\n==================\n"));
	}
}
