/*
 * Wraps a database list adapter that also indexes sections, and passes counts, items and section
 * lookups through to it. Rows are cursors, so ids and the Favorite flag are read from their
 * columns. A favorite change held in the shared DataSetChangeState overrides the stored Favorite
 * flag when a row is drawn. As the quick search box's editor listener, it asks DataBaseWrapper for
 * a new adapter filtered by the typed name prefix, swaps it in and redraws the list.
 */
package com.privabex.beerbrands.helpers;

import android.content.Context;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.privabex.beerbrands.R;
import com.privabex.beerbrands.beersearch.BeerSearch;
import com.privabex.beerbrands.datamanager.DataBaseWrapper;
import com.privabex.beerbrands.datamanager.DataSetChangeState;

/**
 * ListAdapter that supports only section indexing but is used to work on a ListView.
 *
 */
public class BeerListAdapter extends BaseAdapter implements SectionIndexer, TextView.OnEditorActionListener {
	protected ListAdapter adapter;
	protected SectionIndexer indexer;
	protected DataBaseWrapper wrapper;
	/**
	 * Starts empty, so an action with an empty box runs no query.
	 */
	protected String filter = "";
	private Context context;
	private BeerSearch search;
	
	public BeerListAdapter(ListAdapter toWrap, DataBaseWrapper wrapper, Context context, BeerSearch search) {
		// The first adapter must implement SectionIndexer or this cast throws; onEditorAction sets
		// the indexer to null instead.
		indexer = (SectionIndexer) toWrap;
		adapter = toWrap;
		this.wrapper = wrapper;
		this.context = context;
		this.search = search;
	}

	@Override
	public Object[] getSections() {
		if (indexer == null) {
			return new Object[0];
		}
		return indexer.getSections();
	}

	@Override
	public int getPositionForSection(int section) {
		return (indexer != null?indexer.getPositionForSection(section): 0);
	}
	
	@Override
	public int getSectionForPosition(int position) {
		return (indexer != null?indexer.getSectionForPosition(position): 0);
	}	
	
	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int i) {
		return adapter.getItem(i);
	}

	@Override
	public long getItemId(int i) {
		// The cursor is positioned at row i, and its _id column gives the id, read as an int.
		Cursor cursor = (Cursor) adapter.getItem(i);
		return cursor.getInt(cursor.getColumnIndex("_id"));
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View toReturn = adapter.getView(pos, convertView, parent);
		
		Cursor item = (Cursor)getItem(pos);
		long itemId = this.getItemId(pos);
		
		// A recorded change shows a favorite toggle without running the query again.
		Boolean changes = DataSetChangeState.getInstance().getChanges((int) itemId);
		
		// If there are changes, use new settings otherwise use old settings
		if(changes != null) {
			toReturn.findViewById(R.id.favorite_image).setVisibility(changes ? View.VISIBLE : View.GONE);
		} else {
			// Any non-zero Favorite value shows the icon.
			toReturn.findViewById(R.id.favorite_image).setVisibility(
				item.getInt(item.getColumnIndex("Favorite")) == 0 ? View.GONE : View.VISIBLE);
		}
		return toReturn;
	}
	
	/**
	 * Get the filter used for this list (for the quick search functionality).
	 * @return
	 * 		String with the filter.
	 */
	public String getFilter() {
		return filter;
	}

	// Called when editing of the quick search finishes.
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		String newValue = view.getText().toString();
		// Unchanged text skips the query.
		if (!newValue.equals(filter)) {
			filter = newValue;
			// An empty filter makes the wrapper use only the search criteria, so clearing the box
			// restores the full result list.
			adapter = wrapper.getBeerSearchAdapter(
									context, 
									R.layout.beer_row, 
									search, 
									filter);
			if (adapter instanceof SectionIndexer) {
				indexer = (SectionIndexer)adapter;
			} else {
				indexer = null;
			}
			notifyDataSetChanged();
		}

		// Returning false leaves the action unconsumed, so the default handling still runs.
		return false;
	}
}
