/*
 * Builds a SQLite file with five item rows before each test, then opens it through DataSource. The
 * tests check that Database reads rows by key, writes changes back and reads a SqlResult query,
 * and that ListDatabase filters, sorts and section-indexes rows in adapters. They also check that
 * a class that cannot be mapped, and a commit to a missing row, each end in a ModelException.
 */
package com.arellomobile.android.libs.cache.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

import com.arellomobile.android.libs.cache.db.annotations.FieldName;
import com.arellomobile.android.libs.cache.db.annotations.PrimaryKey;
import com.arellomobile.android.libs.cache.db.annotations.SqlResult;
import com.arellomobile.android.libs.cache.db.annotations.TableName;
import com.arellomobile.android.libs.cache.db.model.ModelException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	/**
	 * select lists the key column twice, once as _id and once as ID, so list cursors on Item hold
	 * _id, ID, name and flag.
	 */
	@TableName("item")
	public static class Item {
		int id;
		String name;
		boolean flag;

		@FieldName("ID") @PrimaryKey public int getId() { return id; }
		public void setId(int id) { this.id = id; }
		@FieldName("name") public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		/**
		 * Mapping strips the leading "is" to find setFlag; the 0/1 column is read back as getInt
		 * != 0.
		 */
		@FieldName("flag") public boolean isFlag() { return flag; }
		public void setFlag(boolean flag) { this.flag = flag; }
	}

	/**
	 * Flag becomes _id, giving one row per flag value; counts.get(0) is taken to be the flag-0
	 * group and counts.get(1) the flag-1 group.
	 */
	@SqlResult(sql = "SELECT flag AS _id, count(*) AS n FROM item GROUP BY flag")
	public static class Count {
		int n;

		@FieldName("n") public int getN() { return n; }
		public void setN(int n) { this.n = n; }
	}

	/**
	 * Has neither TableName nor SqlResult, so building its Mapping throws before the missing
	 * setter is ever looked up.
	 */
	public static class Unmapped {
		@FieldName("name") public String getName() { return null; }
	}

	/**
	 * Every open gets this same list; asking for any other class makes mapping() throw
	 * IllegalArgumentException.
	 */
	private static final Class<?>[] CLASSES = { Item.class, Count.class };
	private final Context context = RuntimeEnvironment.getApplication();
	private String path;

	@Before
	public void makeDatabase() {
		path = new File(context.getFilesDir(), "test.db").getPath();
		// openOrCreateDatabase is used because DataSource only opens files that already exist.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
		db.execSQL("CREATE TABLE item (ID INTEGER PRIMARY KEY, name TEXT, flag INTEGER)");
		// Mixed upper and lower case names show that the NOCASE ordering puts "Alpha" before
		// "apple".
		Object[][] rows = { { 1, "beta", 0 }, { 2, "Alpha", 1 }, { 3, "apple", 1 }, { 4, "Cherry", 0 }, { 5, "avocado", 1 } };
		for (Object[] row : rows) {
			db.execSQL("INSERT INTO item VALUES (?, ?, ?)", row);
		}
		// Closed, so each DataSource open uses its own connection to the file.
		db.close();
	}

	@Test
	public void rowsAreReadByKeyAndCommittedBack() throws Exception {
		Database database = DataSource.getInstance().getDatabase(path, CLASSES);
		// The key goes in as the text "2"; the INTEGER affinity of ID lets it match row 2.
		Item item = database.findByPrimaryKey(Item.class, 2);
		assertEquals(2, item.getId());
		assertEquals("Alpha", item.getName());
		assertEquals(true, item.isFlag());
		// No row 9, so the query list is empty and null comes back.
		assertNull(database.findByPrimaryKey(Item.class, 9));

		item.setFlag(false);
		item.setName("Aleph");
		// Writes every mapped column, ID included, to the row WHERE ID = '2'.
		database.commit(item);
		// Reads the row again through a second Database, so the test sees the change in the file
		// and not only in the object.
		item = DataSource.getInstance().getDatabase(path, CLASSES).findByPrimaryKey(Item.class, 2);
		assertEquals("Aleph", item.getName());
		assertEquals(false, item.isFlag());
		// Still five rows, because commit updates a row and never inserts one.
		assertEquals(5, database.findAll(Item.class).size());

		// After the commit the flag-0 group holds rows 1, 2 and 4 (n = 3) and the flag-1 group
		// holds rows 3 and 5 (n = 2).
		List<Count> counts = database.findAll(Count.class);
		assertEquals(3, counts.get(0).getN());
		assertEquals(2, counts.get(1).getN());
	}

	@Test
	public void listAdaptersFilterSortAndIndexTheRows() throws Exception {
		// Read-only is enough here, since the adapters only query.
		ListDatabase database = DataSource.getInstance().getListDatabase(path, CLASSES, true);
		// Runs "SELECT ID AS _id, ID, name, flag FROM item WHERE flag = 1 ORDER BY name COLLATE
		// NOCASE", giving Alpha (2), apple (3) and avocado (5).
		ListAdapter adapter = database.getListAdapterWithQuickSearch(Item.class, "flag = 1", context, android.R.layout.simple_list_item_1,
				new String[] { "name" }, new int[] { android.R.id.text1 }, "name");
		String[] names = { "Alpha", "apple", "avocado" };
		int[] ids = { 2, 3, 5 };
		for (int i = 0; i < names.length; i++) {
			Cursor row = (Cursor) adapter.getItem(i);
			assertEquals(names[i], row.getString(row.getColumnIndexOrThrow("name")));
			assertEquals(ids[i], row.getInt(row.getColumnIndexOrThrow("_id")));
			assertEquals(1, row.getInt(row.getColumnIndexOrThrow("flag")));
		}
		assertEquals(3, adapter.getCount());

		// All five rows sorted: Alpha, apple, avocado, beta, Cherry. Section 0 is the leading
		// space in SECTIONS, so A is 1 and starts at 0, B is 2 and starts at 3 (beta), and C is 3
		// and starts at 4.
		SectionIndexer sections = (SectionIndexer) database.getListAdapterWithQuickSearch(Item.class, null, context,
				android.R.layout.simple_list_item_1, new String[] { "name" }, new int[] { android.R.id.text1 }, "name");
		assertEquals(0, sections.getPositionForSection(1));
		assertEquals(3, sections.getPositionForSection(2));
		assertEquals(4, sections.getPositionForSection(3));
		assertEquals(2, sections.getSectionForPosition(3));

		// With no commit in this test, the groups are flag 0 (rows 1 and 4) and flag 1 (rows 2, 3
		// and 5), so the second row's id is 1.
		ListAdapter counts = database.getListAdapter(Count.class, null, context, android.R.layout.simple_list_item_1,
				new String[] { "n" }, new int[] { android.R.id.text1 });
		assertEquals(2, counts.getCount());
		assertEquals(1, counts.getItemId(1));
	}

	@Test
	public void whatCannotBeMappedOrWrittenIsAModelException() throws Exception {
		try {
			DataSource.getInstance().getDatabase(path, new Class<?>[] { Unmapped.class });
			fail("a class with neither table nor query");
		} catch (ModelException expected) {
		}
		Item missing = new Item();
		// Row 9 is absent, so update reports 0 rows and commit throws.
		missing.setId(9);
		try {
			DataSource.getInstance().getDatabase(path, CLASSES).commit(missing);
			fail("a row that is not there");
		} catch (ModelException expected) {
		}
	}
}
