/*
 * Starts the app through App and checks the first screen. A start should copy the shipped database
 * into files/databases/data.db and open the main screen on Favorites with four labelled, iconed
 * tabs. A recreated main screen should still list beers. A setup that cannot open the database
 * should throw DataManagerException, and a later setup should succeed once the path is free.
 */
package com.privabex.beerbrands;

import static com.privabex.beerbrands.BrowseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.widget.ImageView;

import com.privabex.beerbrands.datamanager.DataBaseWrapper;
import com.privabex.beerbrands.datamanager.DataManagerException;
import com.privabex.beerbrands.datamanager.DataManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppLoaderTest {
	@Test
	public void startCopiesTheDatabaseAndOpensTheFavoritesTab() throws Exception {
		MainTabActivity main = App.start();

		// A non-zero length shows the copy wrote the file.
		assertTrue(new File(main.getFilesDir(), "databases/data.db").length() > 0);
		// Tabs are keyed by mode 0 to 3, in the order of labels.
		assertEquals(4, main.buttonsMapping.size());
		String[] labels = { "Favorites", "All Beers", "Beer Style", "Random!" };
		for (int mode = 0; mode < 4; mode++) {
			assertEquals(labels[mode], text(main.buttonsMapping.get(mode), R.id.tab_title));
			assertNotNull(((ImageView) main.buttonsMapping.get(mode).findViewById(R.id.tab_icon)).getDrawable());
		}
		assertTrue(main.buttonsMapping.get(MainTabActivity.FAVORITES).isSelected());
		assertTrue(main.tabsetContent.findViewById(R.id.list).isShown());
		assertEquals("Favorites", text(main.tabsetHeader, R.id.list_header));
	}

	@Test
	public void aRecreatedMainScreenShowsItsListsAgain() throws Exception {
		// recreate tears the activity down and builds a new one, which must rebuild its lists.
		MainTabActivity main = App.launch().recreate().get();

		assertEquals("Favorites", text(main.tabsetHeader, R.id.list_header));
		App.tab(main, MainTabActivity.ALL_BEERS);
		// The shipped database holds 15 beers.
		assertEquals(15, App.list(main).getCount());
	}

	@Test
	public void aDatabaseThatCannotOpenFailsTheSetupAndTheNextSetupOpensIt() throws Exception {
		// Clears the cached wrapper so the setup below has to open the file itself.
		ReflectionHelpers.setStaticField(DataBaseWrapper.class, "instance", null);
		Context context = RuntimeEnvironment.getApplication();
		File db = new File(context.getFilesDir(), "databases/data.db");
		// A folder now sits at the database path; mkdirs returns true only if it made it, so
		// nothing was there before.
		assertTrue(db.mkdirs());
		try {
			DataManagerFactory.getInstance().setupDataManager(context);
			fail("a folder opened as the database");
		} catch (DataManagerException expected) {
		}

		// With the empty folder gone, setup can copy the file in and open it.
		assertTrue(db.delete());
		DataManagerFactory.getInstance().setupDataManager(context);
		// Reading beer 4 by id shows the database opened.
		assertEquals("Anchorline Pale", DataManagerFactory.getInstance().getDataManager().getBeer(4).getName());
	}
}
