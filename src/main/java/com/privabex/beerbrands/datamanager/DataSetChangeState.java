package com.privabex.beerbrands.datamanager;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to store changes made to the data set contents before committing it to disk. We keep a singleton
 * instance for the application.
 *
 */
public class DataSetChangeState {
	private static DataSetChangeState instance = null;
	
	/**
	 * Keyed by beer id. A later call for the same beer overwrites the earlier state.
	 */
	protected Map<Integer, Boolean> changes = new HashMap<Integer, Boolean>();
	
	/**
	 * Gets the instance for the Data Set State
	 * @return
	 * 		The instance.
	 */
	public static DataSetChangeState getInstance() {
		if(instance == null) {
			instance = new DataSetChangeState();
		}
		return instance;
	}
	
	/**
	 * Constructor.
	 */
	private DataSetChangeState() {}
	
	/**
	 * Add change state for the given beerId.
	 * @param beerId
	 * 		The beer Id.
	 * @param favorite
	 * 		The new favorite state.
	 */
	public void addChanges(int beerId, boolean favorite) {
		changes.put(beerId, favorite);
	}
	
	/**
	 * Get changes for the given beer id.
	 * @param beerId
	 * 		The beer id.
	 * @return
	 * 		The new value (if it was modified) or null if it was not modified.
	 */
	public Boolean getChanges(int beerId) {
		// Null means no change was recorded for this beer.
		return changes.get(beerId);
	}
	
	/**
	 * Clear the singleton and release memory for the application.
	 */
	public static void clear() {
		// Only the reference is dropped. The next getInstance starts with an empty map, while
		// holders of the old instance keep its map.
		instance = null;
	}
}
