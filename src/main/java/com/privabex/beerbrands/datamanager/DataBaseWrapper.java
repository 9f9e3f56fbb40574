package com.privabex.beerbrands.datamanager;

import android.content.Context;
import android.util.Log;
import android.widget.ListAdapter;

import com.arellomobile.android.libs.cache.db.DataSource;
import com.arellomobile.android.libs.cache.db.Database;
import com.arellomobile.android.libs.cache.db.ListDatabase;
import com.arellomobile.android.libs.cache.db.annotations.FieldName;
import com.arellomobile.android.libs.cache.db.annotations.SqlResult;
import com.arellomobile.android.libs.cache.db.model.ModelException;
import com.privabex.beerbrands.R;
import com.privabex.beerbrands.beersearch.BeerSearch;
import com.privabex.beerbrands.data.Beer;
import com.privabex.beerbrands.data.BeerStyle;
import com.privabex.beerbrands.data.ListBeer;
import com.privabex.beerbrands.helpers.BeerListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wrapper for access to the database.
 *
 */
public class DataBaseWrapper {
	/**
	 * Only setup assigns these paths. The constructor reads dbLocation, so setup must run before
	 * the first getInstance call.
	 */
	protected static String dbLocation;
	protected static String path;
	protected Database database;
	protected ListDatabase listDatabase;
	private static DataBaseWrapper instance = null;
	
	/**
	 * Get the wrapper instance. Note instance needs to be setup prior to calling.
	 * @return
	 * 		The instance.
	 */
	public static DataBaseWrapper getInstance() throws DataManagerException {
		// The instance is built once it opens, with whatever dbLocation holds at that moment. Later
		// setup calls change the paths but not the databases already opened.
		if(instance == null) {
			instance = new DataBaseWrapper();
		}
		return instance;
	}
	
	// A query to get a random beer id from the database.
	@SqlResult(sql = "SELECT ID FROM beer ORDER BY RANDOM() LIMIT 1") 
	public static class RandomId { 
		/**
		 * The library fills this through setId, matching the ID column named on getId.
		 */
		protected int id; 
		
		@FieldName(value = "ID") 
		public int getId() {
			return id; 
		} 
		
		public void setId(int toSet) { 
			id = toSet; 
		} 
	} 
	
	/**
	 * Constructor.
	 */
	private DataBaseWrapper() throws DataManagerException {		
		// A database that cannot be opened fails the setup, and no instance is kept.
		try {
			database = DataSource
					.getInstance()
					.getDatabase(
								dbLocation, 
								new Class[] {
								Beer.class, 
								ListBeer.class,
								RandomId.class,
								BeerStyle.class});
			
			listDatabase = DataSource.getInstance().getListDatabase(
					dbLocation,
					new Class[] {
						Beer.class,
						ListBeer.class,
						RandomId.class,
						BeerStyle.class},
					false);
		} catch (ModelException e) {
			throw new DataManagerException(e);
		}
	}
	
	/**
	 * Method used to setup the accessor - we use it to copy the database from the asset to the app folder the first
	 * time.
	 * @param context
	 * 	Context
	 * @throws DataManagerException
	 * 	Thrown if there were issues.
	 */
	protected static void setup(Context context) throws DataManagerException {
		// The database lives under the app's private files directory, in a databases/ subfolder.
		path = context.getFilesDir().getPath() + "/databases/";
		dbLocation = path + "data.db";
		
		File file = new File(path);
		// The parent folder must exist before createNewFile can create data.db in it.
		if(!file.exists()) {
			file.mkdirs();
		}
		
		// The asset is copied only when data.db is absent, so an existing copy is never
		// overwritten by a newer asset.
		file = new File(dbLocation);
		// We look for a file in the app folder called data.db
		if (!file.exists())
		{
			InputStream is = null;
			FileOutputStream fs = null;			
			try {
				// If it does not exist we open the asset file.
				is = context.getAssets().open("data.mp3");
				
				file.createNewFile();
				// And copy it.
				fs = new FileOutputStream(file);
				byte[] buff = new byte[1024];
				int read;
				// read returns -1 at end of stream. A zero-byte read just loops again.
				while ((read = is.read(buff)) >= 0)
				{
					fs.write(buff, 0, read);
				}
				// Once done, close both files.
				fs.close();
				is.close();
			}
			catch (IOException e)
			{
				// The partly written file is removed so the next setup retries the copy instead of
				// finding an incomplete data.db.
				Log.e(DataBaseWrapper.class.getSimpleName(), e.getMessage(), e);
				try {
					if (fs != null)
						fs.close();
					if (is != null)
						is.close();
				} catch (IOException closeError) {
				}
				if (file != null)
				{
					file.delete();
				}
				throw new DataManagerException(e);
			}
		}
	}
	
	/**
	 * This starts with no filter. BeerListAdapter swaps in filtered adapters as quick search text
	 * changes.
	 */
	public BeerListAdapter getBeerSearchAdapter(Context context, int layoutId, BeerSearch search) {
		ListAdapter toReturn = getBeerSearchAdapter(context, layoutId, search, null);
		return new BeerListAdapter(toReturn, this, context, search);
	}
	
	
	/**
	 * Query the database and return a SectionIndexer for the given input parameters.
	 * @param context
	 *		Device context.
	 * @param layoutId
	 * 		Layout to display a row.
	 * @param search
	 * 		The search criteria.
	 * @param filter
	 * 		Beginning of the beer name to filter on, or null.
	 * @return
	 * 		The ListAdapter.
	 */
	public ListAdapter getBeerSearchAdapter(Context context, int layoutId, BeerSearch search, String filter) {
		ListAdapter toReturn;
		
		// A null or empty filter falls through to the criteria-only query. For example, the filter
		// Dog's becomes beer_name like 'Dog''s%'.
		if (filter != null && filter.length() > 0) {
			// Quotes are doubled so the filter stays inside the SQL string literal.
			String escapedFilter = filter.replace("'", "''");
			// If the query already has a criteria into it.
			if(search.getCriteria() != null )
				toReturn = listDatabase.getListAdapterWithQuickSearch(
						ListBeer.class, 
						search.getCriteria() + " and beer_name like '" + escapedFilter + "%' ",  
						context, 
						layoutId,
						new String[] { "beer_name", "beer_brewery" },
						new int[] { R.id.beer_name, R.id.beer_brewery },
						"beer_name");
			else // we simply add the filter to the criteria.
				toReturn = listDatabase.getListAdapterWithQuickSearch(
						ListBeer.class, 
						" beer_name like '" + escapedFilter + "%' ",  
						context, 
						layoutId,
						new String[] { "beer_name", "beer_brewery" },
						new int[] { R.id.beer_name, R.id.beer_brewery },
						"beer_name");
		} else {
			// The criteria is passed as is, null included.
			toReturn = listDatabase.getListAdapterWithQuickSearch(
					ListBeer.class, 
					search.getCriteria(), 
					context, 
					layoutId,
					new String[] { "beer_name", "beer_brewery" },
					new int[] { R.id.beer_name, R.id.beer_brewery },
					"beer_name");
		}

		// Touch the count so the query runs now.
		toReturn.getCount();
		return toReturn;
	}
	
	/**
	 * Query the database and get a specific beer.
	 * @param id
	 * 		The beer id
	 * @return
	 * 		The beer.
	 */
	public Beer getBeer(int id) {
		Beer beer = null;
		try {
			// Null is returned when the lookup throws ModelException.
			beer = database.findByPrimaryKey(Beer.class, id);
		} catch (ModelException e) {
			e.printStackTrace();
		}
		return beer;
	}
	
	/**
	 * Get a random beer id
	 * @return
	 * 		A random beer id.
	 */
	public int getRandomBeerId() {
		// -1 is returned only when the query throws ModelException.
		int toReturn = -1;
		try {
			// RandomId's query has LIMIT 1, so each call yields at most one freshly chosen row.
			toReturn = database.findAll(RandomId.class).get(0).getId();
		} catch (ModelException e) {
			e.printStackTrace();
		}
		return toReturn;
	}
	
	public ListAdapter getBeerStyleAdapter(Context context, int rowId) {
		ListAdapter result = null;
		try {
			// Any exception is printed and swallowed, leaving the result null.
			result = listDatabase.getListAdapter(
					BeerStyle.class, 
					null, 
					context, 
					rowId,
					new String[] { "beer_style" }, 
					new int[] {R.id.beer_style});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Commits the given beer to the database.
	 */
	public void addBeerToFavorite(Beer beer) {
		try
		{
			// Failures are printed only; the caller gets no signal that the beer was not stored.
			database.commit(beer);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}	
}
