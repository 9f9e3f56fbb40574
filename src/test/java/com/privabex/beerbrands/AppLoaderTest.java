package com.privabex.beerbrands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppLoaderTest {
	@Test
	public void startCopiesTheDatabaseAndOpensTheFavoritesTab() throws Exception {
		MainTabActivity main = App.start();

		assertTrue(new File(main.getFilesDir(), "databases/data.db").length() > 0);
		assertEquals(4, main.buttonsMapping.size());
		String[] labels = { "Favorites", "All Beers", "Beer Style", "Random!" };
		for (int mode = 0; mode < 4; mode++) {
			assertEquals(labels[mode], ((TextView) main.buttonsMapping.get(mode).findViewById(R.id.tab_title)).getText().toString());
			assertNotNull(((ImageView) main.buttonsMapping.get(mode).findViewById(R.id.tab_icon)).getDrawable());
		}
		assertTrue(main.buttonsMapping.get(MainTabActivity.FAVORITES).isSelected());
		assertTrue(main.tabsetContent.findViewById(R.id.list).isShown());
		assertEquals("Favorites", ((TextView) main.tabsetHeader.findViewById(R.id.list_header)).getText().toString());
	}
}
