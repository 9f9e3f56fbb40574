package com.arellomobile.android.libs.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.AlphabetIndexer;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;

import com.arellomobile.android.libs.cache.db.model.ModelException;

/**
 * A Database that also gives its rows as list adapters, each row inflated from a layout with the
 * from columns bound to the to views.
 */
public class ListDatabase extends Database {
	private static final String SECTIONS = " ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	ListDatabase(SQLiteDatabase db, Class<?>[] classes) throws ModelException {
		super(db, classes);
	}

	/**
	 * @param criteria a SQL condition on the rows, or null for all of them.
	 */
	public ListAdapter getListAdapter(Class<?> cls, String criteria, Context context, int layout, String[] from, int[] to) {
		// Flags 0: no content observer, so the adapter can be built on a thread without a Looper.
		return new SimpleCursorAdapter(context, layout, db.rawQuery(mapping(cls).select(criteria, null), null), from, to, 0);
	}

	/**
	 * The same rows sorted on column, in an adapter that is also a SectionIndexer on that column.
	 */
	public ListAdapter getListAdapterWithQuickSearch(Class<?> cls, String criteria, Context context, int layout, String[] from,
			int[] to, String column) {
		return new SectionedAdapter(context, layout, db.rawQuery(mapping(cls).select(criteria, column), null), from, to, column);
	}

	private static class SectionedAdapter extends SimpleCursorAdapter implements SectionIndexer {
		private final AlphabetIndexer indexer;

		SectionedAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, String column) {
			super(context, layout, cursor, from, to, 0);
			indexer = new AlphabetIndexer(cursor, cursor.getColumnIndexOrThrow(column), SECTIONS);
		}

		public Object[] getSections() {
			return indexer.getSections();
		}

		public int getPositionForSection(int section) {
			return indexer.getPositionForSection(section);
		}

		public int getSectionForPosition(int position) {
			return indexer.getSectionForPosition(position);
		}
	}
}
